// Stand-in of Minecraft (see README): health, hurt and death with Forge's events, equipment,
// effects, item use, travel and melee; no AI or physics.
package net.minecraft.world.entity;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;

public abstract class LivingEntity extends Entity {
    /**
     * Every living entity has 20 maximum health and deals 3 melee damage here; Minecraft takes
     * both from the entity's attributes.
     */
    private static final float MAX_HEALTH = 20.0F;
    private static final float MELEE_DAMAGE = 3.0F;
    private static final double WALK_SPEED = 0.1;

    private float health = MAX_HEALTH;
    private final Map<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);
    private final Map<MobEffect, MobEffectInstance> effects = new HashMap<>();
    private ItemStack useItem = ItemStack.EMPTY;
    private int useItemRemaining;
    public float f_20883_; // yBodyRot
    public float f_20884_; // yBodyRotO
    public float f_20885_; // yHeadRot
    public float f_20886_; // yHeadRotO
    public float f_20900_; // xxa
    public float f_20902_; // zza
    public boolean f_20911_; // swinging
    public int f_20913_; // swingTime
    public float f_20920_; // oAttackAnim
    public float f_20921_; // attackAnim
    public final WalkAnimationState f_267362_ = new WalkAnimationState();

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
    }

    public float getHealth() { return health; }

    public void setHealth(float health) { this.health = health; }

    /** hurt: refused when invulnerable or dead; LivingHurtEvent may cancel it; at zero health it dies */
    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        // Damage is taken in full here, with no invulnerability window and no armor. The amount is
        // also not changed by LivingHurtEvent, though Minecraft applies all of these.
        if (isInvulnerable() || m_21224_() || MinecraftForge.EVENT_BUS.post(new LivingHurtEvent(this, source))) return false;
        health = Math.max(0.0F, health - amount);
        if (health == 0.0F) die();
        return true;
    }

    private void die() {
        // The post result is ignored here; in Minecraft a canceled LivingDeathEvent stops the
        // death.
        MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(this));
        m_142687_(RemovalReason.KILLED);
    }

    @Override
    public void m_6074_() {
        if (m_21224_()) return;
        health = 0.0F;
        die();
    }

    @Override
    public boolean m_6084_() { return super.m_6084_() && health > 0.0F; }

    public boolean m_21224_() { return health <= 0.0F; }

    public float m_21233_() { return MAX_HEALTH; }

    public void m_5634_(float amount) {
        if (!m_21224_()) health = Math.min(MAX_HEALTH, health + amount);
    }

    public ItemStack m_6844_(EquipmentSlot slot) { return equipment.getOrDefault(slot, ItemStack.EMPTY); }

    public void m_8061_(EquipmentSlot slot, ItemStack stack) { equipment.put(slot, stack); }

    public ItemStack m_21120_(InteractionHand hand) {
        return m_6844_(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND);
    }

    public ItemStack m_21205_() { return m_21120_(InteractionHand.MAIN_HAND); }

    /** startUsingItem */
    public void m_6672_(InteractionHand hand) {
        useItem = m_21120_(hand);
        useItemRemaining = useItem.m_41779_();
    }

    public boolean m_6117_() { return !useItem.isEmpty(); }

    public ItemStack m_21211_() { return useItem; }

    public int m_21212_() { return useItemRemaining; }

    /** Host: the use key is released. */
    public void releaseUsingItem() {
        ItemStack stack = useItem;
        useItem = ItemStack.EMPTY;
        if (!stack.isEmpty()) stack.m_41720_().m_5551_(stack, m_9236_(), this, useItemRemaining);
    }

    public void m_6674_(InteractionHand hand) {
        f_20911_ = true;
        f_20913_ = 0;
    }

    public boolean m_7292_(MobEffectInstance effect) {
        effects.put(effect.effect(), effect);
        return true;
    }

    public boolean m_21195_(MobEffect effect) { return effects.remove(effect) != null; }

    /** travel: moves by the input (strafe, up, forward) turned by the yaw */
    public void m_7023_(Vec3 input) {
        double sin = Math.sin(Math.toRadians(m_146908_()));
        double cos = Math.cos(Math.toRadians(m_146908_()));
        m_6034_(m_20185_() + (input.f_82479_ * cos - input.f_82481_ * sin) * WALK_SPEED, m_20186_(),
                m_20189_() + (input.f_82481_ * cos + input.f_82479_ * sin) * WALK_SPEED);
    }

    /** doHurtTarget: a mob's melee attack */
    public boolean m_7327_(Entity target) { return target.m_6469_(m_269291_().mobAttack(this), MELEE_DAMAGE); }

    @Override
    public void m_8119_() {
        super.m_8119_();
        // Use time only counts down here and can go below zero; Minecraft can finish the item when
        // it reaches zero.
        if (m_6117_()) useItemRemaining--;
    }

    @Override
    protected void m_8097_() {}

    @Override
    protected void m_7378_(CompoundTag tag) {}

    @Override
    protected void m_7380_(CompoundTag tag) {}
}
