/*
 * Declares the mod's items in a deferred register under the "pribemex" namespace. Each
 * RegistryObject is only a handle until register attaches ITEMS to an event bus and that bus runs
 * registration.
 */
package com.pribemex.item;

import net.minecraft.world.item.Item;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModItems {

    public static final DeferredRegister<Item> ITEMS =
            DeferredRegister.create(ForgeRegistries.ITEMS, "pribemex");

    /**
     * The sky blaster has no class of its own: it is a PribeMexItem built with properties given
     * m_41487_(1), the same call LifeStealerItem makes for itself.
     */
    public static final RegistryObject<Item> SKY_BLASTER = ITEMS.register("sky_blaster",
            () -> new PribeMexItem(new Item.Properties().m_41487_(1)));

    public static final RegistryObject<Item> LAPIS_SWORD = ITEMS.register("lapis_sword",
            LapisSwordItem::new);

    public static final RegistryObject<Item> LIFE_STEALER = ITEMS.register("life_stealer",
            LifeStealerItem::new);

    public static final RegistryObject<Item> SKIN_SWORD = ITEMS.register("skin_sword",
            SkinSwordItem::new);

    /**
     * Call this once with the mod event bus during setup; the handles above cannot be resolved
     * before then.
     */
    public static void register(IEventBus eventBus) {
        ITEMS.register(eventBus);
    }
}
