// Stand-in of Minecraft (see README): a block map (air by default) and the entities in it;
// sounds and particles do nothing.
package net.minecraft.world.level;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Predicate;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;

public abstract class Level {
    public final boolean f_46443_;
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    protected final Map<Integer, Entity> entities = new LinkedHashMap<>();
    private final DamageSources damageSources = new DamageSources();

    protected Level(boolean clientSide) { f_46443_ = clientSide; }

    public DamageSources m_269111_() { return damageSources; }

    public BlockState m_8055_(BlockPos pos) { return blocks.getOrDefault(pos, Blocks.AIR.defaultBlockState()); }

    public void setBlock(BlockPos pos, BlockState state) { blocks.put(pos, state); }

    /** destroyBlock: the block turns to air */
    public boolean m_46953_(BlockPos pos, boolean dropBlock, Entity breaker) { return blocks.remove(pos) != null; }

    /** getEntities: those whose box meets the given one, but the one excepted */
    public List<Entity> m_6249_(Entity except, AABB box, Predicate<? super Entity> predicate) {
        return entities.values().stream()
                .filter(e -> e != except && !e.m_213877_() && e.getBoundingBox().intersects(box) && predicate.test(e))
                .toList();
    }

    /** addFreshEntity */
    public boolean m_7967_(Entity entity) {
        entities.put(entity.m_19879_(), entity);
        return true;
    }

    /** getPlayerByUUID */
    public Player m_46003_(UUID id) {
        return entities.values().stream().filter(e -> e instanceof Player && !e.m_213877_() && e.m_20148_().equals(id))
                .map(Player.class::cast).findFirst().orElse(null);
    }

    public void m_7106_(ParticleOptions particle, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {}

    public void m_5594_(Player except, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {}

    public void m_6263_(Player except, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {}

    /** explode: breakable blocks within the radius are removed */
    public void m_254849_(Entity source, double x, double y, double z, float radius, ExplosionInteraction interaction) {
        // Unlike Minecraft, the explosion hurts no entity and ignores source and interaction,
        // removing each block within the sphere whose m_60800_ value is at least zero.
        blocks.entrySet().removeIf(e -> e.getValue().m_60800_(this, e.getKey()) >= 0.0F
                && square(e.getKey().m_123341_() + 0.5 - x) + square(e.getKey().m_123342_() + 0.5 - y)
                + square(e.getKey().m_123343_() + 0.5 - z) <= radius * radius);
    }

    private static double square(double d) { return d * d; }

    /**
     * Build limits are fixed here, where Minecraft takes them from the dimension type.
     */
    public int m_141937_() { return -64; }

    public int m_151558_() { return 320; }

    public enum ExplosionInteraction { TNT }
}
