package com.pribemex;

import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.ModLoader;

/** The host's part: loads the mod as a client with its integrated server and plays each item once. */
public class Example {
    public static void main(String[] args) throws Exception {
        ModLoader.LoadedMod mod = ModLoader.load(Dist.CLIENT);
        Minecraft mc = Minecraft.m_91087_();
        ServerPlayer player = mc.startWorld("Steve");
        mod.creativeTabs().forEach((tab, items) -> System.out.println("Creative tab " + tab.location() + ": " + items));
        System.out.println("Key mappings: " + mod.keyMappings().stream().map(k -> Component.m_237115_(k.getName()).getString()).toList());
        System.out.println("Entity renderers: " + mod.entityRenderers().size());
    }
}
