/*
 * Checks what loading the mod registers. The four items are under the pribemex namespace and in
 * this order. The same four sit in creative tab f_256797_, and none in TOOLS_AND_UTILITIES. It
 * also checks the laser_beam entity type, the skin capability, one key mapping named
 * key.pribemex.toggle_drain, and a LaserBeamRenderer for the laser.
 */
package com.pribemex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.pribemex.client.LaserBeamRenderer;
import com.pribemex.entity.ModEntities;
import com.pribemex.item.ModItems;
import com.pribemex.skin.ModSkinCapabilities;

import java.util.List;
import java.util.stream.Stream;

import net.minecraft.client.KeyMapping;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.Test;

class LoadTest extends PlayTest {

    @Test
    void loadingRegistersTheItemsInTheCombatTabTheLaserTheSkinCapabilityTheKeyAndTheRenderer() {
        List<Object> items = Stream.of("sky_blaster", "lapis_sword", "life_stealer", "skin_sword")
                .map(name -> (Object) ForgeRegistries.ITEMS.getValue(new ResourceLocation("pribemex", name))).toList();
        assertEquals(List.of(ModItems.SKY_BLASTER.get(), ModItems.LAPIS_SWORD.get(), ModItems.LIFE_STEALER.get(),
                ModItems.SKIN_SWORD.get()), items);
        assertEquals(items, MOD.creativeTabs().get(CreativeModeTabs.f_256797_));
        assertEquals(List.of(), MOD.creativeTabs().get(CreativeModeTabs.TOOLS_AND_UTILITIES));

        assertSame(ModEntities.LASER_BEAM.get(), ForgeRegistries.ENTITY_TYPES.getValue(new ResourceLocation("pribemex", "laser_beam")));
        assertTrue(ModSkinCapabilities.SKIN_OVERRIDE.isRegistered());
        assertEquals(List.of("key.pribemex.toggle_drain"), MOD.keyMappings().stream().map(KeyMapping::getName).toList());
        // create(null) builds the renderer with no context; only the class of the result is
        // checked.
        assertInstanceOf(LaserBeamRenderer.class, MOD.entityRenderers().get(ModEntities.LASER_BEAM.get()).create(null));
    }
}
