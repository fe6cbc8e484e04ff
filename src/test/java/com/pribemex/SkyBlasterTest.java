/*
 * Checks the Sky Blaster and its laser. How long the item is drawn decides whether a laser fires
 * and at what power, and a full draw starts a cooldown. Drawing narrows the client's field of
 * view. The laser carves stone and kills along its path but leaves f_50752_ standing, and its
 * power, age and owner survive saving. fire holds the item, draws it for a number of server ticks,
 * releases it and returns every LaserBeamEntity within 10,000 blocks each way.
 */
package com.pribemex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.pribemex.entity.LaserBeamEntity;
import com.pribemex.entity.ModEntities;
import com.pribemex.item.ModItems;
import com.pribemex.item.PribeMexItem;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;

import org.junit.jupiter.api.Test;

class SkyBlasterTest extends PlayTest {

    private List<Entity> fire(int drawTicks) {
        hold(player, ModItems.SKY_BLASTER);
        player.useItem(InteractionHand.MAIN_HAND);
        tick(drawTicks);
        player.releaseUsingItem();
        return level.m_6249_(null, new AABB(-1e4, -1e4, -1e4, 1e4, 1e4, 1e4), e -> e instanceof LaserBeamEntity);
    }

    @Test
    void aFullDrawFiresAFullPowerLaserAndCoolsDownWhileAShortDrawFiresNothing() {
        // A 4-tick draw fires nothing and starts no cooldown, since the next call still fires.
        assertEquals(List.of(), fire(4));
        List<Entity> lasers = fire(20);
        assertEquals(1, lasers.size());
        assertEquals(1.0F, lasers.get(0).save().m_128457_("Power"));
        assertTrue(player.m_36335_().m_41519_(ModItems.SKY_BLASTER.get()));
        // During the cooldown a new use does not start drawing.
        player.useItem(InteractionHand.MAIN_HAND);
        assertFalse(player.m_6117_());
    }

    @Test
    void drawingNarrowsTheClientsFieldOfView() {
        hold(mc.f_91074_, ModItems.SKY_BLASTER);
        mc.f_91074_.useItem(InteractionHand.MAIN_HAND);
        for (int i = 0; i < 20; i++) mc.tick();
        // A 20-tick draw on the client scales a field of view of 70 by 0.45, to 31.5.
        assertEquals(70 * 0.45, mc.f_91063_.getFov(70), 1e-4);
    }

    @Test
    void theLaserCarvesItsPathKillsWhatIsInItAndBoresTheColumnWhereItEnds() {
        for (int x = 2; x <= 16; x++) {
            for (int y = -4; y <= 6; y++) {
                for (int z = -7; z <= 7; z++) level.setBlock(new BlockPos(x, y, z), Blocks.STONE.defaultBlockState());
            }
        }
        // A block of f_50752_ at x 7, on the laser's path, must survive the pass.
        level.setBlock(new BlockPos(7, 1, 0), Blocks.f_50752_.defaultBlockState());
        Mob mob = spawn(12.5, 0.5);
        player.m_6034_(0.5, 0, 0.5);
        player.m_146922_(-90); // facing +X
        fire(20);
        tick(1); // the laser runs from x 0.5 to 14 at y 1.38

        // The cut reaches the block at z 5 to the side of the path but not the one at z 6.
        assertTrue(level.m_8055_(new BlockPos(10, 1, 5)).m_60795_());
        assertSame(Blocks.STONE, level.m_8055_(new BlockPos(10, 1, 6)).block());
        assertSame(Blocks.f_50752_, level.m_8055_(new BlockPos(7, 1, 0)).block());
        assertFalse(mob.m_6084_());
        assertTrue(player.m_6084_());

        // after 160 ticks at 13.5 blocks a tick, it ends at x 2160.5
        BlockPos top = new BlockPos(2160, 319, 0), bottom = new BlockPos(2160, -63, 0);
        // edge lies 10 blocks past the end column at x 2160 and is cleared, while outside at 11 is
        // not; top and bottom sit at y 319 and -63.
        BlockPos edge = new BlockPos(2170, 100, 0), outside = new BlockPos(2171, 100, 0);
        for (BlockPos pos : List.of(top, bottom, edge, outside)) level.setBlock(pos, Blocks.STONE.defaultBlockState());
        // With the tick above, 159 ticks have passed since release and the column still stands;
        // the 160th bores it.
        tick(158);
        assertSame(Blocks.STONE, level.m_8055_(top).block());
        tick(1);
        for (BlockPos pos : List.of(top, bottom, edge)) assertTrue(level.m_8055_(pos).m_60795_());
        assertSame(Blocks.STONE, level.m_8055_(outside).block());
    }

    @Test
    void aLaserKeepsItsPowerAgeAndOwnerThroughASaveAndLoad() {
        Entity laser = fire(10).get(0);
        tick(3);
        LaserBeamEntity loaded = ModEntities.LASER_BEAM.get().create(level);
        loaded.load(laser.save());
        CompoundTag saved = loaded.save();
        // The power of a 10-tick draw comes from PribeMexItem.getLaserPower(10); Life 3 counts the
        // three ticks run before saving.
        assertEquals(PribeMexItem.getLaserPower(10), saved.m_128457_("Power"));
        assertEquals(3, saved.m_128451_("Life"));
        // The owner is resolved again to the same player object.
        assertSame(player, loaded.m_19749_());
    }
}
