/*
 * Feeds banner images into an auto image slider. renewItems swaps the banner list, and each slide
 * is a bare ImageView created in code and filled by Glide from the banner's URL.
 */
package com.qualadex.AdapterClasses;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.qualadex.Models.BannerModel;
import com.smarteist.autoimageslider.SliderViewAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * One banner image per slide, loaded from the banner's URL.
 */
public class SliderAdapterExample extends SliderViewAdapter<SliderAdapterExample.Holder> {
    Context context;
    /**
     * Starts empty, so getCount is 0 and the slider shows nothing until renewItems is called.
     */
    List<BannerModel> bannerList = new ArrayList<>();

    public SliderAdapterExample(Context context) {
        this.context = context;
    }

    public void renewItems(List<BannerModel> bannerList) {
        this.bannerList = bannerList;
        notifyDataSetChanged();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent) {
        ImageView imageView = new ImageView(parent.getContext());
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new Holder(imageView);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        // Glide loads asynchronously and replaces the image when a recycled holder is bound to a
        // different banner.
        Glide.with(context).load(bannerList.get(position).getBanner_image()).into(holder.imageView);
    }

    @Override
    public int getCount() {
        return bannerList.size();
    }

    public static class Holder extends SliderViewAdapter.ViewHolder {
        ImageView imageView;

        public Holder(View itemView) {
            super(itemView);
            // The cast holds because onCreateViewHolder always passes a plain ImageView as the
            // item view.
            imageView = (ImageView) itemView;
        }
    }
}
