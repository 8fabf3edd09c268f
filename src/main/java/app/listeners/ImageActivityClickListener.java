/*
 * Hands each click on its view to ImageActivity.shareImageWithText for the activity passed to the
 * constructor.
 */
package app.listeners;

import android.view.View;

import com.bridarex.bridarex.ImageActivity;

public final class ImageActivityClickListener implements android.view.View.OnClickListener {
    public final ImageActivity activity;

    public ImageActivityClickListener(ImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        ImageActivity.shareImageWithText(this.activity);
    }
}
