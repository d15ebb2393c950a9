package com.evrolor.sofiacarsononekiss.anim;

/**
 * 8000 ms per turn is 360 / 8 = 45 degrees a second.
 */
public final class AnimConstants {
    // One turn of the spinning image, in milliseconds.
    public static final long DURATION = 8000;
}
