/*
 * Defines a projectile bolt that flies straight from its shooter and carves blocks along its path.
 * shootFromRotation sets its velocity from pitch, yaw and a charge power. On each update the bolt
 * works out its next position from its motion. The server side then carves the segment from the
 * old position to the new one, while the other side only spawns particles. The bolt then moves,
 * and once its lifetime count reaches MAX_LIFETIME it triggers an impact at its final block
 * position and is discarded.
 */
package com.pribemex.entity;

import com.pribemex.beam.SkyBeamHelper;

import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

/**
 * A laser bolt that moves in a straight line each tick, carving the swept segment
 * on the server until its lifetime runs out, then impacts at its final position.
 */
public class LaserBeamEntity extends Projectile {
    private static final int MAX_LIFETIME = 160; // 8 seconds
    private float power = 1.0f;
    private int lifeTicks = 0;

    /** Base forward speed in blocks/tick. Charge scales this from 0.6x to 3.0x. */
    private static final double BASE_SPEED = 4.5;

    public LaserBeamEntity(EntityType<? extends LaserBeamEntity> type, Level level) {
        super(type, level);
        this.f_19794_ = true; // Set noPhysics field directly
    }

    /**
     * Sets owner, power and start position but no velocity, so shootFromRotation must follow; that
     * call also overwrites power.
     */
    public LaserBeamEntity(Level level, LivingEntity shooter, float power) {
        this(ModEntities.LASER_BEAM.get(), level);
        this.m_5602_(shooter); // setOwner
        this.power = power;
        // Start beam slightly below eye level.
        this.m_6034_(shooter.m_20185_(), shooter.m_20188_() - 0.15, shooter.m_20189_());
    }

    public void shootFromRotation(float pitchDeg, float yawDeg, float power) {
        this.power = power;
        Vec3 dir = Vec3.m_82498_(pitchDeg, yawDeg);
        // The multiplier runs linearly with power, for example power 0 gives 4.5 * 0.6 = 2.7,
        // power 0.5 gives 4.5 * 1.8 = 8.1 and power 1 gives 4.5 * 3.0 = 13.5 blocks per update.
        double speed = BASE_SPEED * (0.6 + power * 2.4); // 0.6x at no charge to 3.0x at full charge
        this.m_20256_(dir.m_82490_(speed));
        this.m_146922_(yawDeg);
        this.m_146926_(pitchDeg);
    }

    @Override
    protected void m_8097_() {
        // No synched data
    }

    @Override
    public void m_8119_() {
        super.m_8119_();

        Vec3 motion = this.m_20184_();
        // A near-zero motion vector removes the bolt at once, with no carving and no impact.
        if (motion.m_82556_() < 0.0001) {
            this.m_146870_(); // discard()
            return;
        }

        // The end point is computed before moving, so the carved segment runs from the current
        // position to where the bolt will be after this update.
        double x1 = this.m_20185_() + motion.f_82479_;
        double y1 = this.m_20186_() + motion.f_82480_;
        double z1 = this.m_20189_() + motion.f_82481_;

        if (!this.m_9236_().f_46443_) {
            // Server: carve the swept segment.
            SkyBeamHelper.carveLaserSegment(
                (net.minecraft.server.level.ServerLevel) this.m_9236_(),
                this.m_20185_(), this.m_20186_(), this.m_20189_(),
                x1, y1, z1,
                getOwnerPlayer(), this.power);
        } else {
            spawnLaserParticles(this.m_20185_(), this.m_20186_(), this.m_20189_());
        }

        // The position moves only after carving, because carveLaserSegment reads the current
        // position as the segment start.
        this.m_6034_(x1, y1, z1);
        this.lifeTicks++;
        // The counter rises once per update, so at full charge the bolt can cover 160 * 13.5 =
        // 2160 blocks before impacting.
        if (this.lifeTicks >= MAX_LIFETIME) {
            if (!this.m_9236_().f_46443_) impactAtCurrentPosition();
            this.m_146870_();
        }
    }

    /**
     * fireImpact runs only when the owner is a player, but the sound plays either way.
     */
    private void impactAtCurrentPosition() {
        var owner = getOwnerPlayer();
        if (owner != null) {
            SkyBeamHelper.fireImpact((net.minecraft.server.level.ServerLevel) this.m_9236_(), this.m_20183_(), owner, this.power);
        }
        this.m_9236_().m_5594_(null, this.m_20183_(),
            SoundEvents.f_11913_,
            SoundSource.PLAYERS, 1.5f, 0.6f);
    }

    private void spawnLaserParticles(double x, double y, double z) {
        // Four passes each emit two particles at the same point: one with no velocity and one with
        // a small random drift on each axis.
        for (int i = 0; i < 4; i++) {
            this.m_9236_().m_7106_(net.minecraft.core.particles.ParticleTypes.f_123810_, x, y, z, 0, 0, 0);
            this.m_9236_().m_7106_(net.minecraft.core.particles.ParticleTypes.f_175830_, x, y, z,
                (this.f_19796_.m_188500_() - 0.5) * 0.2,
                (this.f_19796_.m_188500_() - 0.5) * 0.2,
                (this.f_19796_.m_188500_() - 0.5) * 0.2);
        }
    }

    private Player getOwnerPlayer() {
        // Non-player owners yield null, which carveLaserSegment then receives as its owner
        // argument.
        return (this.m_19749_() instanceof Player p) ? p : null;
    }

    @Override
    protected void m_7378_(net.minecraft.nbt.CompoundTag tag) {
        super.m_7378_(tag);
        // Restoring Life lets a reloaded bolt keep its elapsed lifetime instead of starting a
        // fresh 160 count. The keys must match those written below.
        this.power = tag.m_128457_("Power");
        this.lifeTicks = tag.m_128451_("Life");
    }

    @Override
    protected void m_7380_(net.minecraft.nbt.CompoundTag tag) {
        super.m_7380_(tag);
        tag.m_128350_("Power", this.power);
        tag.m_128405_("Life", this.lifeTicks);
    }

    @Override
    public net.minecraft.network.protocol.Packet<net.minecraft.network.protocol.game.ClientGamePacketListener> m_5654_() {
        return net.minecraftforge.network.NetworkHooks.getEntitySpawningPacket(this);
    }
}
