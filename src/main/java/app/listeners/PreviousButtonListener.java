package app.listeners;

import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bridarex.bridarex.PlayerActivity;
import com.bridarex.bridarex.R;

import java.util.Arrays;
import java.util.List;

import com.google.android.exoplayer2.ExoPlayer;
import android.util.Log;



/**
 * Moves to the previous track, wrapping from the first to the last, and starts it.
 */
public final class PreviousButtonListener implements android.view.View.OnClickListener {
    public final ArrayAdapter $arrayAdapter;
    public final String $albumTitle;
    public final String[] $audioUrls;
    public final List $trackNames;
    public final ImageView $pauseButton;
    public final ImageView $playButton;
    public final TextView $titleView;
    public final PlayerActivity activity;

    public PreviousButtonListener(ArrayAdapter arrayAdapter, PlayerActivity playerActivity, String[] objectRef, ImageView imageView, ImageView imageView2, TextView textView, String str, List list) {
        this.$arrayAdapter = arrayAdapter;
        this.activity = playerActivity;
        this.$audioUrls = objectRef;
        this.$pauseButton = imageView;
        this.$playButton = imageView2;
        this.$titleView = textView;
        this.$albumTitle = str;
        this.$trackNames = list;
    }

    @Override
    public final void onClick(View view) {
        ArrayAdapter arrayAdapter = this.$arrayAdapter;
        PlayerActivity this$0 = this.activity;
        String[] $audioUrls = this.$audioUrls;
        ImageView $pauseButton = this.$pauseButton;
        ImageView $playButton = this.$playButton;
        TextView $titleView = this.$titleView;
        String $albumTitle = this.$albumTitle;
        List $trackNames = this.$trackNames;
        if (arrayAdapter != null) {
            Log.d("Testes - PlayerActivity", "prevButton 1 " + arrayAdapter.getCount() + " items");
        }
        // The index is lowered before the null check, so it changes even when no URLs are set.
        // Example: index 0 with 5 URLs becomes -1, then wraps to 4.
        int i = this$0.currentTrackIndex - 1;
        this$0.currentTrackIndex = i;
        Object urls = $audioUrls;
        // With no URLs nothing else happens: no seek, title or notification update.
        if (urls != null) {
            // wrap around to the last track
            if (i < 0) {
                this$0.currentTrackIndex = ((Object[]) urls).length - 1;
            }
            ExoPlayer playerBase = this$0.exoPlayer;
            // Starts the new item from its beginning.
            playerBase.seekTo(this$0.currentTrackIndex, 0L);
            ExoPlayer player = this$0.exoPlayer;
            player.setPlayWhenReady(true);
            $pauseButton.setVisibility(8);
            $playButton.setVisibility(0);
            String string = this$0.getString(R.string.album_title_text);
            // The track-name list is indexed with the same value and must have at least as many
            // entries as the URL array.
            String format = String.format(string, Arrays.copyOf(new Object[]{$albumTitle, $trackNames != null ? (String) $trackNames.get(this$0.currentTrackIndex) : null}, 2));
            $titleView.setText(format);
            // The notification is updated after the title here, while the pause and play listeners
            // update it first.
            PlayerActivity.updateMediaNotification2(this$0, $audioUrls, $albumTitle, $trackNames);
        }
    }
}
