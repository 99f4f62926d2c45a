// Stand-in for LLibrary's IAnimatedEntity, written from this mod's calls: an entity that plays one
// Animation at a time and counts its tick.
package net.ilexiconn.llibrary.server.animation;

public interface IAnimatedEntity {
    /** The animation an entity plays when it plays none; it lasts 0 ticks. */
    Animation NO_ANIMATION = Animation.create(0);

    int getAnimationTick();

    void setAnimationTick(int tick);

    Animation getAnimation();

    void setAnimation(Animation animation);

    /** The animations the entity can play; a message names one by its index here. */
    Animation[] getAnimations();
}
