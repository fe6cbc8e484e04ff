/*
 * Checks Lapis Sword hits on mobs. The value read from the target after each hit grows on a
 * repeated hit against one target, resets on a new target or after the player relogs, and stays 0
 * without the sword. The first target's other two motion components are left as they were.
 */
package com.pribemex;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.pribemex.item.ModItems;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.item.ItemStack;

import org.junit.jupiter.api.Test;

class LapisSwordTest extends PlayTest {

    private double hit(Mob target) {
        player.m_5706_(target);
        return target.m_20184_().f_82480_;
    }

    @Test
    void hitsInARowOnOneTargetLaunchItHigherUntilTheTargetChangesOrThePlayerLeaves() {
        Mob first = spawn(1, 0), second = spawn(-1, 0), third = spawn(0, 1);
        first.m_20334_(0.1, 0, 0.2);
        hold(player, ModItems.LAPIS_SWORD);
        assertEquals(0.57, hit(first), 1e-9);
        assertEquals(0.79, hit(first), 1e-9);
        assertEquals(0.1, first.m_20184_().f_82479_);
        assertEquals(0.2, first.m_20184_().f_82481_);
        assertEquals(0.57, hit(second), 1e-9);

        // relog returns a new player object, so the field is reassigned and the new player must be
        // given the sword again.
        player = relog(player);
        hold(player, ModItems.LAPIS_SWORD);
        assertEquals(0.57, hit(second), 1e-9);

        player.m_8061_(EquipmentSlot.MAINHAND, ItemStack.EMPTY);
        assertEquals(0.0, hit(third));
    }
}
