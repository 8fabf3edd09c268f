package app.listeners;

import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import com.bridarex.bridarex.PlayerActivity;

import java.util.List;

import com.google.android.exoplayer2.ExoPlayer;
import android.util.Log;



/**
 * Pauses playback and swaps which of the two button views is visible.
 */
public final class PauseButtonListener implements android.view.View.OnClickListener {
    public final String[] $audioUrls;
    public final String $albumTitle;
    public final ArrayAdapter $arrayAdapter;
    public final List $trackNames;
    public final ImageView $pauseButton;
    public final ImageView $playButton;
    public final PlayerActivity activity;

    public PauseButtonListener(ArrayAdapter arrayAdapter, PlayerActivity playerActivity, ImageView imageView, ImageView imageView2, String[] objectRef, String str, List list) {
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
        // The media notification is updated before the player is paused.
        PlayerActivity.updateMediaNotification2(this$0, $audioUrls, $albumTitle, $trackNames);
        if (arrayAdapter != null) {
            Log.d("Testes - PlayerActivity", "pauseButton 1 " + arrayAdapter.getCount() + " items");
        }
        ExoPlayer player = this$0.exoPlayer;
        player.pause();
        ExoPlayer player2 = this$0.exoPlayer;
        player2.setPlayWhenReady(false);
        // Visibility 8 is GONE and 0 is VISIBLE: this hides $pauseButton and shows $playButton.
        $pauseButton.setVisibility(8);
        $playButton.setVisibility(0);
    }
}
