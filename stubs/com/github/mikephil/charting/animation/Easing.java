/*
 * Stand-in for the MPAndroidChart library (not served by any registry): the easing curve of an
 * animation; the stand-in does not animate.
 */
package com.github.mikephil.charting.animation;

public class Easing {

    public interface EasingFunction {
        float getInterpolation(float input);
    }

    public static final EasingFunction EaseInOutQuad = new EasingFunction() {
        @Override
        public float getInterpolation(float input) {
            input *= 2f;
            return input < 1f ? 0.5f * input * input : -0.5f * ((input - 1f) * (input - 3f) - 1f);
        }
    };
}
