// Stand-in of Forge's networking (see README): only the local client is reached, for PLAYER when
// that player is the local one, for TRACKING_ENTITY when the local player is not that entity.
package net.minecraftforge.network;

import java.util.function.BiPredicate;
import java.util.function.Predicate;
import java.util.function.Supplier;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;

public class PacketDistributor<T> {
    public static final PacketDistributor<ServerPlayer> PLAYER =
            new PacketDistributor<>((player, local) -> player.m_20148_().equals(local.m_20148_()));
    public static final PacketDistributor<Entity> TRACKING_ENTITY =
            new PacketDistributor<>((entity, local) -> !entity.m_20148_().equals(local.m_20148_()));

    private final BiPredicate<T, Entity> reachesLocal;

    private PacketDistributor(BiPredicate<T, Entity> reachesLocal) { this.reachesLocal = reachesLocal; }

    public PacketTarget with(Supplier<T> input) {
        return new PacketTarget(local -> reachesLocal.test(input.get(), local));
    }

    public record PacketTarget(Predicate<Entity> reachesLocal) {}
}
