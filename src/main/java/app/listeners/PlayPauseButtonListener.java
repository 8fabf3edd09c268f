package app.listeners;

import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import com.bridarex.bridarex.PlayerActivity;

import java.util.List;

import com.google.android.exoplayer2.ExoPlayer;
import android.util.Log;



/**
 * Every click asks the player to play; this listener never pauses, and the buttons are then set
 * from the resulting playing state.
 */
public final class PlayPauseButtonListener implements android.view.View.OnClickListener {
    public final String[] $audioUrls;
    public final String $albumTitle;
    public final ArrayAdapter $arrayAdapter;
    public final List $trackNames;
    public final ImageView $pauseButton;
    public final ImageView $playButton;
    public final PlayerActivity activity;

    public PlayPauseButtonListener(ArrayAdapter arrayAdapter, PlayerActivity playerActivity, ImageView imageView, ImageView imageView2, String[] objectRef, String str, List list) {
        this.$arrayAdapter = arrayAdapter;
        this.activity = playerActivity;
        this.$pauseButton = imageView;
        this.$playButton = imageView2;
        this.$audioUrls = objectRef;
        this.$albumTitle = str;
        this.$trackNames = list;
    }

    @Override
    public final void onClick(View view) {
        ArrayAdapter arrayAdapter = this.$arrayAdapter;
        PlayerActivity this$0 = this.activity;
        ImageView $pauseButton = this.$pauseButton;
        ImageView $playButton = this.$playButton;
        String[] $audioUrls = this.$audioUrls;
        String $albumTitle = this.$albumTitle;
        List $trackNames = this.$trackNames;
        PlayerActivity.updateMediaNotification2(this$0, $audioUrls, $albumTitle, $trackNames);
        if (arrayAdapter != null) {
            Log.d("Testes - PlayerActivity", "playPauseButton 1 " + arrayAdapter.getCount() + " items");
        }
        // playback state 1 is idle, 4 is ended
        ExoPlayer player = this$0.exoPlayer;
        // Playback state 1 needs prepare() before it can play.
        if (player.getPlaybackState() == 1) {
            ExoPlayer player2 = this$0.exoPlayer;
            player2.prepare();
            ExoPlayer player3 = this$0.exoPlayer;
            player3.setPlayWhenReady(true);
        } else {
            ExoPlayer player4 = this$0.exoPlayer;
            if (player4.getPlaybackState() == 4) {
                ExoPlayer playerBase = this$0.exoPlayer;
                // An ended player is moved back to position 0 before playing again.
                playerBase.seekTo(0L);
                ExoPlayer player5 = this$0.exoPlayer;
                player5.setPlayWhenReady(true);
            } else {
                ExoPlayer player6 = this$0.exoPlayer;
                // Both branches request playback, so a player that is already playing keeps
                // playing.
                if (player6.isPlaying()) {
                    ExoPlayer player7 = this$0.exoPlayer;
                    player7.setPlayWhenReady(true);
                } else {
                    ExoPlayer player8 = this$0.exoPlayer;
                    player8.setPlayWhenReady(true);
                }
            }
        }
        ExoPlayer player9 = this$0.exoPlayer;
        // The request is read back, not isPlaying: right after prepare() the player is not ready
        // yet, and the views show the playback that was asked for.
        if (player9.getPlayWhenReady()) {
            // While playing, $pauseButton is gone and $playButton is visible.
            $pauseButton.setVisibility(8);
            $playButton.setVisibility(0);
            return;
        }
        $pauseButton.setVisibility(0);
        $playButton.setVisibility(8);
    }
}
