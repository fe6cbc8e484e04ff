// Stand-in of Minecraft (see README): the client with its integrated server. The renderer parts are
// not rebuilt; the host starts a world, logs the local player in and ticks the client.
package net.minecraft.client;

import com.mojang.authlib.GameProfile;

import java.util.UUID;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();

    public LocalPlayer f_91074_; // player
    public ClientLevel f_91073_; // level
    public Object f_91080_; // screen
    public final GameRenderer f_91063_ = new GameRenderer();
    public final Object f_91062_ = null; // font
    /** The integrated server's level. */
    public ServerLevel serverLevel;

    public static Minecraft m_91087_() { return INSTANCE; }

    public Object m_91290_() { return null; } // getEntityRenderDispatcher

    public Object m_91291_() { return null; } // getItemRenderer

    public Object m_91289_() { return null; } // getBlockRenderer

    public Object m_91098_() { return null; } // getResourceManager

    public Object m_167973_() { return null; } // getEntityModels

    /** Host: a new world on the integrated server, with the local player logged in. */
    public ServerPlayer startWorld(String playerName) {
        serverLevel = new ServerLevel();
        f_91073_ = new ClientLevel();
        GameProfile profile = new GameProfile(UUID.randomUUID(), playerName);
        ServerPlayer player = new ServerPlayer(serverLevel, profile);
        f_91074_ = new LocalPlayer(f_91073_, profile);
        f_91073_.putEntity(player.m_19879_(), f_91074_);
        player.login();
        return player;
    }

    /** Host: one client tick. */
    public void tick() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
        if (f_91074_ != null) f_91074_.m_8119_();
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
    }
}
