// Stand-in of Minecraft (see README): position, motion, rotation, flags, riding, removal,
// capabilities and a host save/load; no physics.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.util.INBTSerializable;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.event.entity.EntityMountEvent;

public abstract class Entity implements ICapabilityProvider {
    private static int nextId;

    private final EntityType<?> type;
    private final Level level;
    private int id = ++nextId;
    protected UUID uuid = UUID.randomUUID();
    private double x, y, z;
    private Vec3 deltaMovement = Vec3.ZERO;
    private float yRot, xRot;
    private boolean onGround, sprinting, shiftKeyDown, swimming, invisible, invulnerable;
    private Pose pose = Pose.STANDING;
    private Entity vehicle;
    private final List<Entity> passengers = new ArrayList<>();
    private RemovalReason removalReason;
    private int remainingFireTicks;
    private CompoundTag persistentData = new CompoundTag();
    private final Map<ResourceLocation, ICapabilityProvider> capabilities;
    protected final RandomSource f_19796_ = new RandomSource(); // random
    public float f_19859_; // yRotO
    public float f_19860_; // xRotO
    public int f_19797_; // tickCount
    public int f_19802_; // invulnerableTime
    public boolean f_19864_; // hurtMarked
    public float f_19789_; // fallDistance
    public boolean f_19794_; // noPhysics

    protected Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
        AttachCapabilitiesEvent<Entity> event = new AttachCapabilitiesEvent<>(this);
        MinecraftForge.EVENT_BUS.post(event);
        capabilities = event.getCapabilities();
        m_8097_();
    }

    public void setId(int id) { this.id = id; }

    public Level m_9236_() { return level; }

    public DamageSources m_269291_() { return level.m_269111_(); }

    /** hurt: only living entities take damage here */
    public boolean m_6469_(DamageSource source, float amount) { return false; }

    /**
     * Sets the fire time outright in this stub. Minecraft keeps the longer of the old and new
     * times, and lets fire protection shorten it for living entities.
     */
    public void m_20254_(int seconds) { remainingFireTicks = seconds * 20; }

    /** kill */
    public void m_6074_() { m_142687_(RemovalReason.KILLED); }

    public boolean m_6084_() { return !m_213877_(); }

    /** discard */
    public void m_146870_() { m_142687_(RemovalReason.DISCARDED); }

    public void m_142687_(RemovalReason reason) { removalReason = reason; }

    public boolean m_213877_() { return removalReason != null; }

    public UUID m_20148_() { return uuid; }

    public int m_19879_() { return id; }

    public double m_20185_() { return x; }

    public double m_20186_() { return y; }

    public double m_20189_() { return z; }

    /** getEyeY */
    public double m_20188_() { return y + type.height * 0.85; }

    public Vec3 m_20182_() { return new Vec3(x, y, z); }

    public BlockPos m_20183_() { return BlockPos.m_274561_(x, y, z); }

    public float m_20206_() { return type.height; }

    public AABB getBoundingBox() {
        double half = type.width / 2.0;
        return new AABB(x - half, y, z - half, x + half, y + type.height, z + half);
    }

    public Vec3 m_20184_() { return deltaMovement; }

    public void m_20256_(Vec3 motion) { deltaMovement = motion; }

    public void m_20334_(double x, double y, double z) { deltaMovement = new Vec3(x, y, z); }

    /** setPos */
    public void m_6034_(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    /** teleportTo: no effect on the client side */
    public void m_6021_(double x, double y, double z) {
        if (!level.f_46443_) m_6034_(x, y, z);
    }

    public float m_146908_() { return yRot; }

    public float m_146909_() { return xRot; }

    public void m_146922_(float yRot) { this.yRot = yRot; }

    public void m_146926_(float xRot) { this.xRot = xRot; }

    public boolean m_20096_() { return onGround; }

    public void m_6853_(boolean onGround) { this.onGround = onGround; }

    public boolean m_20142_() { return sprinting; }

    public void m_6858_(boolean sprinting) { this.sprinting = sprinting; }

    public boolean m_6144_() { return shiftKeyDown; }

    public void m_20260_(boolean shiftKeyDown) { this.shiftKeyDown = shiftKeyDown; }

    public void m_20282_(boolean swimming) { this.swimming = swimming; }

    public boolean isInvisible() { return invisible; }

    public void m_6842_(boolean invisible) { this.invisible = invisible; }

    public boolean isInvulnerable() { return invulnerable; }

    public void m_20331_(boolean invulnerable) { this.invulnerable = invulnerable; }

    public void m_20124_(Pose pose) { this.pose = pose; }

    public boolean m_20159_() { return vehicle != null; }

    public Entity m_20202_() { return vehicle; }

    public List<Entity> m_20197_() { return List.copyOf(passengers); }

    /** startRiding: Forge's EntityMountEvent may refuse it */
    public boolean m_7998_(Entity newVehicle, boolean force) {
        // Only the event and the same vehicle refuse a mount here. Minecraft also refuses a
        // vehicle that would make a riding loop and, unless forced, one that cannot take this
        // passenger.
        if (newVehicle == vehicle || MinecraftForge.EVENT_BUS.post(new EntityMountEvent(this, true))) return false;
        m_8127_();
        vehicle = newVehicle;
        newVehicle.passengers.add(this);
        return true;
    }

    /** stopRiding: Forge's EntityMountEvent may refuse it */
    public void m_8127_() {
        if (vehicle == null || MinecraftForge.EVENT_BUS.post(new EntityMountEvent(this, false))) return;
        vehicle.passengers.remove(this);
        vehicle = null;
    }

    /** defineSynchedData */
    protected abstract void m_8097_();

    /** tick */
    public void m_8119_() {
        // No base tick runs here, so the fire time set above never counts down, unlike Minecraft's
        // entity tick.
        f_19859_ = yRot;
        f_19860_ = xRot;
        f_19797_++;
    }

    /** readAdditionalSaveData */
    protected abstract void m_7378_(CompoundTag tag);

    /** addAdditionalSaveData */
    protected abstract void m_7380_(CompoundTag tag);

    /** getAddEntityPacket: entities are not sent over a network here */
    public Packet<ClientGamePacketListener> m_5654_() { return null; }

    public CompoundTag getPersistentData() { return persistentData; }

    @Override
    public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
        for (ICapabilityProvider provider : capabilities.values()) {
            LazyOptional<T> found = provider.getCapability(cap, side);
            if (found.isPresent()) return found;
        }
        return LazyOptional.empty();
    }

    /** Host: saves the entity, its persistent data ("ForgeData") and serializable capabilities ("ForgeCaps"). */
    public CompoundTag save() {
        // Only the UUID, subclass data, persistent data and capabilities are written. Minecraft's
        // save also holds position, motion and rotation, which load() here leaves as they were.
        CompoundTag tag = new CompoundTag();
        tag.m_128362_("UUID", uuid);
        m_7380_(tag);
        tag.put("ForgeData", persistentData);
        CompoundTag caps = new CompoundTag();
        capabilities.forEach((key, provider) -> {
            if (provider instanceof INBTSerializable<?> serializable) caps.put(key.toString(), (CompoundTag) serializable.serializeNBT());
        });
        tag.put("ForgeCaps", caps);
        return tag;
    }

    /** Host: loads what save() wrote. */
    @SuppressWarnings("unchecked")
    public void load(CompoundTag tag) {
        uuid = tag.m_128342_("UUID");
        m_7378_(tag);
        persistentData = tag.getCompound("ForgeData");
        CompoundTag caps = tag.getCompound("ForgeCaps");
        capabilities.forEach((key, provider) -> {
            if (provider instanceof INBTSerializable<?> serializable && caps.m_128441_(key.toString())) {
                ((INBTSerializable<CompoundTag>) serializable).deserializeNBT(caps.getCompound(key.toString()));
            }
        });
    }

    public enum RemovalReason { KILLED, DISCARDED, UNLOADED_WITH_PLAYER }
}
