// Stand-in for Minecraft 1.20.1's LevelRenderer (class_761): at the return of renderLevel, runs the RETURN injections of the mixin configs; the game is not served here.
package net.minecraft;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import org.joml.Matrix4f;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

public class class_761 {
    /** The RETURN injections into renderLevel, each with the mixin instance it runs on. */
    private static final List<Map.Entry<Method, Object>> RETURN_HANDLERS = new ArrayList<>();

    /** Called by the loader for each mixin config a mod names; its handlers are found once, here. */
    public static void addMixinConfig(String config) {
        JsonObject json = new Gson().fromJson(new InputStreamReader(class_761.class.getClassLoader().getResourceAsStream(config)), JsonObject.class);
        try {
            for (String list : new String[] {"mixins", "client"}) {
                if (!json.has(list)) continue;
                for (var name : json.getAsJsonArray(list)) {
                    Class<?> mixin = Class.forName(json.get("package").getAsString() + "." + name.getAsString());
                    for (Method method : mixin.getDeclaredMethods()) {
                        Inject inject = method.getAnnotation(Inject.class);
                        if (inject == null || !List.of(inject.method()).contains("renderLevel")) continue;
                        if (List.of(inject.at()).stream().noneMatch(at -> at.value().equals("RETURN"))) continue;
                        method.setAccessible(true);
                        var constructor = mixin.getDeclaredConstructor();
                        constructor.setAccessible(true);
                        RETURN_HANDLERS.add(Map.entry(method, constructor.newInstance()));
                    }
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Mixin config " + config + " could not be loaded", e);
        }
    }

    public void method_22710(class_4587 poseStack, float partialTick, long finishNanoTime, boolean renderBlockOutline, class_4184 camera,
            class_757 gameRenderer, class_765 lightTexture, Matrix4f projectionMatrix) {
        Object[] args = {poseStack, partialTick, finishNanoTime, renderBlockOutline, camera, gameRenderer, lightTexture, projectionMatrix,
            new CallbackInfo("renderLevel", false)};
        try {
            for (Map.Entry<Method, Object> handler : RETURN_HANDLERS) handler.getKey().invoke(handler.getValue(), args);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("A mixin could not run", e);
        }
    }
}
