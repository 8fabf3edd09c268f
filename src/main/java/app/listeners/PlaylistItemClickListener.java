package app.listeners;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.bridarex.bridarex.PlayerActivity;
import com.bridarex.bridarex.R;

import java.util.Arrays;
import java.util.List;

import com.google.android.exoplayer2.ExoPlayer;
import android.util.Log;



/**
 * Plays the tapped playlist item from its start and shows its title.
 */
public final class PlaylistItemClickListener implements android.widget.AdapterView.OnItemClickListener {
    public final String[] $audioUrls;
    public final String $albumTitle;
    public final List $trackNames;
    public final TextView $titleView;
    public final PlayerActivity activity;

    public PlaylistItemClickListener(PlayerActivity playerActivity, String[] objectRef, TextView textView, String str, List list) {
        this.activity = playerActivity;
        this.$audioUrls = objectRef;
        this.$titleView = textView;
        this.$albumTitle = str;
        this.$trackNames = list;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
        PlayerActivity this$0 = this.activity;
        String[] $audioUrls = this.$audioUrls;
        TextView $titleView = this.$titleView;
        String $albumTitle = this.$albumTitle;
        List $trackNames = this.$trackNames;
        PlayerActivity.Companion companion = PlayerActivity.Companion;
        // The list position is used as the player item index and the track-name index, so all
        // three must share one order.
        this$0.currentTrackIndex = i;
        String[] urls = $audioUrls;
        Log.d("Testes - PlayerActivity", "Clicked on item " + i + ": " + (urls != null ? urls[i] : null));
        ExoPlayer playerBase = this$0.exoPlayer;
        // Position 0 ms starts the chosen item from its beginning.
        playerBase.seekTo(i, 0L);
        ExoPlayer player = this$0.exoPlayer;
        player.setPlayWhenReady(true);
        String string = this$0.getString(R.string.album_title_text);
        // The title format gets the album title and the track name; the name is null when no track
        // list was given.
        String format = String.format(string, Arrays.copyOf(new Object[]{$albumTitle, $trackNames != null ? (String) $trackNames.get(i) : null}, 2));
        $titleView.setText(format);
    }
}
