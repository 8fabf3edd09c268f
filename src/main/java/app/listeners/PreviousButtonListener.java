/*
 * Steps back one track with wraparound. It updates the activity's current index, seeks the player
 * there, starts playback, and shows the pause button. It then refreshes the title text and the
 * media notification.
 */
package app.listeners;

import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bridarex.bridarex.PlayerActivity;
import com.bridarex.bridarex.R;

import java.util.List;

import android.util.Log;



public final class PreviousButtonListener implements android.view.View.OnClickListener {
    public final ArrayAdapter arrayAdapter;
    public final String albumTitle;
    public final String[] audioUrls;
    public final List trackNames;
    public final ImageView playButton;
    public final ImageView pauseButton;
    public final TextView titleView;
    public final PlayerActivity activity;

    public PreviousButtonListener(ArrayAdapter arrayAdapter, PlayerActivity activity, String[] audioUrls, ImageView playButton, ImageView pauseButton, TextView titleView, String albumTitle, List trackNames) {
        this.arrayAdapter = arrayAdapter;
        this.activity = activity;
        this.audioUrls = audioUrls;
        this.playButton = playButton;
        this.pauseButton = pauseButton;
        this.titleView = titleView;
        this.albumTitle = albumTitle;
        this.trackNames = trackNames;
    }

    @Override
    public final void onClick(View view) {
        ArrayAdapter arrayAdapter = this.arrayAdapter;
        PlayerActivity activity = this.activity;
        String[] audioUrls = this.audioUrls;
        ImageView playButton = this.playButton;
        ImageView pauseButton = this.pauseButton;
        TextView titleView = this.titleView;
        String albumTitle = this.albumTitle;
        List trackNames = this.trackNames;
        if (arrayAdapter != null) {
            Log.d("Testes - PlayerActivity", "prevButton 1 " + arrayAdapter.getCount() + " items");
        }
        // The decrement is stored before the null check, so with audioUrls null the index still
        // drops by one on each click and nothing else happens.
        int i = activity.currentTrackIndex - 1;
        activity.currentTrackIndex = i;
        if (audioUrls != null) {
            // wrap around to the last track
            if (i < 0) {
                // Example: with 5 tracks, index 0 becomes -1 and is wrapped to 4. Only the lower
                // bound needs handling, because a decrement from a valid index cannot exceed the
                // end.
                activity.currentTrackIndex = audioUrls.length - 1;
            }
            activity.exoPlayer.seekTo(activity.currentTrackIndex, 0L);
            activity.exoPlayer.setPlayWhenReady(true);
            // The buttons are set straight to the playing layout rather than read back from the
            // player, since playback was just requested.
            playButton.setVisibility(View.GONE);
            pauseButton.setVisibility(View.VISIBLE);
            String string = activity.getString(R.string.album_title_text);
            // trackNames is indexed with the same index as audioUrls, so it needs an entry for
            // every track.
            String format = String.format(string, albumTitle, trackNames != null ? (String) trackNames.get(activity.currentTrackIndex) : null);
            titleView.setText(format);
            // The notification is refreshed last, after the index and the seek, so it is built
            // from the new track.
            PlayerActivity.updateMediaNotification2(activity, audioUrls, albumTitle, trackNames);
        }
    }
}
