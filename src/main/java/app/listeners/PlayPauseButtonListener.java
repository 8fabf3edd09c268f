package app.listeners;

import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import com.bridarex.bridarex.PlayerActivity;

import java.util.List;

import logging.DebugLog;

import player.AudioPlayer;
import player.PlayerBase;

import runtime.ObjectRef;

/**
 * Every click asks the player to play; this listener never pauses, and the buttons are then set
 * from the resulting playing state.
 */
public final class PlayPauseButtonListener implements android.view.View.OnClickListener {
    public final ObjectRef $audioUrls;
    public final String $albumTitle;
    public final ArrayAdapter $arrayAdapter;
    public final List $trackNames;
    public final ImageView $pauseButton;
    public final ImageView $playButton;
    public final PlayerActivity activity;

    public PlayPauseButtonListener(ArrayAdapter arrayAdapter, PlayerActivity playerActivity, ImageView imageView, ImageView imageView2, ObjectRef objectRef, String str, List list) {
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
        ObjectRef $audioUrls = this.$audioUrls;
        String $albumTitle = this.$albumTitle;
        List $trackNames = this.$trackNames;
        PlayerActivity.updateMediaNotification2(this$0, $audioUrls, $albumTitle, $trackNames);
        if (arrayAdapter != null) {
            DebugLog.debug("Testes - PlayerActivity", "playPauseButton 1 " + arrayAdapter.getCount() + " items");
        }
        // playback state 1 is idle, 4 is ended
        AudioPlayer player = this$0.exoPlayer;
        // Playback state 1 needs prepare() before it can play.
        if (player.getPlaybackState() == 1) {
            AudioPlayer player2 = this$0.exoPlayer;
            player2.prepare();
            AudioPlayer player3 = this$0.exoPlayer;
            player3.setPlayWhenReady(true);
        } else {
            AudioPlayer player4 = this$0.exoPlayer;
            if (player4.getPlaybackState() == 4) {
                PlayerBase playerBase = this$0.exoPlayer;
                // An ended player is moved back to position 0 before playing again.
                playerBase.seekToPosition(0L, 5);
                AudioPlayer player5 = this$0.exoPlayer;
                player5.setPlayWhenReady(true);
            } else {
                AudioPlayer player6 = this$0.exoPlayer;
                // Both branches request playback, so a player that is already playing keeps
                // playing.
                if (player6.isPlaying()) {
                    AudioPlayer player7 = this$0.exoPlayer;
                    player7.setPlayWhenReady(true);
                } else {
                    AudioPlayer player8 = this$0.exoPlayer;
                    player8.setPlayWhenReady(true);
                }
            }
        }
        AudioPlayer player9 = this$0.exoPlayer;
        // isPlaying is read right after the request, so the views show the state at that moment,
        // not after playback actually starts.
        if (player9.isPlaying()) {
            // While playing, $pauseButton is gone and $playButton is visible.
            $pauseButton.setVisibility(8);
            $playButton.setVisibility(0);
            return;
        }
        $pauseButton.setVisibility(0);
        $playButton.setVisibility(8);
    }
}
