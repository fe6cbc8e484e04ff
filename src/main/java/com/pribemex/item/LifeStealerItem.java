/*
 * Lets a player infest a living target by interacting with it, then consume that target by using
 * the item. Both steps are handed to InfestHelper. The entity-interaction override starts an
 * infestation only when the player is not already infesting. The use override calls
 * InfestHelper.consume only during an infestation, so an infest must happen first for use to do
 * anything.
 */
package com.pribemex.item;

import com.pribemex.infest.InfestHelper;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

public class LifeStealerItem extends Item {

    public LifeStealerItem() {
        super(new Item.Properties().m_41487_(1));
    }

    @Override
    public InteractionResult m_6880_(ItemStack stack, Player player, LivingEntity target, InteractionHand hand) {
        // When the level's f_46443_ flag is set, SUCCESS is returned before InfestHelper is
        // reached, so on that side infest state is never read or changed.
        if (player.m_9236_().f_46443_) {
            return InteractionResult.SUCCESS;
        }
        // A player already infesting cannot start a second one; PASS is returned and
        // InfestHelper.infest is not called.
        if (InfestHelper.isInfesting(player)) {
            return InteractionResult.PASS;
        }
        if (InfestHelper.infest(player, target)) {
            return InteractionResult.CONSUME;
        }
        return InteractionResult.PASS;
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        // Consumption needs both f_46443_ false and an infestation in progress; otherwise the held
        // stack is returned through m_19098_ with nothing consumed.
        if (!level.f_46443_ && InfestHelper.isInfesting(player)) {
            InfestHelper.consume(player);
            return InteractionResultHolder.m_19090_(stack);
        }
        return InteractionResultHolder.m_19098_(stack);
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltipComponents, TooltipFlag isAdvanced) {
        tooltipComponents.add(Component.m_237115_("item.pribemex.life_stealer.tooltip"));
    }
}
