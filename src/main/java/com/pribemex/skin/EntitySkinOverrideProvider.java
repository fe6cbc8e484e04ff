/*
 * Gives an entity one EntitySkinOverride. getCapability exposes it lazily, and only for
 * SKIN_OVERRIDE. Both NBT methods delegate to that same instance, so the saved state and the state
 * that other code queries stay in step.
 */
package com.pribemex.skin;

import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ICapabilitySerializable;
import net.minecraftforge.common.util.LazyOptional;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class EntitySkinOverrideProvider implements ICapabilitySerializable<CompoundTag> {
    private final EntitySkinOverride override = new EntitySkinOverride();
    private final LazyOptional<IEntitySkinOverride> optional = LazyOptional.of(() -> override);

    @NotNull
    @Override
    public <T> LazyOptional<T> getCapability(@NotNull Capability<T> cap, @Nullable Direction side) {
        // orEmpty hands back the wrapped instance when cap is SKIN_OVERRIDE and an empty optional
        // for any other capability; side is never consulted.
        return ModSkinCapabilities.SKIN_OVERRIDE.orEmpty(cap, optional);
    }

    @Override
    public CompoundTag serializeNBT() {
        return override.serializeNBT();
    }

    @Override
    public void deserializeNBT(CompoundTag tag) {
        override.deserializeNBT(tag);
    }
}
