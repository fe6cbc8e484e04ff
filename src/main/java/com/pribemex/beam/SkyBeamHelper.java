/*
 * Destroys blocks and kills living entities along a player-fired beam. carveLaserSegment handles a
 * short segment sampled at points, and fireImpact handles a vertical column swept from the top of
 * the level down. Both pair a block-removal pass with a damage pass at each sample. Both thread
 * one alreadyHit set through every damage pass of a call, so each entity is struck at most once
 * per call. Blocks are removed only when canDestroy accepts their state, and fireImpact ends with
 * a final box sweep, a sound and an explosion at the target.
 */
package com.pribemex.beam;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;

public final class SkyBeamHelper {
    // Extreme damage for instakill (player-sourced)
    private static final float BEAM_DAMAGE = 1_000_000_000F;
    private static final int BEAM_RADIUS = 8; // diameter 17

    private SkyBeamHelper() {}

    public static void carveLaserSegment(ServerLevel level, double x1, double y1, double z1,
                                         double x2, double y2, double z2, Player source, float power) {
        // With steps = 4 and i running from 0 to 4 inclusive, five points are sampled at t = 0,
        // 0.25, 0.5, 0.75 and 1, so both endpoints are carved.
        int steps = 4;
        // Math.round on the float gives whole blocks: power 1 yields 2 + 3 = 5, and power 0.5
        // yields 2 + round(1.5) = 4.
        int radius = 2 + Math.round(power * 3);
        DamageSources dmgSrc = level.m_269111_();
        // Shared across all five samples so an entity inside overlapping spheres is damaged only
        // once.
        Set<Entity> alreadyHit = new HashSet<>();
        for (int i = 0; i <= steps; i++) {
            double t = (double) i / steps;
            double x = x1 + (x2 - x1) * t;
            double y = y1 + (y2 - y1) * t;
            double z = z1 + (z2 - z1) * t;
            destroySphere(level, x, y, z, radius, source);
            damageSphere(level, x, y, z, radius, source, dmgSrc, alreadyHit);
            spawnLaserParticles(level, x, y, z);
        }
    }

    public static void fireImpact(ServerLevel level, BlockPos targetPos, Player source, float power) {
        int centerX = targetPos.m_123341_();
        int centerZ = targetPos.m_123343_();
        // The sweep starts one below m_151558_() and stops one above m_141937_(), walking down one
        // layer per iteration.
        int topY = level.m_151558_() - 1;
        int bottomY = level.m_141937_() + 1;

        // Power widens the column: power 1 gives 8 + 2 = 10, a disc 21 blocks across.
        int impactRadius = BEAM_RADIUS + Math.round(power * 2);
        DamageSources dmgSrc = level.m_269111_();
        Set<Entity> alreadyHit = new HashSet<>();

        for (int y = topY; y >= bottomY; y--) {
            destroyLayer(level, centerX, y, centerZ, impactRadius, source);
            damageLayer(level, centerX, y, centerZ, impactRadius, source, dmgSrc, alreadyHit);
            spawnImpactParticles(level, centerX + 0.5, y + 0.5, centerZ + 0.5);
        }

        // Final sweep damage for any entities left in the column
        damageColumnVolume(level, centerX, centerZ, topY, bottomY, impactRadius, source, dmgSrc, alreadyHit);

        // Big explosion at final impact position
        BlockPos impact = new BlockPos(centerX, Math.max(bottomY, targetPos.m_123342_()), centerZ);
        // The impact point keeps the target's x and z, but its y is raised to bottomY when the
        // target lies lower.
        level.m_5594_(null, impact, SoundEvents.f_11913_, SoundSource.BLOCKS, 3f, 0.5f);
        // The explosion strength grows with power, 6 at power 0 and 10 at power 1, and it is
        // centred on the middle of the impact block.
        level.m_254849_(source, impact.m_123341_() + 0.5, impact.m_123342_() + 0.5, impact.m_123343_() + 0.5,
            6f + power * 4f, Level.ExplosionInteraction.TNT);
    }

    /**
     * Removes each accepted block within a ball of whole blocks, skipping offsets whose
     * dx²+dy²+dz² exceeds radius². For radius 2 the offset (1,1,1) at 3 is kept, while (2,1,0) at
     * 5 is not.
     */
    private static void destroySphere(ServerLevel level, double cx, double cy, double cz, int radius, Player source) {
        BlockPos center = BlockPos.m_274561_(cx, cy, cz);
        for (int dx = -radius; dx <= radius; dx++) {
            for (int dy = -radius; dy <= radius; dy++) {
                for (int dz = -radius; dz <= radius; dz++) {
                    if (dx * dx + dy * dy + dz * dz > radius * radius) continue;
                    BlockPos pos = center.m_7918_(dx, dy, dz);
                    BlockState state = level.m_8055_(pos);
                    if (state.m_60795_() || !canDestroy(state)) continue;
                    level.m_46953_(pos, false, source);
                }
            }
        }
    }

    private static void damageSphere(ServerLevel level, double cx, double cy, double cz, int radius,
                                     Player source, DamageSources dmgSrc, Set<Entity> alreadyHit) {
        // The damage box is the full cube around the centre, one block larger on the max side so
        // the outermost cells are covered. Entities in the cube's corners are hit even though no
        // blocks there are removed.
        AABB box = new AABB(cx - radius, cy - radius, cz - radius, cx + radius + 1, cy + radius + 1, cz + radius + 1);
        applyBeamDamage(level, source, dmgSrc, alreadyHit, box);
    }

    /**
     * Same distance test as destroySphere in two dimensions, clearing one horizontal disc at
     * height y.
     */
    private static void destroyLayer(ServerLevel level, int centerX, int y, int centerZ, int radius, Player source) {
        for (int dx = -radius; dx <= radius; dx++) {
            for (int dz = -radius; dz <= radius; dz++) {
                if (dx * dx + dz * dz > radius * radius) continue;
                BlockPos pos = new BlockPos(centerX + dx, y, centerZ + dz);
                BlockState state = level.m_8055_(pos);
                if (state.m_60795_() || !canDestroy(state)) continue;
                level.m_46953_(pos, false, source);
            }
        }
    }

    private static void damageLayer(ServerLevel level, int centerX, int y, int centerZ, int radius,
                                    Player source, DamageSources dmgSrc, Set<Entity> alreadyHit) {
        // A one-block-tall slab covering the square around the disc.
        AABB box = new AABB(centerX - radius, y, centerZ - radius, centerX + radius + 1, y + 1, centerZ + radius + 1);
        applyBeamDamage(level, source, dmgSrc, alreadyHit, box);
    }

    /**
     * Covers the whole column from bottomY to topY in one box; because alreadyHit is reused,
     * entities already struck by a layer pass are skipped here.
     */
    private static void damageColumnVolume(ServerLevel level, int centerX, int centerZ, int topY, int bottomY,
                                           int radius, Player source, DamageSources dmgSrc, Set<Entity> alreadyHit) {
        AABB box = new AABB(centerX - radius, bottomY, centerZ - radius, centerX + radius + 1, topY + 1, centerZ + radius + 1);
        applyBeamDamage(level, source, dmgSrc, alreadyHit, box);
    }

    /**
     * Rejects the blocks in the four listed groups outright; any other state passes only when
     * m_60800_(null, null) returns zero or more.
     */
    private static boolean canDestroy(BlockState state) {
        if (state.m_60713_(Blocks.f_50752_) || state.m_60713_(Blocks.f_50375_)) return false;
        if (state.m_60713_(Blocks.f_50257_) || state.m_60713_(Blocks.f_50258_)) return false;
        if (state.m_60713_(Blocks.f_50272_) || state.m_60713_(Blocks.f_50448_) || state.m_60713_(Blocks.f_50447_)) return false;
        if (state.m_60713_(Blocks.f_50677_) || state.m_60713_(Blocks.f_50678_)) return false;
        float h = state.m_60800_(null, null);
        return h >= 0f;
    }

    private static void applyBeamDamage(ServerLevel level, Player source, DamageSources dmgSrc, Set<Entity> alreadyHit, AABB box) {
        List<Entity> entities = level.m_6249_(source, box, e -> e instanceof LivingEntity);
        DamageSource cause = dmgSrc.m_269075_(source);
        for (Entity e : entities) {
            // Set.add returns false for an entity already in the shared set, which skips it for
            // the rest of the call.
            if (!alreadyHit.add(e)) continue;
            // Use insane value.
            e.m_6469_(cause, BEAM_DAMAGE);
            // Mark as on fire to create lingering burn if damage is prevented.
            e.m_20254_(10);
            if (e instanceof LivingEntity living) {
                // Guarantee death even if hurt() is cancelled
                if (living.m_6084_()) living.m_6074_();
            }
        }
    }

    /**
     * Three small bursts per sample point; the impact version below uses twice the counts and a
     * wider spread.
     */
    private static void spawnLaserParticles(ServerLevel level, double x, double y, double z) {
        level.m_8767_(ParticleTypes.f_123810_, x, y, z, 4, 0.2, 0.2, 0.2, 0.01);
        level.m_8767_(ParticleTypes.f_123744_, x, y, z, 3, 0.15, 0.15, 0.15, 0.01);
        level.m_8767_(ParticleTypes.f_175830_, x, y, z, 2, 0.1, 0.1, 0.1, 0.02);
    }

    private static void spawnImpactParticles(ServerLevel level, double x, double y, double z) {
        level.m_8767_(ParticleTypes.f_123810_, x, y, z, 8, 0.45, 0.45, 0.45, 0.02);
        level.m_8767_(ParticleTypes.f_123744_, x, y, z, 6, 0.4, 0.4, 0.4, 0.03);
        level.m_8767_(ParticleTypes.f_123756_, x, y, z, 4, 0.3, 0.3, 0.3, 0.02);
    }
}
