// Stand-in for Forge's start: finds the @Mod class beside META-INF/mods.toml, constructs it, then runs the client setup (Minecraft 1.20.1); Forge is not served here.
package net.minecraftforge.fml;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.stream.Stream;
import net.minecraft.class_2966;
import net.minecraft.class_761;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

public final class ModLoader {
    /** Mixin configs are the *.mixins.json files at the mod's root, which the jar's MixinConfigs names. */
    public static void launch() throws Exception {
        class_2966.method_12851();
        Path root = Path.of(ModLoader.class.getClassLoader().getResource("META-INF/mods.toml").toURI()).getParent().getParent();
        List<Path> files;
        try (Stream<Path> walk = Files.walk(root)) {
            files = walk.sorted().toList();
        }
        for (Path file : files) {
            String name = root.relativize(file).toString().replace('/', '.');
            if (name.endsWith(".mixins.json")) class_761.addMixinConfig(name);
            if (!name.endsWith(".class")) continue;
            Class<?> type = Class.forName(name.substring(0, name.length() - 6), false, ModLoader.class.getClassLoader());
            if (type.isAnnotationPresent(Mod.class)) type.getDeclaredConstructor().newInstance();
        }
        FMLClientSetupEvent event = new FMLClientSetupEvent();
        FMLJavaModLoadingContext.get().getModEventBus().post(event);
        event.runEnqueuedWork();
    }
}
