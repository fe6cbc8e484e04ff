// Stand-in of Minecraft (see README): a player with cooldowns, Forge's tick, attack and interact
// events, and the host's actions (use an item, use it on an entity, log in and out, start tracking).
package net.minecraft.world.entity.player;

import com.mojang.authlib.GameProfile;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemCooldowns;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.AttackEntityEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;

public abstract class Player extends LivingEntity {
    private static final float FIST_DAMAGE = 1.0F;
    private final ItemCooldowns cooldowns = new ItemCooldowns();

    protected Player(Level level, GameProfile profile) {
        super(EntityType.PLAYER, level);
        uuid = profile.id();
    }

    public ItemCooldowns m_36335_() { return cooldowns; }

    /** attack: AttackEntityEvent may cancel it, else the target is hurt as a player attack */
    public void m_5706_(Entity target) {
        if (!MinecraftForge.EVENT_BUS.post(new AttackEntityEvent(this, target))) {
            target.m_6469_(m_269291_().m_269075_(this), FIST_DAMAGE);
        }
    }

    @Override
    public void m_8119_() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, this));
        super.m_8119_();
        cooldowns.tick();
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, this));
    }

    /** Host: right-click with the item in that hand. */
    public void useItem(InteractionHand hand) {
        ItemStack stack = m_21120_(hand);
        if (!stack.isEmpty() && !MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickItem(this))) {
            stack.m_41720_().m_7203_(m_9236_(), this, hand);
        }
    }

    /** Host: right-click on an entity with the item in that hand. */
    public void interactOn(Entity target, InteractionHand hand) {
        ItemStack stack = m_21120_(hand);
        if (!MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.EntityInteract(this, target))
                && !stack.isEmpty() && target instanceof LivingEntity living) {
            stack.m_41720_().m_6880_(stack, this, living, hand);
        }
    }

    /** Host: joins the level. */
    public void login() {
        m_9236_().m_7967_(this);
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(this));
    }

    /** Host: leaves the level. */
    public void logout() {
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedOutEvent(this));
        m_142687_(RemovalReason.UNLOADED_WITH_PLAYER);
    }

    /** Host: the entity comes into this player's view. */
    public void startTracking(Entity target) {
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.StartTracking(this, target));
    }
}
