// Stand-in of Forge's mod loading (see README). It finds the mod as Forge does, from META-INF/mods.toml:
// the classes under the same root that carry @Mod or @Mod.EventBusSubscriber for its mod id. It constructs
// the @Mod class with the mod bus current, registers the subscribers on the MOD or FORGE bus, then posts
// what Forge posts while loading. The mod loads once per JVM.
package net.minecraftforge.fml;

import com.google.gson.Gson;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.RegisterCapabilitiesEvent;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLEnvironment;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegisterEvent;

public final class ModLoader {
    /** What loading gave: the creative tabs' items, and on a client the key mappings and entity renderers. */
    public record LoadedMod(Map<ResourceKey<?>, List<Item>> creativeTabs, List<KeyMapping> keyMappings,
                            Map<EntityType<?>, EntityRendererProvider<?>> entityRenderers) {}

    private static LoadedMod loaded;

    private ModLoader() {}

    public static synchronized LoadedMod load(Dist dist) throws Exception {
        if (loaded != null) return loaded;
        FMLEnvironment.dist = dist;
        ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
        Path modsToml = Path.of(classLoader.getResource("META-INF/mods.toml").toURI());
        // Only the first modId in the file is taken, where Forge loads every mod listed.
        Matcher modIdLine = Pattern.compile("modId\\s*=\\s*\"([^\"]+)\"").matcher(Files.readString(modsToml));
        if (!modIdLine.find()) throw new IllegalStateException("mods.toml names no modId");
        String modId = modIdLine.group(1);

        Path root = modsToml.getParent().getParent();
        Class<?> modClass = null;
        List<Class<?>> subscribers = new ArrayList<>();
        try (Stream<Path> files = Files.walk(root)) {
            for (Path file : files.filter(f -> f.toString().endsWith(".class")).toList()) {
                String name = root.relativize(file).toString().replace(file.getFileSystem().getSeparator(), ".").replaceAll("\\.class$", "");
                Class<?> type = Class.forName(name, false, classLoader);
                Mod mod = type.getAnnotation(Mod.class);
                Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
                if (mod != null && mod.value().equals(modId)) modClass = type;
                if (subscriber != null && subscriber.modid().equals(modId) && Arrays.asList(subscriber.value()).contains(dist)) {
                    subscribers.add(type);
                }
            }
        }
        if (modClass == null) throw new IllegalStateException("No @Mod class for " + modId);

        // The mod must ship assets/<modId>/lang/en_us.json here, or the null stream throws; Forge
        // loads mods without one.
        try (Reader lang = new InputStreamReader(classLoader.getResourceAsStream("assets/" + modId + "/lang/en_us.json"), StandardCharsets.UTF_8)) {
            Map<?, ?> entries = new Gson().fromJson(lang, Map.class);
            entries.forEach((key, text) -> Component.LANGUAGE.put((String) key, (String) text));
        }

        IEventBus modBus = new EventBus();
        new FMLJavaModLoadingContext(modBus);
        modClass.getDeclaredConstructor().newInstance();
        for (Class<?> subscriber : subscribers) {
            boolean onModBus = subscriber.getAnnotation(Mod.EventBusSubscriber.class).bus() == Mod.EventBusSubscriber.Bus.MOD;
            (onModBus ? modBus : MinecraftForge.EVENT_BUS).register(subscriber);
        }

        // Only item and entity-type registries get a RegisterEvent here, and no setup events
        // follow; Forge posts RegisterEvent for every registry and then its setup events.
        modBus.post(new RegisterEvent(ForgeRegistries.ITEMS));
        modBus.post(new RegisterEvent(ForgeRegistries.ENTITY_TYPES));
        modBus.post(new RegisterCapabilitiesEvent());
        List<KeyMapping> keyMappings = new ArrayList<>();
        Map<EntityType<?>, EntityRendererProvider<?>> renderers = new LinkedHashMap<>();
        if (dist == Dist.CLIENT) {
            modBus.post(new RegisterKeyMappingsEvent(keyMappings));
            modBus.post(new EntityRenderersEvent.RegisterRenderers(renderers));
        }
        Map<ResourceKey<?>, List<Item>> tabs = new LinkedHashMap<>();
        // Only the tabs in this stub's CreativeModeTabs.ALL are built, not every tab as in Forge.
        for (ResourceKey<?> tab : CreativeModeTabs.ALL) {
            BuildCreativeModeTabContentsEvent event = new BuildCreativeModeTabContentsEvent(tab);
            modBus.post(event);
            tabs.put(tab, event.getEntries());
        }
        return loaded = new LoadedMod(tabs, keyMappings, renderers);
    }
}
