package app.listeners;

import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bridarex.bridarex.PlayerActivity;
import com.bridarex.bridarex.R;

import java.util.List;

import android.util.Log;

// Listener para o botão "Próximo"
public final class NextAudioClickListener implements View.OnClickListener {
    public final PlayerActivity activity;
    public final ArrayAdapter adapter;
    public final String[] audioUrls;
    public final ImageView playButton;
    public final ImageView pauseButton;
    public final TextView titleView;
    public final String albumTitle;
    public final List titles;

    /**
     * Keeps the adapter, player views, URL holder and titles so a tap can switch tracks without
     * looking them up again.
     */
    public NextAudioClickListener(ArrayAdapter adapter, PlayerActivity activity, String[] audioUrls, ImageView playButton, ImageView pauseButton, TextView titleView, String albumTitle, List titles) {
        this.adapter = adapter;
        this.activity = activity;
        this.audioUrls = audioUrls;
        this.playButton = playButton;
        this.pauseButton = pauseButton;
        this.titleView = titleView;
        this.albumTitle = albumTitle;
        this.titles = titles;
    }

    @Override
    public final void onClick(View view) {
        ArrayAdapter adapter = this.adapter;
        PlayerActivity activity = this.activity;
        String[] audioUrls = this.audioUrls;
        ImageView playButton = this.playButton;
        ImageView pauseButton = this.pauseButton;
        TextView titleView = this.titleView;
        String albumTitle = this.albumTitle;
        List titles = this.titles;
        if (adapter != null) {
            Log.d("Testes - PlayerActivity", "nextButton 1 " + adapter.getCount() + " items");
        }
        // The index is raised before the bounds check. With 5 URLs, index 4 becomes 5 and is reset
        // to 0 below.
        int nextIndex = ++activity.currentTrackIndex;
        // If audioUrls is null, the raised index stays as is and the player, buttons and title
        // are left unchanged.
        if (audioUrls != null) {
            // Volta ao início da lista depois da última faixa
            if (nextIndex >= audioUrls.length) {
                activity.currentTrackIndex = 0;
            }
            // Seeks to position 0 of the chosen item before the call below, so the next track
            // always starts from its beginning.
            activity.exoPlayer.seekTo(activity.currentTrackIndex, 0L);
            activity.exoPlayer.setPlayWhenReady(true);
            // Only the pause button shows while playing.
            playButton.setVisibility(View.GONE);
            pauseButton.setVisibility(View.VISIBLE);
            String string = activity.getString(R.string.album_title_text);
            // titles needs an entry at every index audioUrls can reach. A null list passes null
            // as the second format argument.
            String title = String.format(string, albumTitle, titles != null ? (String) titles.get(activity.currentTrackIndex) : null);
            titleView.setText(title);
            // Runs after the index and title are set, so it sees the new track.
            PlayerActivity.updateMediaNotification2(activity, audioUrls, albumTitle, titles);
        }
    }
}
