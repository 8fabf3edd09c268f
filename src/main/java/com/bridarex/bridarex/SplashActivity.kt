/*
 * Runs the launch screen. It logs analytics events, checks the network, and without a connection
 * goes straight to MainActivity. With a connection it arms a 15-second fallback to MainActivity
 * and loads an interstitial ad, personalized or non-personalized depending on one stored key; a
 * failed load also opens MainActivity, and a loaded ad is shown. The fallback timer and the ad
 * callbacks coordinate through interstitialAd and isTimeoutReached. In every case the method then
 * shows a local HTML page in a WebView and schedules NotifyWork for the saved daily time, storing
 * 06:30 when no time is saved yet.
 */
package com.bridarex.bridarex

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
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
import java.util.Calendar
import java.util.HashMap
import java.util.concurrent.TimeUnit
import app.listeners.SplashAdsConsentInitListener
import app.listeners.SplashAdsInitListener

class SplashActivity : AppCompatActivity() {
    /**
     * Set only when an ad loads while this window has focus. From then on the fallback timer stops
     * polling, and leaving the splash depends on that ad's callback.
     */
    var interstitialAd: InterstitialAd? = null
    /**
     * Set by the fallback just before it navigates. The load callbacks check it, so a late failure
     * does not open MainActivity a second time and a late ad is not shown.
     */
    var isTimeoutReached: Boolean = false
    lateinit var firebaseAnalytics: FirebaseAnalytics
    lateinit var webView: WebView
    /**
     * Created on the main thread during construction, so the fallback runnable runs on the main
     * thread. onDestroy removes everything posted to it.
     */
    val handler = Handler()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Inicialização do Firebase Analytics
        firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        var bundle = Bundle()
        bundle.putString("Kotlin_Splash_Entrada", null)
        // Logged on every creation, before the connectivity check, so it counts launches both with
        // and without a network.
        firebaseAnalytics.logEvent("Kotlin_Splash_Entrada", bundle)

        val connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // activeNetworkInfo is null when there is no default network. Both a null value and a
        // network that is not connected take the offline branch, which makes no ad request.
        val networkInfo: NetworkInfo? = connectivityManager.activeNetworkInfo

        if (networkInfo != null && networkInfo.isConnected) {
            // Conexão com a internet disponível
            Log.d("Testes - SplashActivity", "Tempo Iniciado")
            // Fallback after 15 s. It navigates only if this window has focus. Without focus (the
            // app in the background, the notification shade down) it looks again every second,
            // unless a shown ad is on top: that ad's dismissal opens MainActivity.
            handler.postDelayed(object : Runnable {
                override fun run() {
                    if (hasWindowFocus()) {
                        // O tempo limite foi alcançado, exiba a tela cheia ou realize outra ação
                        isTimeoutReached = true
                        val intent = Intent(this@SplashActivity, MainActivity::class.java)
                        Log.d("Testes - SplashActivity", "Tempo Finalizado - Abrir MainActivity")
                        startActivity(intent)
                        finish()
                    } else if (interstitialAd == null) {
                        // Example: the window loses focus at 14 s and gets it back at 17.4 s; the
                        // checks at 15, 16 and 17 s reschedule, and the check at 18 s opens
                        // MainActivity.
                        handler.postDelayed(this, 1000)
                    }
                }
            }, 15000) // 15 segundos

            // This is a named file, separate from the default preferences read below for the
            // notification time. Only whether the key exists counts, not its value.
            val preferences = getSharedPreferences("preferences", Context.MODE_PRIVATE)
            if (preferences.contains("Politica_de_Anuncio")) {

                val bundle = Bundle()
                bundle.putString("Kotlin_Splash_Personalizada", null)
                firebaseAnalytics.logEvent("Kotlin_Splash_Personalizada", bundle)

                val textView = TextView(this)
                textView.text = "INTERSTITIAL PERSONALIZADO CARREGADO"
                textView.gravity = Gravity.CENTER
                textView.setBackgroundColor(resources.getColor(android.R.color.holo_red_dark))
                textView.setTextColor(resources.getColor(android.R.color.white))
                val extras = Bundle()
                // The two branches differ in this extra ("personalizado" here, "npa" in the
                // other), the init listener, the full-screen callback class and the analytics
                // event names.
                extras.putString("personalizado", "1")

                // These twelve string resources are registered as test device ids for all ad
                // requests made after the configuration is set.
                val deviceIds = listOf(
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

                val requestConfiguration = RequestConfiguration.Builder()
                    .setTestDeviceIds(deviceIds)
                    .build()

                // The configuration is set globally before initialize and load, so this load
                // already uses it. The same object is also handed to the init listener.
                MobileAds.setRequestConfiguration(requestConfiguration)

                MobileAds.initialize(this, SplashAdsInitListener(requestConfiguration))
                val builder = AdRequest.Builder()
                builder.addNetworkExtrasBundle(AdMobAdapter::class.java, extras)
                val adRequest = builder.build()

                // The load starts right after initialize, without waiting for the init listener.
                // Exactly one of the two callbacks below reports its result later.
                InterstitialAd.load(this, resources.getString(R.string.admob_id_interstitial), adRequest, object : InterstitialAdLoadCallback() {

                    override fun onAdFailedToLoad(adError: LoadAdError) {
                        // Example: a failure reported at 16 s, after the fallback already
                        // navigated at 15 s, finds isTimeoutReached true and does nothing.
                        if (!isTimeoutReached) {
                            Log.d("Testes - SplashActivity", "Anúncio personalizado onAdFailedToLoad")
                            interstitialAd = null
                            val intent = Intent(this@SplashActivity, MainActivity::class.java)
                            Log.d("Testes - SplashActivity", "Tempo Finalizado - Abrir MainActivity")
                            startActivity(intent)
                            finish()

                            val bundle = Bundle()
                            bundle.putString("Kotlin_Splash_Personalizada_Falhou", null)
                            firebaseAnalytics.logEvent("Kotlin_Splash_Personalizada_Falhou", bundle)
                        }
                    }

                    override fun onAdLoaded(ad: InterstitialAd) {
                        // Anúncio carregado com sucesso
                        if (hasWindowFocus()) {
                            Log.d("Testes - SplashActivity", "Anúncio personalizado onAdLoaded")
                            interstitialAd = ad
                            // After the timeout the ad is still stored and given its callback, but
                            // it is not shown, because the activity is already finishing.
                            if (!isTimeoutReached) {
                                // Exibe o anúncio
                                ad.show(this@SplashActivity)
                            } else {
                                // O tempo limite foi alcançado, exiba a tela cheia ou realize outra ação
                                Log.d("Testes - SplashActivity", "Exiba o tela cheia")
                            }
                            interstitialAd?.setFullScreenContentCallback(SplashPersonalizedAdCallback(this@SplashActivity))
                        }
                    }

                })


            } else {

                // This branch is taken when the named preferences file has no Politica_de_Anuncio
                // key yet. It asks for non-personalized ads through the npa extra.
                val bundle = Bundle()
                bundle.putString("Kotlin_Splash_Nao_Personalizada", null)
                firebaseAnalytics.logEvent("Kotlin_Splash_Nao_Personalizada", bundle)

                val textView = TextView(this)
                textView.text = "INTERSTITIAL NÃO PERSONALIZADO CARREGADO"
                textView.gravity = Gravity.CENTER
                textView.setBackgroundColor(resources.getColor(android.R.color.holo_red_dark))
                textView.setTextColor(resources.getColor(android.R.color.white))
                val extras = Bundle()
                extras.putString("npa", "1")

                val deviceIds = listOf(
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

                val requestConfiguration = RequestConfiguration.Builder()
                    .setTestDeviceIds(deviceIds)
                    .build()

                MobileAds.setRequestConfiguration(requestConfiguration)
                // SplashAdsConsentInitListener is used here where the other branch uses
                // SplashAdsInitListener; the rest of the setup is the same.
                MobileAds.initialize(this, SplashAdsConsentInitListener(requestConfiguration))

                val builder = AdRequest.Builder()
                builder.addNetworkExtrasBundle(AdMobAdapter::class.java, extras)
                val adRequest = builder.build()

                InterstitialAd.load(this, resources.getString(R.string.admob_id_interstitial), adRequest, object : InterstitialAdLoadCallback() {
                    override fun onAdFailedToLoad(adError: LoadAdError) {
                        if (!isTimeoutReached) {
                            Log.d("Testes - SplashActivity", "Anúncio não personalizado onAdFailedToLoad")
                            interstitialAd = null
                            val intent = Intent(this@SplashActivity, MainActivity::class.java)
                            Log.d("Testes - SplashActivity", "Tempo Finalizado - Abrir MainActivity")
                            startActivity(intent)
                            finish()

                            val bundle = Bundle()
                            bundle.putString("Kotlin_Splash_Nao_Personalizada_Falhou", null)
                            firebaseAnalytics.logEvent("Kotlin_Splash_Nao_Personalizada_Falhou", bundle)
                        }
                    }

                    override fun onAdLoaded(ad: InterstitialAd) {
                        // Anúncio carregado com sucesso
                        if (hasWindowFocus()) {
                            Log.d("Testes - SplashActivity", "Anúncio Não personalizado onAdLoaded")
                            interstitialAd = ad
                            if (!isTimeoutReached) {
                                // Exibe o anúncio
                                ad.show(this@SplashActivity)
                            } else {
                                // O tempo limite foi alcançado, exiba a tela cheia ou realize outra ação
                                Log.d("Testes - SplashActivity", "Exiba o tela cheia")
                            }
                            interstitialAd?.setFullScreenContentCallback(SplashNonPersonalizedAdCallback(this@SplashActivity))
                        }
                    }


                })




            }

        } else {
            // Sem conexão com a internet
            startActivity(Intent(this@SplashActivity, MainActivity::class.java))
            // finish() does not end onCreate. The window setup, the WebView and the notification
            // scheduling below still run when offline.
            finish()

        }



        // Window flags and feature requests are applied before setContentView, because feature
        // requests must come before the content is set.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,

            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        supportRequestWindowFeature(
            Window.FEATURE_NO_TITLE
        )
        setContentView(R.layout.activity_splash)

        // The activity_splash layout must contain a WebView with this id, or the lateinit field
        // gets a null and the settings calls below fail.
        webView = findViewById(R.id.webView)

        // Configura o WebViewClient para lidar com eventos de carregamento
        webView.webViewClient = WebViewClient()


        // Permite a execução de JavaScript
        webView.settings.javaScriptEnabled = true

        // Habilita o acesso ao localStorage
        webView.settings.domStorageEnabled = true

        // Lets the local splash page start audio or video without a tap.
        webView.settings.mediaPlaybackRequiresUserGesture = false

        webView.settings.domStorageEnabled = true

        // Carrega o arquivo HTML local
        webView.loadUrl("file:///android_asset/www/Splash/index.html")

        // These are the same default preferences the notification time screen writes. -1 marks a
        // value that is not stored.
        val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this)
        val hour = sharedPreferences.getInt("hour", -1)
        val minute = sharedPreferences.getInt("minute", -1)
        // Both values must be present. If either is missing, the default 06:30 is stored and
        // scheduled instead.
        if (hour != -1 && minute != -1) {
            val calendar = Calendar.getInstance()
            calendar.set(Calendar.HOUR_OF_DAY, hour)
            calendar.set(Calendar.MINUTE, minute)
            calendar.set(Calendar.SECOND, 0)
            calendar.set(Calendar.MILLISECOND, 0)
            // Example: with 06:30 saved and the time now 07:00, today's 06:30 has passed, so it
            // moves to tomorrow and the delay becomes 23.5 h (84,600,000 ms). A time equal to now
            // is not moved.
            if (calendar.timeInMillis < System.currentTimeMillis()) {
                calendar.add(Calendar.DAY_OF_MONTH, 1)
            }
            val delay = calendar.timeInMillis - System.currentTimeMillis()

            val input = HashMap<String, Any>()
            // The worker gets NOTIFICATION_ID under the key appName_notification_id. Both branches
            // send the same input.
            input["appName_notification_id"] = NOTIFICATION_ID
            val data = Data(input)
            Data.toByteArrayInternal(data)

            // Agendar a execução
            scheduleNotifyWork(delay, data)
        } else {
            // Salvar o valor padrão 06:30 da manhã
            val editor = sharedPreferences.edit()
            // The default is saved, so later launches take the branch above and the settings
            // screen loads 06:30.
            editor.putInt("hour", 6)
            editor.putInt("minute", 30)
            editor.apply()

            // Programar o NotifyWork para o horário padrão 06:30 da manhã
            val calendar = Calendar.getInstance()
            calendar.set(Calendar.HOUR_OF_DAY, 6)
            calendar.set(Calendar.MINUTE, 30)
            calendar.set(Calendar.SECOND, 0)
            calendar.set(Calendar.MILLISECOND, 0)
            if (calendar.timeInMillis < System.currentTimeMillis()) {
                calendar.add(Calendar.DAY_OF_MONTH, 1)
            }
            val delay = calendar.timeInMillis - System.currentTimeMillis()

            val input = HashMap<String, Any?>()
            input["appName_notification_id"] = NOTIFICATION_ID
            val data = Data(input)
            Data.toByteArrayInternal(data)

            // Agendar a execução
            scheduleNotifyWork(delay, data)
        }
    }


    /**
     * Every launch calls this once. Example: with 06:30 saved, launches at 07:00 and at 08:00
     * leave a single pending request, due at 06:30 the next morning.
     */
    fun scheduleNotifyWork(delay: Long, data: Data) {
        val workRequest = OneTimeWorkRequest.Builder(NotifyWork::class.java)
            .setInitialDelay(delay, TimeUnit.MILLISECONDS)
            .setInputData(data)
            .build()

        val workManager = WorkManager.getInstance(this)
        // Enqueued as unique work, replacing any NotifyWork request still pending, under the
        // name NotificationDisableListener cancels.
        workManager.enqueueUniqueWork("appName_notification_work", ExistingWorkPolicy.REPLACE, workRequest)
    }

    companion object {
        /**
         * This is the value passed to NotifyWork in both scheduling branches.
         */
        const val NOTIFICATION_ID = 0
    }


    /**
     * The fallback timer keeps running while the activity is paused. Only onDestroy removes it, so
     * a paused splash can still reach the 15-second check.
     */
    override fun onPause() {
        super.onPause()

    }

    override fun onDestroy() {
        super.onDestroy()
        // The fallback timer is dropped with the screen that it would leave.
        handler.removeCallbacksAndMessages(null)
    }

}
