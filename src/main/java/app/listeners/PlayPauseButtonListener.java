/*
 * Starts or resumes playback in PlayerActivity's shared ExoPlayer. Each click refreshes the media
 * notification first. It then picks a start path from the player's state: idle is prepared, ended
 * is rewound, and any other state is simply asked to play. Finally it sets the play/pause buttons
 * from the player's play request. Fields are fixed at construction and may be null only where they
 * are null-checked.
 */
package app.listeners;

import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import com.bridarex.bridarex.PlayerActivity;

import java.util.List;

import com.google.android.exoplayer2.Player;
import android.util.Log;



public final class PlayPauseButtonListener implements android.view.View.OnClickListener {
    public final String[] audioUrls;
    public final String albumTitle;
    public final ArrayAdapter arrayAdapter;
    public final List trackNames;
    public final ImageView playButton;
    public final ImageView pauseButton;
    public final PlayerActivity activity;

    public PlayPauseButtonListener(ArrayAdapter arrayAdapter, PlayerActivity activity, ImageView playButton, ImageView pauseButton, String[] audioUrls, String albumTitle, List trackNames) {
        this.arrayAdapter = arrayAdapter;
        this.activity = activity;
        this.playButton = playButton;
        this.pauseButton = pauseButton;
        this.audioUrls = audioUrls;
        this.albumTitle = albumTitle;
        this.trackNames = trackNames;
    }

    @Override
    public final void onClick(View view) {
        ArrayAdapter arrayAdapter = this.arrayAdapter;
        PlayerActivity activity = this.activity;
        ImageView playButton = this.playButton;
        ImageView pauseButton = this.pauseButton;
        String[] audioUrls = this.audioUrls;
        String albumTitle = this.albumTitle;
        List trackNames = this.trackNames;
        PlayerActivity.updateMediaNotification2(activity, audioUrls, albumTitle, trackNames);
        // A null adapter only skips this log line.
        if (arrayAdapter != null) {
            Log.d("Testes - PlayerActivity", "playPauseButton 1 " + arrayAdapter.getCount() + " items");
        }
        // An idle player needs prepare() before it can play.
        if (activity.exoPlayer.getPlaybackState() == Player.STATE_IDLE) {
            activity.exoPlayer.prepare();
            activity.exoPlayer.setPlayWhenReady(true);
        } else {
            // In the ended state, seekTo(0L) rewinds the current media item to its start, so a
            // click replays the item instead of staying at its end.
            if (activity.exoPlayer.getPlaybackState() == Player.STATE_ENDED) {
                activity.exoPlayer.seekTo(0L);
                activity.exoPlayer.setPlayWhenReady(true);
            } else {
                // Both branches request playback the same way; whether the player was already
                // playing or paused, the result is playWhenReady true.
                if (activity.exoPlayer.isPlaying()) {
                    activity.exoPlayer.setPlayWhenReady(true);
                } else {
                    activity.exoPlayer.setPlayWhenReady(true);
                }
            }
        }
        // The request is read back, not isPlaying: right after prepare() the player is not ready
        // yet, and the views show the playback that was asked for.
        if (activity.exoPlayer.getPlayWhenReady()) {
            // While playing, the play button is gone and the pause button is visible.
            playButton.setVisibility(View.GONE);
            pauseButton.setVisibility(View.VISIBLE);
            return;
        }
        playButton.setVisibility(View.VISIBLE);
        pauseButton.setVisibility(View.GONE);
    }
}
