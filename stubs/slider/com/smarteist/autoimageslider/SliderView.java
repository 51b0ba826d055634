/*
 * Stand-in for the auto image slider library, which no registry here serves: only the members that
 * the app calls. It shows the adapter's current slide and, while auto-cycling, moves to the next one
 * every scrollTimeInSec seconds (direction 2 goes back and forth, any other forward, wrapping).
 * It draws no indicator and no transform animation: their setters do nothing.
 */
package com.smarteist.autoimageslider;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.smarteist.autoimageslider.IndicatorView.animation.type.IndicatorAnimationType;

/**
 * Unlike the library's slider, this FrameLayout handles no touch, so slides can't be swiped; each
 * showCurrent rebuilds the one visible slide, and run reposts itself even with a single slide.
 */
public class SliderView extends FrameLayout implements Runnable {
    private SliderViewAdapter<?> adapter;
    private int current, step = 1, direction, scrollTimeInSec = 2;

    public SliderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSliderAdapter(SliderViewAdapter<?> adapter) {
        this.adapter = adapter;
        adapter.sliderView = this;
        showCurrent();
    }

    void showCurrent() {
        removeAllViews();
        int count = adapter.getCount();
        if (count > 0) {
            current = Math.min(current, count - 1);
            addView(adapter.createSlide(this, current));
        }
    }

    public void setIndicatorAnimation(IndicatorAnimationType indicatorAnimation) {
    }

    public void setSliderTransformAnimation(SliderAnimations transformAnimation) {
    }

    public void setAutoCycleDirection(int direction) {
        this.direction = direction;
    }

    public void setIndicatorSelectedColor(int color) {
    }

    public void setIndicatorUnselectedColor(int color) {
    }

    public void setScrollTimeInSec(int scrollTimeInSec) {
        this.scrollTimeInSec = scrollTimeInSec;
    }

    public void startAutoCycle() {
        removeCallbacks(this);
        postDelayed(this, scrollTimeInSec * 1000L);
    }

    @Override
    public void run() {
        int count = adapter == null ? 0 : adapter.getCount();
        if (count > 1) {
            if (direction == 2 && (current + step < 0 || current + step >= count)) {
                step = -step;
            }
            current = (current + step + count) % count;
            showCurrent();
        }
        postDelayed(this, scrollTimeInSec * 1000L);
    }
}
