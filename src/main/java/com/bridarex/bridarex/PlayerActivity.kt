package com.bridarex.bridarex

import android.app.NotificationManager
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.ListView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import app.listeners.MediaNotificationTask
import app.listeners.NextAudioClickListener
import app.listeners.PauseButtonListener
import app.listeners.PlayPauseButtonListener
import app.listeners.PlaylistItemClickListener
import app.listeners.PreviousButtonListener

import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory
import com.google.android.exoplayer2.source.ConcatenatingMediaSource
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration
import com.google.firebase.analytics.FirebaseAnalytics

import java.util.Collections

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PlayerActivity : AppCompatActivity() {

    lateinit var playerView: PlayerView
    lateinit var exoPlayer: ExoPlayer
    lateinit var mediaSource: ConcatenatingMediaSource
    lateinit var audioList: ListView
    var trackTitles: List<String>? = null
    val notificationReceiver = NotificationBroadcastReceiver()

    lateinit var firebaseAnalytics: FirebaseAnalytics

    lateinit var adView: AdView

    @JvmField
    var currentTrackIndex: Int = 0  // Variável global para acompanhar o índice da faixa atual

    init {
        Handler()
    }


    /**
     * super runs first and finishes this activity. CLEAR_TOP with SINGLE_TOP then brings back an
     * existing MainActivity and clears what lies above it, instead of stacking a new copy.
     */
    override fun onBackPressed() {
        super.onBackPressed() // Chama o comportamento padrão

        // Redirecionar para a MainActivity
        val intent = Intent(this, MainActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP
        startActivity(intent)
        finish()  // Termina a PlayerActivity
    }


    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        // This is set before any other work so getOrCreate returns this live activity rather than
        // constructing a bare one.
        instance = this

        // Inicializar Firebase Analytics
        firebaseAnalytics = FirebaseAnalytics.getInstance(this)


        // Registrar e Rastrear Eventos
        val bundle = Bundle()
        bundle.putString("Kotlin_Player_Entrada", null)
        firebaseAnalytics.logEvent("Kotlin_Player_Entrada", bundle)


        val intentFilter = IntentFilter()
        // Senders of play, pause, next and previous must use exactly these action strings, each
        // prefixed with this class's fully qualified name.
        intentFilter.addAction("com.bridarex.bridarex.PlayerActivity.ACTION_PLAY")
        intentFilter.addAction("com.bridarex.bridarex.PlayerActivity.ACTION_PAUSE")
        intentFilter.addAction("com.bridarex.bridarex.PlayerActivity.ACTION_NEXT")
        intentFilter.addAction("com.bridarex.bridarex.PlayerActivity.ACTION_PREV")

        registerReceiver(notificationReceiver, intentFilter)

        // Torna a tela cheia
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )

        // Remove a barra de título
        requestWindowFeature(Window.FEATURE_NO_TITLE)

        // Esconde a barra de ação (ActionBar)
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE)

        // This must stay after requestWindowFeature. Requesting a window feature once content has
        // been set throws an AndroidRuntimeException.
        setContentView(R.layout.activity_player)

        playerView = findViewById(R.id.player_view)

        // With fixed width, the view's height follows the content's aspect ratio.
        playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIXED_WIDTH)

        playerView = findViewById(R.id.player_view)

        // Ensure the player view's controller is always displayed
        playerView.setControllerAutoShow(true)
        playerView.keepScreenOn = true
        playerView.useController = true
        playerView.useArtwork = false  // Make sure artwork is not required
        // The view stays hidden; the list and the image buttons are the visible controls while
        // exoPlayer plays.
        playerView.visibility = View.GONE

        // Keep the controller from hiding automatically
        playerView.setControllerShowTimeoutMs(0)
        // A timeout of 0 and no hide-on-touch keep the controller up whenever the view is shown.
        playerView.setControllerHideOnTouch(false)

        audioList = findViewById(R.id.audio_list)

        // Usar Builder para inicializar exoPlayer
        exoPlayer = ExoPlayer.Builder(this).build()

        playerView.setPlayer(exoPlayer)

        // Obter os dados passados via Intent
        val albumTitle = intent.getStringExtra("album_title")
        var audioUrls = intent.getStringArrayExtra("audio_urls")
        // split(",") always returns at least one element (an empty extra gives [""]), so get(0)
        // below cannot fail. It is null only when the extra is absent. A title that itself
        // contains a comma becomes two entries and shifts every later title against its URL.
        val trackTitles = intent.getStringExtra("track_title")?.split(",")

        val cleanTrackTitle = trackTitles?.get(0)

        // Definir o texto no TextView albumTitleView
        val albumTitleView = findViewById<TextView>(R.id.album_title)
        albumTitleView.text =
            String.format(getString(R.string.album_title_text), albumTitle, cleanTrackTitle)

        audioUrls = intent.getStringArrayExtra("audio_urls")
        val joinedTrackTitles = intent.getStringExtra("track_title")
        // The local trackTitles declared above shadows this field inside onCreate. The adapter and
        // listeners get the local list, while the field is what onNewIntent later replaces.
        this.trackTitles = joinedTrackTitles?.split(",")

        // With no track_title extra the adapter stays null, and setAdapter(null) leaves the list
        // empty.
        var adapter: ArrayAdapter<String>? = null
        if (trackTitles != null) {
            adapter = ArrayAdapter(
                this,
                R.layout.lista_de_audios_na_pagina_do_player,
                trackTitles
            )
        }


        if (adapter != null) {
            Log.d("Testes - PlayerActivity", "Adapter created with ${adapter.getCount()} items")
        }
        audioList.setAdapter(adapter)

        val versionName = try {
            packageManager.getPackageInfo(packageName, 0).versionName
        } catch (e: PackageManager.NameNotFoundException) {
            "?"
        }

        // Example: versionName "1.0" on Android 13 gives "ExoPlayer/1.0 (Linux;Android 13)
        // ExoPlayerLib/2.18.6". If the package lookup fails, "?" takes the version's place.
        val userAgent = "ExoPlayer" + "/" + versionName + " (Linux;Android " +
                Build.VERSION.RELEASE + ") ExoPlayerLib/2.18.6"

        val dataSourceFactory = DefaultDataSourceFactory(this, userAgent)
        val extractorsFactory = DefaultExtractorsFactory()
        val mediaSourceFactory = ProgressiveMediaSource.Factory(dataSourceFactory, extractorsFactory)

        // Criar a playlist concatenando as fontes de mídia
        mediaSource = ConcatenatingMediaSource()
        if (audioUrls != null) {
            for (url in audioUrls) {
                // Blank entries are skipped and only logged, so a playlist position matches its
                // audioUrls index only while no blank entry comes before it. The end-of-track code
                // and the listeners index by audioUrls, not by the playlist.
                if (!url.isBlank()) {
                    val uri = Uri.parse(url)
                    val mediaItemBuilder = MediaItem.Builder()
                    mediaItemBuilder.setUri(uri)
                    val mediaItem = mediaItemBuilder.build()
                    val source = mediaSourceFactory.createMediaSource(mediaItem)
                    synchronized(mediaSource) {
                        // Each source is inserted at the current size, so the playlist keeps the
                        // order of audioUrls.
                        mediaSource.addMediaSources(
                            mediaSource.size,
                            Collections.singletonList<MediaSource>(source)
                        )
                    }
                } else {
                    Log.w("PlayerActivity", "Link de áudio inválido: $url")
                }
            }
        }

        // Tocar a primeira faixa da playlist
        // Define a playlist como única fonte do player, voltando à posição padrão
        exoPlayer.setMediaSource(mediaSource)


        // Inicie a reprodução
        exoPlayer.prepare()
        exoPlayer.setPlayWhenReady(true)

        // Configurar a notificação da mídia
        updateMediaNotification2(this, audioUrls, albumTitle, trackTitles)

        if (adapter != null) {
            Log.d("Testes - PlayerActivity", "Adapter created with ${adapter.getCount()} items")
        }
        audioList.setAdapter(adapter)

        val adapterCopy = adapter

        audioList.onItemClickListener =
            PlaylistItemClickListener(
                this,
                audioUrls,
                albumTitleView,
                albumTitle,
                trackTitles
            )

        // Definir ouvinte para quando a faixa terminar e a próxima começar
        exoPlayer.addListener(object : Player.Listener {
            // Both blocks react to the ended state: the notification is refreshed once before the
            // index moves and once after seeking to the next item.
            override fun onPlaybackStateChanged(state: Int) {
                // 4: a reprodução terminou
                if (state == Player.STATE_ENDED) {
                    // Update the notification when the current track ends
                    updateMediaNotification2(
                        this@PlayerActivity,
                        audioUrls,
                        albumTitle,
                        trackTitles
                    )
                }
                if (state == Player.STATE_ENDED) {
                    currentTrackIndex++
                    val urls = audioUrls
                    // At the end of a track the index advances and wraps to 0 once it reaches the
                    // number of URLs. For example, with 3 URLs, finishing index 2 gives 3, which
                    // wraps to 0. If audioUrls is null the index never wraps, and trackTitles.get
                    // then throws IndexOutOfBoundsException if there are fewer titles than the
                    // index reached.
                    if (urls != null && currentTrackIndex >= urls.size) {
                        currentTrackIndex = 0
                    }
                    exoPlayer.seekTo(currentTrackIndex, 0L)
                    exoPlayer.setPlayWhenReady(true)
                    albumTitleView.text = String.format(
                        getString(R.string.album_title_text),
                        albumTitle,
                        trackTitles?.get(currentTrackIndex)
                    )
                    // Update the notification after switching to the next track
                    updateMediaNotification2(
                        this@PlayerActivity,
                        audioUrls,
                        albumTitle,
                        trackTitles
                    )
                }


                // The button listeners are attached only inside this callback, so the buttons get
                // them on the first state change. Every later change replaces them with fresh
                // instances bound to the same adapter and lists.
                val playButton = findViewById<ImageView>(R.id.play_button)
                val pauseButton = findViewById<ImageView>(R.id.pause_button)
                val nextButton = findViewById<ImageView>(R.id.next_button)
                val prevButton = findViewById<ImageView>(R.id.prev_button)

                playButton.setOnClickListener(
                    PlayPauseButtonListener(
                        adapterCopy,
                        this@PlayerActivity,
                        playButton,
                        pauseButton,
                        audioUrls,
                        albumTitle,
                        trackTitles
                    )
                )


                pauseButton.setOnClickListener(
                    PauseButtonListener(
                        adapterCopy,
                        this@PlayerActivity,
                        pauseButton,
                        playButton,
                        audioUrls,
                        albumTitle,
                        trackTitles
                    )
                )
                nextButton.setOnClickListener(
                    NextAudioClickListener(
                        adapterCopy,
                        this@PlayerActivity,
                        audioUrls,
                        playButton,
                        pauseButton,
                        albumTitleView,
                        albumTitle,
                        trackTitles
                    )
                )
                prevButton.setOnClickListener(
                    PreviousButtonListener(
                        adapterCopy,
                        this@PlayerActivity,
                        audioUrls,
                        playButton,
                        pauseButton,
                        albumTitleView,
                        albumTitle,
                        trackTitles
                    )
                )
            }

            // The playlist moves on to its next item by itself, with no ended state: the index,
            // the title and the notification follow it here. Seeks set them where they are made.
            override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
                if (reason == Player.MEDIA_ITEM_TRANSITION_REASON_AUTO) {
                    currentTrackIndex = exoPlayer.currentMediaItemIndex
                    albumTitleView.text = String.format(
                        getString(R.string.album_title_text),
                        albumTitle,
                        trackTitles?.getOrNull(currentTrackIndex)
                    )
                    updateMediaNotification2(this@PlayerActivity, audioUrls, albumTitle, trackTitles)
                }
            }

            override fun onIsPlayingChanged(isPlaying: Boolean) {
                // Update the notification
                updateMediaNotification2(this@PlayerActivity, audioUrls, albumTitle, trackTitles)
            }
        })

        val prefs = getSharedPreferences("preferences", MODE_PRIVATE)

        // Only the key's presence is checked, never its stored value. Both branches build the same
        // twelve-entry list and differ only in the request extras and the event names they log.
        if (prefs.contains("Politica_de_Anuncio")) {

            val textView = TextView(this)
            textView.text = "BANNER PERSONALIZADO CARREGADO"
            textView.gravity = Gravity.CENTER
            textView.setBackgroundColor(getResources().getColor(android.R.color.holo_red_dark))
            textView.setTextColor(getResources().getColor(android.R.color.white))

            adView = findViewById(R.id.adView)

            // Configure AdRequest
            val extras = Bundle()
            extras.putString("personalizado", "1")

            val phoneNumbers = ArrayList<String>()

            phoneNumbers.clear()

            val celularesArray = arrayOf(
                getString(R.string.celular1),
                getString(R.string.celular2),
                getString(R.string.celular3),
                getString(R.string.celular4),
                getString(R.string.celular5),
                getString(R.string.celular6),
                getString(R.string.celular7),
                getString(R.string.celular8),
                getString(R.string.celular9),
                getString(R.string.celular10),
                getString(R.string.celular11),
                getString(R.string.celular12)
            )

            val celulares: List<String> = listOf(*celularesArray)
            // Adicione a lista de celulares ao ArrayList
            phoneNumbers.addAll(celulares)

            // Configurar RequestConfiguration com a lista de celulares
            val configuration = RequestConfiguration.Builder().setTestDeviceIds(phoneNumbers).build()

            // Definir a configuração de RequestConfiguration
            MobileAds.setRequestConfiguration(configuration)

            // Construir a AdRequest
            val adRequestBuilder = AdRequest.Builder()
            adRequestBuilder.addNetworkExtrasBundle(AdMobAdapter::class.java, extras) // Adiciona extras à solicitação
            val adRequest = adRequestBuilder.build()

            // Carregar o anúncio
            adView.loadAd(adRequest)

            // Listener para carregar o anúncio
            adView.setAdListener(object : AdListener() {
                override fun onAdLoaded() {
                    // Código a ser executado quando o anúncio é carregado
                    val bundle = Bundle()
                    bundle.putString("Kotlin_Player_Personalizado_Carregou", null)
                    firebaseAnalytics.logEvent("Kotlin_Player_Personalizado_Carregou", bundle)
                }

                // Only the event name is logged; loadAdError itself is not recorded.
                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    // Código a ser executado caso ocorra falha no carregamento do anúncio
                    val bundle = Bundle()
                    bundle.putString("Kotlin_Player_Personalizado_Falhou", null)
                    firebaseAnalytics.logEvent("Kotlin_Player_Personalizado_Falhou", bundle)
                }

                override fun onAdOpened() {
                }

                override fun onAdClosed() {
                }
            })

        } else {

            val textView = TextView(this)
            textView.text = "BANNER NÃO PERSONALIZADO CARREGADO"
            textView.gravity = Gravity.CENTER
            textView.setBackgroundColor(getResources().getColor(android.R.color.holo_red_dark))
            textView.setTextColor(getResources().getColor(android.R.color.white))

            adView = findViewById(R.id.adView)

            // Configure AdRequest
            val extras = Bundle()
            extras.putString("npa", "1")
            val phoneNumbers = ArrayList<String>()

            phoneNumbers.clear()

            val celularesArray = arrayOf(
                getString(R.string.celular1),
                getString(R.string.celular2),
                getString(R.string.celular3),
                getString(R.string.celular4),
                getString(R.string.celular5),
                getString(R.string.celular6),
                getString(R.string.celular7),
                getString(R.string.celular8),
                getString(R.string.celular9),
                getString(R.string.celular10),
                getString(R.string.celular11),
                getString(R.string.celular12)
            )

            val celulares: List<String> = listOf(*celularesArray)
            // Adicione a lista de celulares ao ArrayList
            phoneNumbers.addAll(celulares)

            // Configurar RequestConfiguration com a lista de celulares
            val configuration = RequestConfiguration.Builder().setTestDeviceIds(phoneNumbers).build()

            // Definir a configuração de RequestConfiguration
            MobileAds.setRequestConfiguration(configuration)

            // Construir a AdRequest
            val adRequestBuilder = AdRequest.Builder()
            adRequestBuilder.addNetworkExtrasBundle(AdMobAdapter::class.java, extras) // Adiciona extras à solicitação
            val adRequest = adRequestBuilder.build()

            // Carregar o anúncio
            adView.loadAd(adRequest)

            adView.setAdListener(object : AdListener() {
                override fun onAdLoaded() {
                    // Código a ser executado quando o anúncio é carregado
                    val bundle = Bundle()
                    bundle.putString("Kotlin_Player_Nao_Personalizado_Carregou", null)
                    firebaseAnalytics.logEvent("Kotlin_Player_Nao_Personalizado_Carregou", bundle)
                }

                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    // Código a ser executado caso ocorra falha no carregamento do anúncio
                    val bundle = Bundle()
                    bundle.putString("Kotlin_Player_Nao_Personalizado_Falhou", null)
                    firebaseAnalytics.logEvent("Kotlin_Player_Nao_Personalizado_Falhou", bundle)
                }

                override fun onAdOpened() {
                }

                override fun onAdClosed() {
                }
            })

        }

    }


    /**
     * The player is released; exoPlayer keeps referring to that released instance. The receiver
     * registered in onCreate is unregistered.
     */
    override fun onDestroy() {
        super.onDestroy()

        // Libera o player atual
        exoPlayer.release()
        unregisterReceiver(notificationReceiver)

        Log.d("Testes - Encerramento", "Recebida pelo updateMediaNotification()")
        val notificationManager =
            getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        val notificationId = 10
        notificationManager.cancel(notificationId)
        // cancelAll removes every notification this app has posted, not just id 10.
        notificationManager.cancelAll()
        notificationManager.cancel(notificationId)
    }

    /**
     * setIntent makes later getIntent calls see the new extras. With the same audio (the
     * notification's tap) only the title text and the trackTitles field change here. Another
     * album's audio recreates the screen, so the player and listeners take its playlist.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        if (intent != null) {
            val playingUrls = getIntent().getStringArrayExtra("audio_urls")
            setIntent(intent)

            val albumTitle = intent.getStringExtra("album_title")
            val audioUrls = intent.getStringArrayExtra("audio_urls")
            val trackTitles = intent.getStringExtra("track_title")?.split(",")

            val joinedTrackTitles = intent.getStringExtra("track_title")
            this.trackTitles = joinedTrackTitles?.split(",")

            val cleanTrackTitle = trackTitles?.get(0)

            // Atualizar o texto no TextView albumTitleView com os novos valores
            val albumTitleView = findViewById<TextView>(R.id.album_title)
            albumTitleView.text =
                String.format(getString(R.string.album_title_text), albumTitle, cleanTrackTitle)
            if (audioUrls != null && !audioUrls.contentEquals(playingUrls)) {
                recreate()
            }
        }
    }

    override fun onPause() {
        super.onPause()
        isForeground = false // Atualiza o estado para falso quando a atividade é pausada
    }

    override fun onResume() {
        super.onResume()
        isForeground = true // Atualiza o estado para verdadeiro quando a atividade é retomada
    }

    companion object {
        /**
         * Each onCreate overwrites this, so it points at the most recently created PlayerActivity.
         * Nothing here clears it in onDestroy.
         */
        lateinit var instance: PlayerActivity

        /**
         * Starts false; true while a PlayerActivity is resumed, false once it is paused.
         */
        var isForeground: Boolean = false

        // On API levels below 26 (Android O) this does nothing, so neither the notification nor
        // the analytics event happens there. On 26 and above, a missing album_title or audio_urls
        // extra makes the !! operators throw NullPointerException.
        @JvmStatic
        fun updateMediaNotification2(
            activity: PlayerActivity,
            audioUrls: Array<String>?,
            albumTitle: String?,
            trackTitles: List<String>?
        ) {
            Log.d("Testes - PlayerActivity", "Recebida pelo updateMediaNotification()")
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val task = MediaNotificationTask(
                    activity,
                    albumTitle!!,
                    audioUrls!!,
                    trackTitles,
                    activity
                )
                CoroutineScope(Dispatchers.Main).launch { task() }
                Log.d("Testes - PlayerActivity", "Notificação Criada updateMediaNotification()")

                // Registrar e Rastrear Eventos
                val bundle = Bundle()
                bundle.putString("Kotlin_Player_Faixa_de_Audio_Executada", null)
                activity.firebaseAnalytics.logEvent("Kotlin_Player_Faixa_de_Audio_Executada", bundle)
            }
        }

        /**
         * When no activity has run onCreate yet, this builds a PlayerActivity with the
         * constructor. That object has no window and none of its lateinit fields are set, so
         * reading them throws UninitializedPropertyAccessException.
         */
        fun getOrCreate(): PlayerActivity {
            if (!::instance.isInitialized) {
                instance = PlayerActivity()
            }
            return instance
        }
    }
}
