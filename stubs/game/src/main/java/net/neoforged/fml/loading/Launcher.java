// Stand-in for NeoForge's mod loading: run under MixinAgent as
//   Launcher <@Mod class> [loaded mod id ...]
// The ids given count as loaded; the @Mod class is constructed with a real event bus and its ModContainer.
package net.neoforged.fml.loading;

import java.util.Arrays;

import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.ModList;
import net.neoforged.fml.common.Mod;

public class Launcher {
    public static void main(String[] args) throws Exception {
        ModList.get().loaded.addAll(Arrays.asList(args).subList(1, args.length));
        Class<?> modClass = Class.forName(args[0]);
        ModContainer container = new ModContainer(modClass.getAnnotation(Mod.class).value());
        modClass.getConstructor(IEventBus.class, ModContainer.class).newInstance(BusBuilder.builder().build(), container);
    }
}
