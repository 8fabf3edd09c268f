/*
 * Pauses playback in PlayerActivity. It first refreshes the media notification with the album's
 * URLs, title and track names. It then stops the activity's shared ExoPlayer and swaps the pause
 * button for the play button. All references are fixed at construction.
 */
package app.listeners;

import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import com.bridarex.bridarex.PlayerActivity;

import java.util.List;

import android.util.Log;



public final class PauseButtonListener implements android.view.View.OnClickListener {
    public final String[] audioUrls;
    public final String albumTitle;
    public final ArrayAdapter arrayAdapter;
    public final List trackNames;
    public final ImageView pauseButton;
    public final ImageView playButton;
    public final PlayerActivity activity;

    public PauseButtonListener(ArrayAdapter arrayAdapter, PlayerActivity activity, ImageView pauseButton, ImageView playButton, String[] audioUrls, String albumTitle, List trackNames) {
        this.arrayAdapter = arrayAdapter;
        this.activity = activity;
        this.pauseButton = pauseButton;
        this.playButton = playButton;
        this.audioUrls = audioUrls;
        this.albumTitle = albumTitle;
        this.trackNames = trackNames;
    }

    @Override
    public final void onClick(View view) {
        ArrayAdapter arrayAdapter = this.arrayAdapter;
        PlayerActivity activity = this.activity;
        ImageView pauseButton = this.pauseButton;
        ImageView playButton = this.playButton;
        String[] audioUrls = this.audioUrls;
        String albumTitle = this.albumTitle;
        List trackNames = this.trackNames;
        PlayerActivity.updateMediaNotification2(activity, audioUrls, albumTitle, trackNames);
        // The adapter may be null; only this debug log depends on it, and the pause below runs
        // either way.
        if (arrayAdapter != null) {
            Log.d("Testes - PlayerActivity", "pauseButton 1 " + arrayAdapter.getCount() + " items");
        }
        activity.exoPlayer.pause();
        activity.exoPlayer.setPlayWhenReady(false);
        // Hides the pause button and shows the play button.
        pauseButton.setVisibility(View.GONE);
        playButton.setVisibility(View.VISIBLE);
    }
}
