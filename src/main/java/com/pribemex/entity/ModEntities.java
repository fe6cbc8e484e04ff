/*
 * Declares the mod's entity types in a Forge deferred register under the "pribemex" namespace;
 * register(bus) must be called with the mod event bus so the queued entries are built when Forge
 * fires its registry events.
 */
package com.pribemex.entity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModEntities {
    public static final DeferredRegister<EntityType<?>> ENTITIES =
        DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, "pribemex");

    /**
     * The builder lambda is only a supplier, so the laser beam type is created during registration
     * rather than when this class loads.
     */
    public static final RegistryObject<EntityType<LaserBeamEntity>> LASER_BEAM =
        ENTITIES.register("laser_beam",
            () -> EntityType.Builder.<LaserBeamEntity>m_20704_(LaserBeamEntity::new, MobCategory.MISC)
                .m_20699_(1.5f, 1.5f)
                .m_20702_(128).m_20717_(1).m_20719_()
                .m_20712_("laser_beam"));

    public static void register(IEventBus bus) { ENTITIES.register(bus); }
}
