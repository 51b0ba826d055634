/*
 * Stand-in for the auto image slider library, which no registry here serves: only the members that
 * the app calls. The adapter makes one slide view at a time for its SliderView.
 */
package com.smarteist.autoimageslider;

import android.view.View;
import android.view.ViewGroup;

/**
 * Unlike the library's adapter, no holder is recycled: createSlide builds and binds a new one
 * every time.
 */
public abstract class SliderViewAdapter<VH extends SliderViewAdapter.ViewHolder> {
    SliderView sliderView;

    public abstract int getCount();

    public abstract VH onCreateViewHolder(ViewGroup parent);

    public abstract void onBindViewHolder(VH viewHolder, int position);

    /** Shows the data again in the slider this adapter is set on. */
    public void notifyDataSetChanged() {
        if (sliderView != null) {
            sliderView.showCurrent();
        }
    }

    View createSlide(ViewGroup parent, int position) {
        VH holder = onCreateViewHolder(parent);
        onBindViewHolder(holder, position);
        return holder.itemView;
    }

    public abstract static class ViewHolder {
        public final View itemView;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }
}
