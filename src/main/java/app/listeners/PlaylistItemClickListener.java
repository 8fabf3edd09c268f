/*
 * Plays the tapped playlist row. It stores the row position as the activity's current track index
 * and seeks the player to the start of the media item with that index. It then starts playback and
 * writes the album title and the track name into titleView. The code assumes that list position,
 * audioUrls index, player item index and trackNames index all refer to the same track.
 */
package app.listeners;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.bridarex.bridarex.PlayerActivity;
import com.bridarex.bridarex.R;

import java.util.List;

import android.util.Log;



public final class PlaylistItemClickListener implements android.widget.AdapterView.OnItemClickListener {
    public final String[] audioUrls;
    public final String albumTitle;
    public final List trackNames;
    public final TextView titleView;
    public final PlayerActivity activity;

    public PlaylistItemClickListener(PlayerActivity activity, String[] audioUrls, TextView titleView, String albumTitle, List trackNames) {
        this.activity = activity;
        this.audioUrls = audioUrls;
        this.titleView = titleView;
        this.albumTitle = albumTitle;
        this.trackNames = trackNames;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        PlayerActivity activity = this.activity;
        String[] audioUrls = this.audioUrls;
        TextView titleView = this.titleView;
        String albumTitle = this.albumTitle;
        List trackNames = this.trackNames;
        activity.currentTrackIndex = position;
        // audioUrls is read only for this log; when it is non-null, it must have an entry at every
        // list position.
        Log.d("Testes - PlayerActivity", "Clicked on item " + position + ": " + (audioUrls != null ? audioUrls[position] : null));
        activity.exoPlayer.seekTo(position, 0L);
        activity.exoPlayer.setPlayWhenReady(true);
        String string = activity.getString(R.string.album_title_text);
        // With trackNames null, null is passed as the second format argument.
        String format = String.format(string, albumTitle, trackNames != null ? (String) trackNames.get(position) : null);
        titleView.setText(format);
    }
}
