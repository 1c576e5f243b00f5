/*
 * Reports the platform target as a fixed string; every call returns "fabric".
 */
package architectury_inject_smartchestnetwork_common_25f2c76df8ff40c5b687d93a38c4dd6d_fb7edd5203b9cd86531053b6109e72161d5c53b4a7e6ca4f7b7dd532abb0a2f2common100devjar;

public final class PlatformMethods {
    public static String getCurrentTarget() {
        return "fabric";
    }
}
