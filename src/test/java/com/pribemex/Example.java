/*
 * A plain main that loads the mod as a client and prints each creative tab's item classes, then
 * plays the four items once in one world and prints what each did, with no assertions. The static
 * level and player are set by startWorld at the top of main, and the helpers wall, mob, hold and
 * tick all read them, so nothing may call a helper before that. The steps share one player and one
 * set of mobs and run in order: Sky Blaster into a stone wall, Lapis Sword on first twice then
 * second, Life Stealer on host, Skin Sword on ram.
 */
package com.pribemex;

import com.mojang.blaze3d.vertex.PoseStack;
import com.pribemex.entity.LaserBeamEntity;
import com.pribemex.item.ModItems;
import com.pribemex.skin.ModSkinCapabilities;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderPlayerEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.registries.RegistryObject;

/** The host's part: loads the mod as a client with its integrated server, builds a small world and plays each item once. */
public class Example {
    private static final Minecraft MC = Minecraft.m_91087_();
    private static ServerLevel level;
    private static ServerPlayer player;

    public static void main(String[] args) throws Exception {
        ModLoader.LoadedMod mod = ModLoader.load(Dist.CLIENT);
        mod.creativeTabs().forEach((tab, items) -> System.out.println("Creative tab " + tab.location() + ": "
                + items.stream().map(item -> item.getClass().getSimpleName()).toList()));
        player = MC.startWorld("Steve");
        level = MC.serverLevel;
        // wall(true) places the stone and returns its count: 5 x 11 x 15 = 825 positions over x
        // 4..8, y -4..6, z -7..7, kept to work out how much is carved later.
        int wall = wall(true);
        // inWall stands at x 6.5, inside the wall, so the output shows whether the laser kills
        // what is in its path; the other mobs are at negative x, behind a player that faces +X.
        Mob inWall = mob(6.5, 0.5), first = mob(-10, -3), second = mob(-10, 3), host = mob(-14, 0), ram = mob(-10, 6);

        hold(ModItems.SKY_BLASTER);
        player.m_6034_(0.5, 0, 0.5);
        // Yaw -90 faces +X, toward the wall, as SkyBlasterTest notes for the same setup.
        player.m_146922_(-90);
        player.useItem(InteractionHand.MAIN_HAND);
        // 20 ticks is the draw that SkyBlasterTest expects to fire a full-power laser; a 4-tick
        // draw fires nothing.
        tick(20);
        player.releaseUsingItem();
        // The laser is looked up right after release within 9 blocks of the origin; get(0) fails
        // if no laser spawned.
        Entity laser = level.m_6249_(null, new AABB(-9, -9, -9, 9, 9, 9), e -> e instanceof LaserBeamEntity).get(0);
        System.out.println("Sky Blaster: laser of power " + laser.save().m_128457_("Power"));
        // 160 ticks matches the flight that SkyBlasterTest traces, at 13.5 blocks a tick.
        tick(160);
        // The original count minus the recount is the number of wall positions the laser turned to
        // air.
        System.out.println("  blocks carved from the wall: " + (wall - wall(false)) + " of " + wall + "; mob in the wall alive: "
                + inWall.m_6084_() + "; laser gone: " + laser.m_213877_());

        hold(ModItems.LAPIS_SWORD);
        // LapisSwordTest expects this value to rise on a repeated hit against one target (0.57
        // then 0.79) and to drop back to 0.57 on a new target.
        for (Mob target : new Mob[] { first, first, second }) {
            player.m_5706_(target);
            System.out.println("Lapis Sword hit: upward speed " + target.m_20184_().f_82480_);
        }

        hold(ModItems.LIFE_STEALER);
        player.m_5706_(host);
        System.out.println("Life Stealer: riding the mob " + (player.m_20202_() == host) + ", invisible " + player.isInvisible()
                + ", mob AI off " + host.m_21525_());
        // Turns the client player to yaw 90 and holds its up key for 20 client and server ticks;
        // LifeStealerTest expects this to walk the host toward -X.
        MC.f_91074_.m_146922_(90);
        MC.f_91074_.f_108618_.f_108568_ = true;
        for (int i = 0; i < 20; i++) {
            MC.tick();
            level.tick();
        }
        MC.f_91074_.f_108618_.f_108568_ = false;
        System.out.println("  after 20 ticks walking: mob at " + host.m_20182_() + ", mob health " + host.getHealth());
        // The key is pressed twice, so drain is back where it started, enabled, when the item is
        // used below.
        mod.keyMappings().get(0).click();
        MC.tick();
        System.out.println("  drain key: \"" + player.lastMessage.getString() + "\"");
        mod.keyMappings().get(0).click();
        MC.tick();
        System.out.println("  drain key: \"" + player.lastMessage.getString() + "\"");
        // LifeStealerTest expects using the item while riding to take 6 health from the host and
        // eject the rider.
        player.useItem(InteractionHand.MAIN_HAND);
        System.out.println("  consumed: mob health " + host.getHealth() + ", still riding " + player.m_20159_());

        // A client copy is put under ram's id before the hit, so the client result shows whether
        // the skin reaches an entity that clients already hold.
        Mob ramCopy = EntityType.ZOMBIE.create(MC.f_91073_);
        MC.f_91073_.putEntity(ram.m_19879_(), ramCopy);
        hold(ModItems.SKIN_SWORD);
        player.m_5706_(ram);
        System.out.println("Skin Sword: Ram skin on the server " + ModSkinCapabilities.hasRamSkin(ram) + ", on the client "
                + ModSkinCapabilities.hasRamSkin(ramCopy));
        MinecraftForge.EVENT_BUS.addListener((RenderPlayerEvent.Pre event) -> System.out.println("  drawn as a player with "
                + event.getRenderer().m_5478_((AbstractClientPlayer) event.getEntity())));
        // A bare mob renderer whose own drawing step only prints; SkinSwordTest expects a
        // ram-skinned mob to be drawn through the player path instead, which the listener above
        // prints.
        new LivingEntityRenderer<Mob, Object>(null) {
            @Override
            public ResourceLocation m_5478_(Mob entity) { return null; }

            @Override
            protected void m_7546_(Mob entity, PoseStack poseStack, float partialTick) { System.out.println("  drawn as itself"); }
        }.m_7392_(ramCopy, 0, 1, new PoseStack(), null, 0);
    }

    /** Builds the stone wall, or counts what is left of it. */
    private static int wall(boolean build) {
        // The same box is walked whether building or counting; when building, each block is set
        // before it is read, so the build returns the full 825.
        int stone = 0;
        for (int x = 4; x <= 8; x++) {
            for (int y = -4; y <= 6; y++) {
                for (int z = -7; z <= 7; z++) {
                    if (build) level.setBlock(new BlockPos(x, y, z), Blocks.STONE.defaultBlockState());
                    stone += level.m_8055_(new BlockPos(x, y, z)).m_60795_() ? 0 : 1;
                }
            }
        }
        return stone;
    }

    private static Mob mob(double x, double z) {
        Mob mob = EntityType.ZOMBIE.create(level);
        mob.m_6034_(x, 0, z);
        mob.m_6853_(true);
        level.m_7967_(mob);
        return mob;
    }

    private static void hold(RegistryObject<Item> item) {
        player.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(item.get()));
    }

    private static void tick(int ticks) {
        for (int i = 0; i < ticks; i++) level.tick();
    }
}
