/*
 * A charge-and-release laser item. Use starts charging unless the item is on cooldown. On release,
 * when f_46443_ is false, the elapsed charge time becomes a power value. That power is passed to
 * the LaserBeamEntity constructor and its shot, and it sets the pitch of both sounds, then a
 * 15-tick cooldown follows. getLaserPower holds the charge curve and is shared with the static
 * isCharging and getChargeProgress helpers, which read the player's current use state.
 */
package com.pribemex.item;

import com.pribemex.entity.LaserBeamEntity;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

public class PribeMexItem extends Item {

    /**
     * Use duration returned by m_8105_; the release handler subtracts the remaining ticks from it
     * to get the ticks drawn.
     */
    public static final int MAX_DRAW_DURATION = 72_000;
    private static final int MIN_DRAW_TICKS = 5;
    private static final int COOLDOWN_TICKS = 15;

    public PribeMexItem(Item.Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        // While the cooldown set at release is active, use returns through m_19100_ and charging
        // does not start.
        if (player.m_36335_().m_41519_(this)) {
            return InteractionResultHolder.m_19100_(stack);
        }
        player.m_6672_(hand);
        return InteractionResultHolder.m_19096_(stack);
    }

    @Override
    public void m_5551_(ItemStack stack, Level level, LivingEntity entity, int timeLeft) {
        if (!(entity instanceof Player player) || level.f_46443_) {
            return;
        }

        // Example: a release with timeLeft 71_980 gives drawTime 20, which getLaserPower maps to
        // power 1.0.
        int drawTime = this.m_8105_(stack) - timeLeft;
        float power = getLaserPower(drawTime);
        // Any draw of at least MIN_DRAW_TICKS yields at least 0.1875, so this check returns only
        // for draws under MIN_DRAW_TICKS. That return comes before the cooldown is set, so a short
        // tap leaves the item ready to use again at once.
        if (power < 0.05F) {
            return;
        }

        LaserBeamEntity laser = new LaserBeamEntity(level, player, power);
        laser.shootFromRotation(player.m_146909_(), player.m_146908_(), power);
        level.m_7967_(laser);

        // Both pitches rise with power: full power gives 1.0 and 1.0, while the minimum 0.1875
        // gives about 0.59 and 0.76.
        level.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), SoundEvents.f_11739_,
                SoundSource.PLAYERS, 1.0F, 0.5F + power * 0.5F);
        level.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), SoundEvents.f_11874_,
                SoundSource.PLAYERS, 1.2F, 0.7F + power * 0.3F);

        player.m_36335_().m_41524_(this, COOLDOWN_TICKS);
    }

    @Override
    public int m_8105_(ItemStack stack) {
        return MAX_DRAW_DURATION;
    }

    @Override
    public UseAnim m_6164_(ItemStack stack) {
        return UseAnim.BOW;
    }

    // Bow-style charge curve, capped at 1; draws shorter than MIN_DRAW_TICKS give no power.
    public static float getLaserPower(int drawTicks) {
        // Example: 10 ticks gives draw 0.5, then (0.25 + 1.0) / 3 ≈ 0.417; from 20 ticks on, the
        // curve reaches 1 or more and is clamped.
        float draw = drawTicks / 20.0F;
        draw = (draw * draw + draw * 2.0F) / 3.0F;
        if (draw > 1.0F) {
            draw = 1.0F;
        }
        // This test comes after the curve, so it overrides whatever value the curve computed.
        if (drawTicks < MIN_DRAW_TICKS) {
            draw = 0.0F;
        }
        return draw;
    }

    public static boolean isCharging(Player player) {
        // Checks the stack the player is actively using, so merely carrying a PribeMexItem does
        // not count.
        return player.m_6117_() && player.m_21211_().m_41720_() instanceof PribeMexItem;
    }

    public static float getChargeProgress(Player player) {
        if (!isCharging(player)) {
            return 0.0F;
        }
        ItemStack using = player.m_21211_();
        // The stack's m_41779_ value minus the player's m_21212_ count mirrors the drawTime
        // computed at release, so this progress matches the power that would be fired now.
        int used = using.m_41779_() - player.m_21212_();
        return getLaserPower(used);
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltipComponents, TooltipFlag isAdvanced) {
        tooltipComponents.add(Component.m_237115_("item.pribemex.sky_blaster.tooltip"));
    }
}
