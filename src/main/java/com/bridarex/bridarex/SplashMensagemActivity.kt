/*
 * Shows a splash screen that, when a network is up, loads an AdMob interstitial and then opens
 * MensagemDiaria on whichever comes first: the ad's dismissal, a failed load, or a 15-second
 * timer. With no network it opens MensagemDiaria at once. The activity shares interstitialAd,
 * timerFinished, webView and firebaseAnalytics with its load callbacks and with the
 * SplashMensagem*AdCallback classes, which clear interstitialAd, hide webView and finish this
 * activity when the ad closes. Which ad request is made depends only on whether the "preferences"
 * store holds the consent key. On every creation it also reads a daily time from the default
 * preferences, defaulting it to 06:30, and enqueues a one-time NotifyWork for the next occurrence
 * of that time under a unique name.
 */
package com.bridarex.bridarex

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Bundle
import android.os.Handler
import android.preference.PreferenceManager
import android.util.Log
import android.view.Gravity
import android.view.Window
import android.view.WindowManager
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.firebase.analytics.FirebaseAnalytics
import com.bridarex.bridarex.work.NotifyWork

import java.util.ArrayList
import java.util.Calendar
import java.util.HashMap
import java.util.concurrent.TimeUnit
import app.listeners.MessageAdsConsentInitListener
import app.listeners.MessageAdsInitListener

class SplashMensagemActivity : AppCompatActivity() {
    lateinit var webView: WebView
    lateinit var firebaseAnalytics: FirebaseAnalytics
    /**
     * Non-null only from a load that arrived with window focus until the ad is dismissed. While it
     * is non-null and the window lacks focus, the timer stops re-posting itself and leaves
     * navigation to the dismissal callback.
     */
    var interstitialAd: InterstitialAd? = null
    /**
     * Set only by the timer, just before it navigates. The load callbacks read it so that a late
     * failure does not open MensagemDiaria a second time and a late load is not shown.
     */
    var timerFinished = false
    /**
     * Created along with the activity on the main thread, so the posted runnable runs there and
     * can touch views and the activity's fields without locking.
     */
    val handler = Handler()
    companion object {
        const val defaultValue = 0
    }

    @SuppressLint("LongLogTag")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Obtenha uma referência ao FirebaseAnalytics
        firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        val valorAApasDuasContas = "Kotlin_Splash_Entrada"
        // Crie um evento
        val bundle = Bundle()
        // Each analytics event in this file uses its own name as its single parameter key, with a
        // null value.
        bundle.putString(valorAApasDuasContas, null)
        // Envie o evento para o Firebase
        firebaseAnalytics.logEvent(valorAApasDuasContas, bundle)

        //  verifica se este dispositivo móvel possui uma conexão de rede em execução.
        val manager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // activeNetworkInfo is null when there is no default network, and that sends control
        // straight to the offline branch below.
        val activeNetworkInfo = manager.activeNetworkInfo
        // Usuário com conexão a internet
        if (activeNetworkInfo != null && activeNetworkInfo.isConnected) {
            Log.d("Testes - SplashMensagemActivity", "Tempo Iniciado")

            // Fires after 15000 ms. It acts only while the window has focus, so it never navigates
            // out from under an interstitial covering this screen. Without focus (the app in the
            // background, the notification shade down) it looks again every second, unless a
            // shown ad is on top: that ad's dismissal opens MensagemDiaria.
            handler.postDelayed(object : Runnable {
                override fun run() {
                    if (hasWindowFocus()) {
                        timerFinished = true
                        val intent = Intent(
                            this@SplashMensagemActivity,
                            MensagemDiaria::class.java
                        )
                        Log.d("Testes - SplashMensagemActivity", "Tempo Finalizado - Abrir MensagemDiaria")
                        startActivity(intent)
                        // finish() takes the splash off the back stack, so pressing Back in
                        // MensagemDiaria does not return here.
                        finish()
                    } else if (interstitialAd == null) {
                        // Re-posting the same Runnable keeps one pending check at a time. For
                        // example, if focus is lost at 15 s and comes back at 17.4 s, the check at
                        // 18 s navigates.
                        handler.postDelayed(this, 1000)
                    }
                }
            }, 15000) // 15 segunds

            // This is a named preferences file, separate from the default preferences that hold
            // the notification time below. Only whether the key is present is checked, not its
            // value.
            val prefs = getSharedPreferences("preferences", MODE_PRIVATE)

            // Usuário deu o consentimento para anúncios personalizados
            if (prefs.contains("Politica_de_Anuncio")) {
                // Resto do código para mostrar o anúncio personalizado...
                val valorAApasDuasContas = "Kotlin_Splash_Personalizada"
                val bundle = Bundle()
                bundle.putString(valorAApasDuasContas, null)
                firebaseAnalytics.logEvent(valorAApasDuasContas, bundle)

                val tv = TextView(this)
                tv.text = "INTERSTITIAL PERSONALIZADO CARREGADO"
                tv.gravity = Gravity.CENTER
                tv.setBackgroundColor(resources.getColor(android.R.color.holo_red_dark))
                tv.setTextColor(resources.getColor(android.R.color.white))

                val extrasPersonalizado = Bundle()
                // The extras bundle handed to the AdMob adapter is what tells the two requests
                // apart: this branch sets "personalizado", the other sets "npa".
                extrasPersonalizado.putString("personalizado", "1")
                val list: MutableList<String> = ArrayList()
                val stringList = listOf(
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
                // The list holds twelve resource strings, celular1 through celular12 in order, and
                // is passed to RequestConfiguration.Builder.
                list.clear()
                list.addAll(stringList)
                // setTestDeviceIds marks each listed id as a test device for requests made under
                // this configuration.
                val requestConfiguration = RequestConfiguration.Builder().setTestDeviceIds(list).build()
                // The same configuration is applied now and again inside the callback given to
                // MobileAds.initialize, so it holds both before and after that call completes.
                MobileAds.setRequestConfiguration(requestConfiguration)
                // The interstitial load below is issued right away instead of from this listener,
                // so it does not wait for initialization to finish.
                MobileAds.initialize(this@SplashMensagemActivity, MessageAdsInitListener(requestConfiguration))

                val adRequestBuilderPersonalizado = AdRequest.Builder()
                adRequestBuilderPersonalizado.addNetworkExtrasBundle(AdMobAdapter::class.java, extrasPersonalizado)
                val adRequestPersonalizado = adRequestBuilderPersonalizado.build()

                // The load runs asynchronously, and exactly one of the two callbacks below reports
                // its outcome after onCreate has returned.
                InterstitialAd.load(
                    this,
                    resources.getString(R.string.admob_id_interstitial),
                    adRequestPersonalizado,
                    object : InterstitialAdLoadCallback() {
                        override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                            // Skipped once the timer has navigated, so a late failure does not
                            // open MensagemDiaria twice. Before that point, a failure ends the
                            // splash at once instead of waiting out the 15 s.
                            if (!timerFinished) {
                                Log.d("Testes - SplashMensagemActivity", "Anúncio personalizado onAdFailedToLoad")
                                interstitialAd = null
                                val intent = Intent(
                                    this@SplashMensagemActivity,
                                    MensagemDiaria::class.java
                                )
                                Log.d("Testes - SplashMensagemActivity", "Tempo Finalizado - Abrir MensagemDiaria")
                                startActivity(intent)
                                finish()
                                // Enviar um evento personalizado quando o anúncio personalizado falhar ao carregar
                                val valorAApasDuasContas = "Kotlin_Splash_Personalizada_Falhou"
                                val params = Bundle()
                                params.putString(valorAApasDuasContas, null)
                                firebaseAnalytics.logEvent(valorAApasDuasContas, params)
                            }
                        }

                        override fun onAdLoaded(ad: InterstitialAd) {
                            // A load that arrives without focus is dropped: interstitialAd stays
                            // null, so the timer keeps checking every second and navigates once
                            // focus returns.
                            if (hasWindowFocus()) {
                                Log.d("Testes - SplashMensagemActivity", "Anúncio personalizado onAdLoaded")
                                interstitialAd = ad
                                // Mostrar o anúncio personalizado
                                if (!timerFinished) {
                                    ad.show(this@SplashMensagemActivity)
                                } else {
                                    // Exiba o tela cheia
                                    Log.d("Testes - SplashMensagemActivity", "Exiba o tela cheia")
                                }

                                // The callback is attached whether or not the ad was shown. For a
                                // shown ad, its dismissal clears interstitialAd, hides webView,
                                // opens MensagemDiaria and finishes this activity.
                                interstitialAd?.setFullScreenContentCallback(SplashMensagemPersonalizedAdCallback(this@SplashMensagemActivity))
                            }
                        }
                    })
            } else {
                // Resto do código para mostrar o anúncio não personalizado...
                val valorAApasDuasContas = "Kotlin_Splash_Nao_Personalizada"
                val bundle = Bundle()
                bundle.putString(valorAApasDuasContas, null)
                firebaseAnalytics.logEvent(valorAApasDuasContas, bundle)

                val tv = TextView(this)
                tv.text = "INTERSTITIAL NÃO PERSONALIZADO CARREGADO"
                tv.gravity = Gravity.CENTER
                tv.setBackgroundColor(resources.getColor(android.R.color.holo_red_dark))
                tv.setTextColor(resources.getColor(android.R.color.white))

                val extrasNaoPersonalizado = Bundle()
                // "npa" set to "1" is AdMob's network extra for requesting non-personalized ads.
                extrasNaoPersonalizado.putString("npa", "1")
                val list: MutableList<String> = ArrayList()
                val stringList = listOf(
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
                list.clear()
                list.addAll(stringList)
                val requestConfiguration = RequestConfiguration.Builder().setTestDeviceIds(list).build()
                MobileAds.setRequestConfiguration(requestConfiguration)
                // Mirrors the personalized branch, with MessageAdsConsentInitListener in place of
                // MessageAdsInitListener.
                MobileAds.initialize(this@SplashMensagemActivity, MessageAdsConsentInitListener(requestConfiguration))

                val adRequestBuilderNaoPersonalizado = AdRequest.Builder()
                adRequestBuilderNaoPersonalizado.addNetworkExtrasBundle(AdMobAdapter::class.java, extrasNaoPersonalizado)
                val adRequestNaoPersonalizado = adRequestBuilderNaoPersonalizado.build()

                InterstitialAd.load(
                    this,
                    resources.getString(R.string.admob_id_interstitial),
                    adRequestNaoPersonalizado,
                    object : InterstitialAdLoadCallback() {
                        override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                            // Same guard as the personalized branch: it acts only before the timer
                            // has fired, and logs this branch's own failure event.
                            if (!timerFinished) {
                                Log.d("Testes - SplashMensagemActivity", "Anúncio não personalizado onAdFailedToLoad")
                                interstitialAd = null
                                val intent = Intent(
                                    this@SplashMensagemActivity,
                                    MensagemDiaria::class.java
                                )
                                Log.d("Testes - SplashMensagemActivity", "Tempo Finalizado - Abrir MensagemDiaria")
                                startActivity(intent)
                                finish()
                                // Enviar um evento personalizado quando o anúncio não personalizado falhar ao carregar
                                val valorAApasDuasContas = "Kotlin_Splash_Nao_Personalizada_Falhou"
                                val params = Bundle()
                                params.putString(valorAApasDuasContas, null)
                                firebaseAnalytics.logEvent(valorAApasDuasContas, params)
                            }
                        }

                        override fun onAdLoaded(ad: InterstitialAd) {
                            // An ad loaded while the window lacks focus is discarded here too, and
                            // the one-second timer checks take over.
                            if (hasWindowFocus()) {
                                Log.d("Testes - SplashMensagemActivity", "Anúncio Não personalizado onAdLoaded")
                                interstitialAd = ad
                                if (!timerFinished) {
                                    ad.show(this@SplashMensagemActivity)
                                } else {
                                    Log.d("Testes - SplashMensagemActivity", "Exiba o tela cheia")
                                }

                                // This callback logs its own impression event name but otherwise
                                // handles dismissal the same way as the personalized one.
                                interstitialAd?.setFullScreenContentCallback(SplashMensagemNonPersonalizedAdCallback(this@SplashMensagemActivity))
                            }
                        }
                    })
            }
        } else {
            // Usuário sem conexão a internet
            val intent = Intent(this@SplashMensagemActivity, MensagemDiaria::class.java)
            // The offline path navigates at once. finish() does not return from onCreate, so the
            // layout still loads and the notification below is still scheduled.
            startActivity(intent)
            finish()
        }

        // remove status bar / barra de status
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        // This will hide the title bar at the top of the screen
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Window flags and features are set before setContentView, because requesting a feature
        // after content has been added throws.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.activity_splash)
        // webView is lateinit, and the ad callbacks hide it. They all run after onCreate returns,
        // so this assignment has already happened by then.
        webView = findViewById(R.id.webView)
        webView.webViewClient = WebViewClient() // Define o WebViewClient
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        // Lets media in the bundled splash page start playing without a tap.
        webView.settings.mediaPlaybackRequiresUserGesture = false
        webView.settings.domStorageEnabled = true

        // A URL da qual você deseja carregar a página
        val url = "file:///android_asset/www/Splash/index.html"
        // Carregue a URL no WebView
        webView.loadUrl(url)

        // Use SharedPreferences para obter a hora e o minuto
        val prefs = PreferenceManager.getDefaultSharedPreferences(this)
        // -1 marks an unset value. The stored time is used only when both hour and minute exist;
        // otherwise both are rewritten with the 06:30 default.
        var hour = prefs.getInt("hour", -1)
        var minute = prefs.getInt("minute", -1)

        if (hour != -1 && minute != -1) {
            val calendar = Calendar.getInstance().apply {
                set(Calendar.HOUR_OF_DAY, hour)
                set(Calendar.MINUTE, minute)
                set(Calendar.SECOND, 0)
                set(Calendar.MILLISECOND, 0)
            }

            // Se a hora da notificação já passou hoje, agende para amanhã
            if (calendar.timeInMillis < System.currentTimeMillis()) {
                // Example: with 06:30 stored and the clock at 07:00, today's 06:30 has passed, so
                // the target becomes tomorrow at 06:30 and triggerTime is 23.5 h, that is
                // 84,600,000 ms. At 05:00 the target stays today and triggerTime is 5,400,000 ms.
                calendar.add(Calendar.DAY_OF_MONTH, 1)
            }
            // Calcule o trigger
            val triggerTime = calendar.timeInMillis - System.currentTimeMillis()
            val map = HashMap<String, Any>()
            // NotifyWork receives this id as its input data. The same single-entry map is built in
            // both branches.
            map.put("appName_notification_id", 0)
            val data = Data(map)
            Data.toByteArrayInternal(data)

            // Schedule the notification
            scheduleNotification(triggerTime, data)

        } else {
            // Grave a hora padrão (06:30) nas SharedPreferences
            val editor = prefs.edit()
            editor.putInt("hour", 6)
            editor.putInt("minute", 30)
            // apply() writes in the background. The calendar below uses the constants directly
            // instead of reading the preferences again.
            editor.apply()

            val calendar = Calendar.getInstance().apply {
                set(Calendar.HOUR_OF_DAY, 6)
                set(Calendar.MINUTE, 30)
                set(Calendar.SECOND, 0)
                set(Calendar.MILLISECOND, 0)
            }

            // Se a hora da notificação já passou hoje, agende para amanhã
            if (calendar.timeInMillis < System.currentTimeMillis()) {
                calendar.add(Calendar.DAY_OF_MONTH, 1)
            }
            // Calcule o trigger
            val triggerTime = calendar.timeInMillis - System.currentTimeMillis()
            val map = HashMap<String, Any>()
            map.put("appName_notification_id", 0)
            val data = Data(map)
            Data.toByteArrayInternal(data)

            // Schedule the notification
            scheduleNotification(triggerTime, data)
        }
    }

    /**
     * Enqueues NotifyWork to run once, after triggerTime milliseconds, with data as its input.
     */
    fun scheduleNotification(triggerTime: Long, data: Data) {
        val workRequestBuilder = OneTimeWorkRequest.Builder(NotifyWork::class.java)
        val unit = TimeUnit.MILLISECONDS
        // The delay is relative to the moment of enqueueing, which is why the caller subtracts the
        // current time from the target time.
        val delayedBuilder = workRequestBuilder.setInitialDelay(triggerTime, unit)
        delayedBuilder.setInputData(data)
        val workRequest = delayedBuilder.build()
        // onCreate calls this on every launch, so reopening the splash replaces the pending
        // request with one timed from the current moment.
        val workManager = WorkManager.getInstance(this)
        // Unique work, replacing the pending request: NotificationDisableListener cancels it by
        // this name.
        workManager
            .enqueueUniqueWork("appName_notification_work", ExistingWorkPolicy.REPLACE, workRequest)
    }

    // START METHOD IF USER PAUSE OR CLOSE APPLICATION IN SPLASH SCREEN
    override fun onPause() {
        super.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The fallback timer is dropped with the screen that it would leave.
        handler.removeCallbacksAndMessages(null)
    }
}
