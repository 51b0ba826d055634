/*
 * Logs out as soon as the fragment is created, through HomePageActivity's static context field,
 * before any view exists.
 */
package com.qualadex.NavigationPackage;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.qualadex.Activity.HomePageActivity;

/**
 * The drawer's nav_logout destination: asks HomePageActivity to log out.
 */
public class LogoutFragment extends Fragment {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        HomePageActivity.context.logout();
    }
}
