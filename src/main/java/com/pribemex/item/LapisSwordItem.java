package com.pribemex.item;

import net.minecraft.world.item.Item;

// Launches what a player hits with it; see LapisSwordEvents.
public class LapisSwordItem extends Item {

    public LapisSwordItem() {
        super(new Item.Properties().m_41487_(1));
    }
}
