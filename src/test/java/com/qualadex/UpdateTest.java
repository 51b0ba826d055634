/*
 * Checks that home still loads without the Play Store, and that a broadcast reporting a downloaded
 * update makes the app show an install prompt.
 */
package com.qualadex;

import android.content.Intent;
import android.view.View;

import com.google.android.play.core.install.model.InstallStatus;
import com.qualadex.Activity.HomePageActivity;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

/**
 * Play Core keeps its listener registry for the life of the process, bound to the first
 * application it saw; a graphics mode of its own gives this class a sandbox, and so an application,
 * of its own.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class UpdateTest extends AppTest {

    @Test
    public void withoutPlayStoreHomeStillLoadsAndADownloadedUpdateOffersInstall() throws Exception {
        HomePageActivity home = home("101");
        // The broadcast mirrors Play Core's install-status intent for this package with status
        // DOWNLOADED, which is what the listener the app registered receives.
        Intent downloaded = new Intent("com.google.android.play.core.install.ACTION_INSTALL_STATUS");
        downloaded.putExtra("package.name", "com.qualadex");
        downloaded.putExtra("install.status", InstallStatus.DOWNLOADED);
        home.sendBroadcast(downloaded);
        View content = home.findViewById(android.R.id.content);
        // The prompt is found by its visible texts anywhere under the content view.
        waitFor(() -> shows(content, "New App is Ready") && shows(content, "Install"));
    }
}
