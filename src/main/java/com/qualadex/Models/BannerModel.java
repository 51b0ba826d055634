/*
 * One slider banner, holding the image URL that Glide loads.
 */
package com.qualadex.Models;

public class BannerModel {
    private String banner_image;

    public String getBanner_image() { return banner_image; }
}
