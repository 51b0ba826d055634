/*
 * Wraps a Dialog that holds only a platform spinner; showDialog and hideDialog map straight to the
 * dialog.
 */
package com.qualadex.Classes;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

/**
 * A modal spinner dialog shown while a request runs.
 */
public class ProgressBar {
    Dialog dialog;

    public ProgressBar(Context context) {
        dialog = new Dialog(context);
        dialog.setContentView(new android.widget.ProgressBar(context));
        // Not cancelable, so Back cannot close it, and every request path must call hideDialog.
        dialog.setCancelable(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public void showDialog() {
        dialog.show();
    }

    public void hideDialog() {
        dialog.dismiss();
    }
}
