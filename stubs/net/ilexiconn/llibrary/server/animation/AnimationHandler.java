// Stand-in for LLibrary's AnimationHandler, written from this mod's calls: advances an entity's
// animation tick each update and ends the animation when the tick reaches its duration; starts an
// animation on the server (the message to clients is not modelled: the server entity's state is
// what the game rules read).
package net.ilexiconn.llibrary.server.animation;

import net.minecraft.entity.Entity;

public enum AnimationHandler {
    INSTANCE;

    /** One tick of the entity's animation; called from the entity's update on both sides. */
    public <T extends Entity & IAnimatedEntity> void updateAnimations(T entity) {
        Animation animation = entity.getAnimation();
        if (animation == null) {
            entity.setAnimation(IAnimatedEntity.NO_ANIMATION);
            return;
        }
        if (animation == IAnimatedEntity.NO_ANIMATION) {
            return;
        }
        int tick = entity.getAnimationTick() + 1;
        if (tick >= animation.getDuration()) {
            entity.setAnimationTick(0);
            entity.setAnimation(IAnimatedEntity.NO_ANIMATION);
        } else {
            entity.setAnimationTick(tick);
        }
    }

    /** Starts the animation on the server entity; does nothing on a client world. */
    public <T extends Entity & IAnimatedEntity> void sendAnimationMessage(T entity, Animation animation) {
        if (entity.field_70170_p.field_72995_K) {
            return;
        }
        entity.setAnimation(animation);
    }
}
