// Stand-in for Fabric Loader's ModInitializer; it is not served here.
package net.fabricmc.api;

public interface ModInitializer {
    void onInitialize();
}
