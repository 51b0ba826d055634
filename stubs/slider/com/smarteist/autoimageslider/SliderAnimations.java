/*
 * Stand-in for the auto image slider library, which no registry here serves: only the members that
 * the app calls. SliderView draws no transform animation.
 */
package com.smarteist.autoimageslider;

/**
 * The library defines more transformations.
 */
public enum SliderAnimations {
    SIMPLETRANSFORMATION
}
