package com.pribemex.item;

import net.minecraft.world.item.Item;

// Gives what a player hits with it the Ram skin; see SkinSwordEvents.
public class SkinSwordItem extends Item {

    public SkinSwordItem() {
        super(new Item.Properties().m_41487_(1));
    }
}
