/*
 * Stand-in for the auto image slider library, which no registry here serves: only the members that
 * the app calls. SliderView draws no indicator.
 */
package com.smarteist.autoimageslider.IndicatorView.animation.type;

/**
 * The library defines more types.
 */
public enum IndicatorAnimationType {
    WORM
}
