// Stand-in for Forge 1.12.2's PotionEvent and its added, remove and expiry events, posted by EntityLivingBase's effect handling.
package net.minecraftforge.event.entity.living;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraftforge.fml.common.eventhandler.Cancelable;

public class PotionEvent extends LivingEvent {
    private final PotionEffect effect;

    public PotionEvent(EntityLivingBase living, PotionEffect effect) {
        super(living);
        this.effect = effect;
    }

    public PotionEffect getPotionEffect() {
        return effect;
    }

    /** Posted when an effect is added or replaced; the old one is null when there was none. */
    public static class PotionAddedEvent extends PotionEvent {
        private final PotionEffect oldEffect;

        public PotionAddedEvent(EntityLivingBase living, PotionEffect oldEffect, PotionEffect newEffect) {
            super(living, newEffect);
            this.oldEffect = oldEffect;
        }

        public PotionEffect getOldPotionEffect() {
            return oldEffect;
        }
    }

    /** Posted when an effect is taken off before its time; canceling keeps it. */
    @Cancelable
    public static class PotionRemoveEvent extends PotionEvent {
        private final Potion potion;

        public PotionRemoveEvent(EntityLivingBase living, Potion potion, PotionEffect effect) {
            super(living, effect);
            this.potion = potion;
        }

        public Potion getPotion() {
            return potion;
        }
    }

    /** Posted when an effect runs out. */
    public static class PotionExpiryEvent extends PotionEvent {
        public PotionExpiryEvent(EntityLivingBase living, PotionEffect effect) {
            super(living, effect);
        }
    }
}
