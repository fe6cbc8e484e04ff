/*
 * Keeps one ram-skin flag per entity and turns it into an NBT compound and back, so the flag can
 * be stored with the entity and restored from it.
 */
package com.pribemex.skin;

import net.minecraft.nbt.CompoundTag;
import net.minecraftforge.common.capabilities.AutoRegisterCapability;

@AutoRegisterCapability
public class EntitySkinOverride implements IEntitySkinOverride {
    private boolean ramSkin;

    @Override
    public boolean hasRamSkin() {
        return ramSkin;
    }

    @Override
    public void setRamSkin(boolean value) {
        this.ramSkin = value;
    }

    @Override
    public CompoundTag serializeNBT() {
        CompoundTag tag = new CompoundTag();
        // The key here must match the one read in deserializeNBT, or a saved flag would load back
        // under the wrong key.
        tag.m_128379_("RamSkin", ramSkin);
        return tag;
    }

    @Override
    public void deserializeNBT(CompoundTag tag) {
        this.ramSkin = tag.m_128471_("RamSkin");
    }
}
