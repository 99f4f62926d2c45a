// Stand-in for LLibrary's Animation, written from this mod's calls: an animation is its duration in ticks.
package net.ilexiconn.llibrary.server.animation;

public class Animation {
    private final int duration;

    private Animation(int duration) {
        this.duration = duration;
    }

    public static Animation create(int duration) {
        return new Animation(duration);
    }

    public int getDuration() {
        return duration;
    }
}
