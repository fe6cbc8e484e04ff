/*
 * Gives the Ram skin to the victim of a player's hit with a SkinSwordItem as the weapon, using
 * ModSkinCapabilities.setRamSkin, and then plays a sound at the victim's position.
 */
package com.pribemex.event;

import com.pribemex.item.SkinSwordItem;
import com.pribemex.skin.ModSkinCapabilities;

import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

// A player's melee hit with a Skin Sword gives the target the Ram skin.
@Mod.EventBusSubscriber(modid = "pribemex")
public class SkinSwordEvents {

    @SubscribeEvent
    public static void onLivingHurt(LivingHurtEvent event) {
        if (event.getEntity().m_9236_().f_46443_) return;
        if (!(event.getSource().m_276093_(DamageTypes.f_268464_))) return;
        if (!(event.getSource().m_7639_() instanceof Player attacker)) return;
        var weapon = attacker.m_21205_();
        if (!(weapon.m_41720_() instanceof SkinSwordItem)) return;

        LivingEntity victim = event.getEntity();
        // Without this check, damage from the wielder to themself could give them the skin.
        if (victim == attacker) return; // do not self-transform

        // The flag is always set to true, so repeated hits re-apply the skin instead of toggling
        // it.
        ModSkinCapabilities.setRamSkin(victim, true);
        // The sound plays on every qualifying hit, even when the victim already has the skin.
        victim.m_9236_().m_5594_(null, victim.m_20183_(),
            net.minecraft.sounds.SoundEvents.f_11871_,
            net.minecraft.sounds.SoundSource.PLAYERS, 1f, 1.2f);
    }
}
