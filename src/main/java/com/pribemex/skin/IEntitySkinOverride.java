/*
 * Contract for the per-entity ram-skin flag, which is persisted as an NBT compound.
 */
package com.pribemex.skin;

import net.minecraft.nbt.CompoundTag;
import net.minecraftforge.common.util.INBTSerializable;

public interface IEntitySkinOverride extends INBTSerializable<CompoundTag> {
    boolean hasRamSkin();

    void setRamSkin(boolean value);
}
