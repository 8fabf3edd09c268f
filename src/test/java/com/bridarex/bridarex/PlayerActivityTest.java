/*
 * Opens PlayerActivity the way a user does. The test builds MainActivity, passes an album link to
 * its WebView client and launches the player with the intent MainActivity started. It then checks
 * the ExoPlayer playlist, the track list, the title text, the buttons, the media notification
 * posted with id 10, and the lifecycle. Playback really runs, so playUntil advances the main
 * looper in 100 ms steps while the player's own thread catches up, until a condition holds. Player
 * state is read from the activity's exoPlayer and currentTrackIndex fields, and the notification
 * through the NotificationManager shadow.
 */
package com.bridarex.bridarex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

/** The album player, started from the home page's album link as a user starts it. */
@RunWith(RobolectricTestRunner.class)
public class PlayerActivityTest {
    /**
     * The link's query carries album_title, a comma-separated list of audio_urls and a
     * comma-separated track_title, all percent-encoded. The titles asserted below come from these
     * values.
     */
    private static final String ALBUM_LINK = "file:///android_asset/www/Player/?album_title=%C3%81lbum%20de%20Teste"
            + "&audio_urls=asset%3A%2F%2F%2Fwww%2Faudio%2Ffaixa1.wav%2Casset%3A%2F%2F%2Fwww%2Faudio%2Ffaixa2.wav"
            + "%2Casset%3A%2F%2F%2Fwww%2Faudio%2Ffaixa3.wav&track_title=Faixa%201%2CFaixa%202%2CFaixa%203";

    private ActivityController<PlayerActivity> controller;
    private PlayerActivity player;

    @Before
    public void openAlbumFromHome() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        WebView page = home.findViewById(R.id.webView);
        // True means MainActivity handled the link by starting the player instead of loading it in
        // the page.
        assertTrue(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, ALBUM_LINK));
        // The intent MainActivity started becomes the player's intent. setup runs the activity
        // through resume, so playback begins.
        controller = Robolectric.buildActivity(PlayerActivity.class, shadowOf(home).getNextStartedActivity()).setup();
        player = controller.get();
    }

    /** Lets the player run until the condition holds, at most about 30 s of player time. */
    private void playUntil(BooleanSupplier condition) throws InterruptedException {
        // At most 300 rounds of 100 ms, about 30 s of looper time. Thread.sleep gives the player's
        // playback thread real time to post its messages between the steps.
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
        }
        // A final idle runs whatever the last step posted. If the condition never held, the
        // assertion fails the test.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(condition.getAsBoolean());
    }

    /** Plays until the given track, with the buttons wired (the player's first state change wires them). */
    private void playUntilTrack(int index) throws InterruptedException {
        // next_button having a listener shows the first state change has already wired the
        // buttons.
        playUntil(() -> player.currentTrackIndex == index && view(R.id.next_button).hasOnClickListeners());
    }

    private String title() {
        return ((TextView) player.findViewById(R.id.album_title)).getText().toString();
    }

    private View view(int id) {
        return player.findViewById(id);
    }

    private View notificationView(int id) {
        NotificationManager manager = (NotificationManager) player.getSystemService(Context.NOTIFICATION_SERVICE);
        // Returns the notification posted with id 10, the one the player uses.
        Notification notification = shadowOf(manager).getNotification(10);
        // contentView is a RemoteViews; applying it inflates real views, so their text and
        // visibility can be read.
        View views = notification.contentView.apply(player.getApplicationContext(), new FrameLayout(player));
        return views.findViewById(id);
    }

    @Test
    public void albumPlaysFromFirstTrackWithItsTitles() {
        ExoPlayer exoPlayer = player.exoPlayer;
        assertEquals(3, exoPlayer.getMediaItemCount());
        assertEquals(0, exoPlayer.getCurrentMediaItemIndex());
        assertTrue(exoPlayer.getPlayWhenReady());
        ListView list = (ListView) view(R.id.audio_list);
        assertEquals(3, list.getAdapter().getCount());
        assertEquals("Faixa 3", list.getAdapter().getItem(2));
        assertEquals("Álbum de Teste - Faixa 1", title());

        // A URL that is only a space is dropped, so three URLs give two playlist items.
        Intent withBlank = new Intent(player, PlayerActivity.class)
                .putExtra("album_title", "A")
                .putExtra("audio_urls", new String[] {"asset:///www/audio/faixa1.wav", " ", "asset:///www/audio/faixa2.wav"})
                .putExtra("track_title", "Um,,Dois");
        PlayerActivity second = Robolectric.buildActivity(PlayerActivity.class, withBlank).setup().get();
        assertEquals(2, second.exoPlayer.getMediaItemCount());
    }

    @Test
    public void rowNextPreviousPlayAndPauseControlThePlayer() throws InterruptedException {
        playUntilTrack(0);
        ListView list = (ListView) view(R.id.audio_list);
        // Clicking row position 2 jumps straight to the third track and updates the title.
        list.performItemClick(list, 2, 2);
        assertEquals(2, player.exoPlayer.getCurrentMediaItemIndex());
        assertEquals("Álbum de Teste - Faixa 3", title());

        // Next from the last track wraps around to the first: 2 goes to 0.
        view(R.id.next_button).performClick();
        assertEquals(0, player.currentTrackIndex);
        assertEquals(0, player.exoPlayer.getCurrentMediaItemIndex());
        assertEquals("Álbum de Teste - Faixa 1", title());

        // Previous from the first track wraps around to the last: 0 goes to 2.
        view(R.id.prev_button).performClick();
        assertEquals(2, player.currentTrackIndex);
        assertEquals(2, player.exoPlayer.getCurrentMediaItemIndex());
        assertEquals("Álbum de Teste - Faixa 3", title());

        playUntilTrack(2);
        view(R.id.pause_button).performClick();
        assertFalse(player.exoPlayer.getPlayWhenReady());
        assertEquals(View.GONE, view(R.id.pause_button).getVisibility());
        assertEquals(View.VISIBLE, view(R.id.play_button).getVisibility());
        // Play is pressed only once the paused player is READY again.
        playUntil(() -> player.exoPlayer.getPlaybackState() == ExoPlayer.STATE_READY);
        view(R.id.play_button).performClick();
        assertTrue(player.exoPlayer.getPlayWhenReady());
        assertEquals(View.GONE, view(R.id.play_button).getVisibility());
        assertEquals(View.VISIBLE, view(R.id.pause_button).getVisibility());
    }

    @Test
    public void trackEndMovesOnAndUpdatesTitleAndNotification() throws InterruptedException {
        List<String> moves = new ArrayList<>(); // index and title as each move to another track is seen
        player.exoPlayer.addListener(new Player.Listener() {
            @Override
            public void onMediaItemTransition(MediaItem item, int reason) {
                moves.add(player.currentTrackIndex + " " + title());
            }
        });
        playUntil(() -> moves.size() >= 3); // two moves on by the playlist itself, then back to the start at its end
        assertEquals(Arrays.asList("1 Álbum de Teste - Faixa 2", "2 Álbum de Teste - Faixa 3", "0 Álbum de Teste - Faixa 1"),
                moves.subList(0, 3));
        // Playback may have moved on by now, so the expected notification title is taken from the
        // current index: index 1 expects "Faixa 2".
        int current = player.exoPlayer.getCurrentMediaItemIndex();
        assertEquals("Álbum de Teste", ((TextView) notificationView(R.id.notification_album_title)).getText().toString());
        assertEquals("Faixa " + (current + 1), ((TextView) notificationView(R.id.notification_track_title)).getText().toString().trim());
        boolean playing = player.exoPlayer.isPlaying();
        // The notification shows only one of play and pause, and which one follows whether the
        // player is playing.
        assertEquals(playing ? View.GONE : View.VISIBLE, notificationView(R.id.notification_play_button).getVisibility());
        assertEquals(playing ? View.VISIBLE : View.GONE, notificationView(R.id.notification_pause_button).getVisibility());

        NotificationManager manager = (NotificationManager) player.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = shadowOf(manager).getNotification(10);
        assertEquals("media_notification_channel", notification.getChannelId());
        // The notification's tap intent reopens the player with the album's titles joined by
        // commas. A player built from it starts on the first track's title.
        Intent reopen = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(PlayerActivity.class.getName(), reopen.getComponent().getClassName());
        assertEquals("Faixa 1,Faixa 2,Faixa 3", reopen.getStringExtra("track_title"));
        PlayerActivity reopened = Robolectric.buildActivity(PlayerActivity.class, reopen).setup().get();
        assertEquals("Álbum de Teste - Faixa 1",
                ((TextView) reopened.findViewById(R.id.album_title)).getText().toString());
    }

    @Test
    public void notificationActionsClickThePlayerOnlyWhileItIsInFront() throws InterruptedException {
        playUntilTrack(0);
        NotificationManager manager = (NotificationManager) player.getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationBroadcastReceiver receiver = new NotificationBroadcastReceiver();

        // Companion is the player's companion object. Its foreground flag decides whether the
        // receiver acts on notification actions.
        PlayerActivity.Companion.setForeground(true);
        // In the foreground, next moves from 0 to 1, prev moves back to 0, and exactly one
        // notification stays posted.
        receiver.onReceive(player, new Intent("com.bridarex.bridarex.PlayerActivity.ACTION_NEXT"));
        assertEquals(1, player.currentTrackIndex);
        receiver.onReceive(player, new Intent("com.bridarex.bridarex.PlayerActivity.ACTION_PREV"));
        assertEquals(0, player.currentTrackIndex);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, shadowOf(manager).size());

        PlayerActivity.Companion.setForeground(false);
        // With the flag off, the same action leaves the track at 0, and no notification remains.
        receiver.onReceive(player, new Intent("com.bridarex.bridarex.PlayerActivity.ACTION_NEXT"));
        assertEquals(0, player.currentTrackIndex);
        assertEquals(0, shadowOf(manager).size());
    }

    @Test
    public void backNewIntentAndDestroy() {
        assertTrue(((com.google.android.gms.ads.AdView) view(R.id.adView)).getAdListener() != null);

        // A new intent without audio_urls still changes the title, which comes from the new album
        // and its first track title.
        controller.newIntent(new Intent(player, PlayerActivity.class)
                .putExtra("album_title", "Outro").putExtra("track_title", "Nova,Outra"));
        assertEquals("Outro - Nova", title());

        // Back starts MainActivity and finishes the player.
        player.onBackPressed();
        assertEquals(MainActivity.class.getName(), shadowOf(player).getNextStartedActivity().getComponent().getClassName());
        assertTrue(player.isFinishing());

        shadowOf(Looper.getMainLooper()).idle();
        ExoPlayer playing = player.exoPlayer;
        // Destroying the activity cancels the notification and releases the player. The field
        // keeps the same, now idle, instance.
        controller.pause().stop().destroy();
        NotificationManager manager = (NotificationManager) player.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(0, shadowOf(manager).size());
        assertSame(playing, player.exoPlayer); // released, not replaced by a new player
        assertEquals(ExoPlayer.STATE_IDLE, playing.getPlaybackState());
    }

    @Test
    public void reopenedWithAnotherAlbumPlaysThatAlbum() {
        Intent other = new Intent(player, PlayerActivity.class).putExtra("album_title", "Outro")
                .putExtra("audio_urls", new String[] {"asset:///www/audio/faixa3.wav", "asset:///www/audio/faixa1.wav"})
                .putExtra("track_title", "Nova,Outra");
        // A device relaunches with the intent given to setIntent; Robolectric's controller with the one it holds.
        ReflectionHelpers.setField(controller, "intent", other);
        // After the new intent, controller.get() returns the relaunched activity, which plays the
        // new album, while player still refers to the first instance.
        controller.newIntent(other);
        shadowOf(Looper.getMainLooper()).idle();
        PlayerActivity reopened = controller.get();
        assertEquals(2, reopened.exoPlayer.getMediaItemCount());
        assertEquals("Outro - Nova", ((TextView) reopened.findViewById(R.id.album_title)).getText().toString());
        assertEquals(ExoPlayer.STATE_IDLE, player.exoPlayer.getPlaybackState()); // the first album's player is released
    }
}
