/*
 * Hosts a WebView that shows a bundled HTML page and intercepts link navigation: image links open
 * ImageActivity with a caption, store and mailto links go to outside apps, links into the
 * Notificacao asset folder open that activity, and http links carrying message_to_share_instant
 * share text through a chooser. Below the page it loads a banner ad, with personalized or
 * non-personalized settings depending on whether a saved preference key exists, and logs each
 * load's success or failure to Firebase Analytics. Back navigation returns to MainActivity, and
 * pausing the activity pauses the page's first audio element.
 */
package com.bridarex.bridarex

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.Window
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration
import com.google.firebase.analytics.FirebaseAnalytics

import java.util.Calendar

class MensagemDiaria : AppCompatActivity() {
    @JvmField
    val pageUrl: String = String.format("file:///android_asset/www/Principal/Alimento/alimento.html?codigo1=0&codigo2=0", Calendar.getInstance().get(Calendar.MONTH) + 1)
    lateinit var webView: WebView
    lateinit var adView: AdView
    lateinit var firebaseAnalytics: FirebaseAnalytics

    /**
     * After the default back handling, MainActivity is started with CLEAR_TOP and SINGLE_TOP, so
     * an existing instance in the task is brought forward with the activities above it removed
     * rather than a new copy being created, and finish removes this screen.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        val intent = Intent(this@MensagemDiaria, MainActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
        startActivity(intent)
        finish()
    }

    @SuppressLint("InvalidAnalyticsName")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        val bundle1 = Bundle()
        bundle1.putString("Kotlin_Menssagem_Entrada", null)
        firebaseAnalytics.logEvent("Kotlin_Menssagem_Entrada", bundle1)
        // Remove a barra de título
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.activity_main)
        webView = findViewById(R.id.webView)
        webView.webViewClient = WebViewClient()
        val webSettings = webView.settings
        // The audio-pausing script in onPause needs JavaScript enabled; DOM storage gives the page
        // localStorage and sessionStorage.
        webSettings.javaScriptEnabled = true // Habilitar JavaScript
        webSettings.domStorageEnabled = true // Habilitar armazenamento
        webView.loadUrl(pageUrl)
        webView.webViewClient = object : WebViewClient() {
            // Branches are tried in order and the first matching prefix wins; returning true stops
            // the WebView from loading the URL itself, while unmatched URLs reach super, which
            // returns false and lets the WebView load them.
            override fun shouldOverrideUrlLoading(
                view: WebView?, url: String?
            ): Boolean {
                // Verifique se o link é do formato que você deseja manipular
                if (url?.startsWith("file:///android_asset/www/images/") == true) {
                    // Extraia o parâmetro custom_caption do link
                    val customCaption = Uri.parse(url).getQueryParameter("custom_caption")

                    // Abra uma nova Activity e inclua o texto na legenda personalizada
                    val intent = Intent(this@MensagemDiaria, ImageActivity::class.java)
                    intent.putExtra("url", url)
                    // getQueryParameter returns null when custom_caption is missing; ImageActivity
                    // then shows an empty caption.
                    intent.putExtra("caption", customCaption)
                    startActivity(intent)

                    return true
                }
                // Abra o link de download em um aplicativo externo
                else if (url?.startsWith("https://store-link.example/") == true) {
                    val playStoreIntent = Intent(Intent.ACTION_VIEW,
                        Uri.parse(url)
                    )
                    view!!.context.startActivity(playStoreIntent)
                    return true
                }
                // Caso o link comece com "mailto:", abra o aplicativo de email
                else if (url?.startsWith("mailto:") == true) {
                    val emailIntent = Intent(Intent.ACTION_VIEW,
                        Uri.parse(url)
                    )
                    // With no app able to handle mailto, startActivity throws
                    // ActivityNotFoundException, and a toast is shown instead of a crash.
                    try {
                        view!!.context.startActivity(emailIntent)
                    } catch (e: ActivityNotFoundException) {
                        Toast.makeText(this@MensagemDiaria, "Nenhum aplicativo de e-mail disponível", Toast.LENGTH_SHORT).show()
                    }
                    return true
                }
                else if (url?.startsWith("file:///android_asset/www/Notificacao/") == true) {
                    // Abra a Activity de notificação
                    val intent = Intent(view?.context, Notificacao::class.java)
                    view?.context?.startActivity(intent)
                    return true
                }
                else if (url?.startsWith("http://")==true && url.contains("?message_to_share_instant=")
                ) {
                    val uri = Uri.parse(url)
                    val message = uri.getQueryParameter("message_to_share_instant")

                    val messageWithParagraphText = if (message != null) {
                        // These two tag spellings become line breaks; "a<br>b" becomes "a\nb".
                        // Other markup is kept as is.
                        message.replace("<br>", "\n").replace("</br>", "\n")
                    } else {
                        null
                    }
                    // Compartilha a mensagem junto com o link do aplicativo
                    val linkMessage = getString(R.string.link_do_aplicativo)
                    // Three near-empty lines come first, then the app link, a blank line and the
                    // message: with link L and message "a\nb" the text is "\n \n \n L\n\na\nb".
                    val completeMessage = "\n \n \n $linkMessage\n\n$messageWithParagraphText"

                    val shareIntent = Intent(Intent.ACTION_SEND)
                    shareIntent.type = "text/plain"
                    shareIntent.putExtra(Intent.EXTRA_TEXT, completeMessage)
                    // The chooser asks the user each time instead of using a default app.
                    view?.context?.startActivity(Intent.createChooser(shareIntent, "Compartilhar"))

                    return true
                }
                return super.shouldOverrideUrlLoading(view, url)
            }
        }
        // Only whether the Politica_de_Anuncio key exists matters, not its value; the two branches
        // differ in the network extra they attach and the event names they log.
        val sharedPreferences = getSharedPreferences("preferences", Context.MODE_PRIVATE)
        if (sharedPreferences.contains("Politica_de_Anuncio")) {
            val customTextView = TextView(this)
            customTextView.text = "BANNER PERSONALIZADO CARREGADO"
            customTextView.gravity = Gravity.CENTER
            customTextView.setBackgroundColor(resources.getColor(android.R.color.holo_red_dark))
            customTextView.setTextColor(resources.getColor(android.R.color.white))
            adView = findViewById(R.id.adView)
            val extras = Bundle()
            extras.putString("personalizado", "1")
            val testDeviceIds = mutableListOf<String>()
            // Test device IDs come from twelve string resources; ad requests from those devices
            // then return test ads.
            val deviceIdList = listOf(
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
            testDeviceIds.clear()
            testDeviceIds.addAll(deviceIdList)

            val requestConfiguration = RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build()
            // The configuration applies to MobileAds globally and is set before loadAd so this
            // request uses it.
            MobileAds.setRequestConfiguration(requestConfiguration)

            val adRequestBuilder = AdRequest.Builder()
            adRequestBuilder.addNetworkExtrasBundle(AdMobAdapter::class.java, extras)
            val adRequest = adRequestBuilder.build()
            adView.loadAd(adRequest) // Carregue o anúncio com o adRequest

            // The listener only logs a success or failure event for this personalized branch;
            // close and open are ignored.
            adView.setAdListener(object : AdListener() {
                override fun onAdClosed() {
                }

                override fun onAdFailedToLoad(errorCode: LoadAdError) {
                    // Rastreie o evento de falha do anúncio
                    val bundlem = Bundle()
                    bundlem.putString("Kotlin_Menssagem_Personalizado_Falhou", null)
                    firebaseAnalytics.logEvent("Kotlin_Menssagem_Personalizado_Falhou", bundlem)
                }

                override fun onAdLoaded() {
                    // Rastreie o evento de exibição do anúncio
                    val bundlem = Bundle()
                    bundlem.putString("Kotlin_Menssagem_Personalizado_Exibido", null)
                    firebaseAnalytics.logEvent("Kotlin_Menssagem_Personalizado_Exibido", bundlem)
                }

                override fun onAdOpened() {
                }
            })

        } else {
            val customTextView = TextView(this)
            customTextView.text = "BANNER NÃO PERSONALIZADO CARREGADO"
            customTextView.gravity = Gravity.CENTER
            customTextView.setBackgroundColor(resources.getColor(android.R.color.holo_red_dark))
            customTextView.setTextColor(resources.getColor(android.R.color.white))
            adView = findViewById(R.id.adView)
            val extras = Bundle()
            // npa set to "1" is the AdMob network extra that asks for non-personalized ads.
            extras.putString("npa", "1")
            val testDeviceIds = mutableListOf<String>()
            val deviceIdList = listOf(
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
            testDeviceIds.clear()
            testDeviceIds.addAll(deviceIdList)

            val requestConfiguration = RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build()
            MobileAds.setRequestConfiguration(requestConfiguration)

            val adRequestBuilder = AdRequest.Builder()
            adRequestBuilder.addNetworkExtrasBundle(AdMobAdapter::class.java, extras)
            val adRequest = adRequestBuilder.build()
            adView.loadAd(adRequest) // Carregue o anúncio com o adRequest

            adView.setAdListener(object : AdListener() {
                override fun onAdClosed() {
                }

                @SuppressLint("InvalidAnalyticsName", "Range")
                override fun onAdFailedToLoad(errorCode: LoadAdError) {
                    // Rastreie o evento de falha do anúncio
                    val bundlem = Bundle()
                    bundlem.putString("Kotlin_Menssagem_Nao_Personalizado_Falhou", null)
                    firebaseAnalytics.logEvent("Kotlin_Menssagem_Nao_Personalizado_Falhou", bundlem)
                }

                @SuppressLint("InvalidAnalyticsName", "Range")
                override fun onAdLoaded() {
                    // Rastreie o evento de exibição do anúncio
                    val bundlem = Bundle()
                    bundlem.putString("Kotlin_Menssagem_Nao_Personalizado_Exibindo", null)
                    firebaseAnalytics.logEvent("Kotlin_Menssagem_Nao_Personalizado_Exibindo", bundlem)
                }

                override fun onAdOpened() {
                }
            })

        }
    }
    /**
     * Only the first audio element is paused; if the page has none, the script fails inside the
     * page, and with no callback given, nothing is reported back to the app.
     */
    override fun onPause() {
        super.onPause()
        // Pausa a reprodução do áudio no WebView
        webView.evaluateJavascript("document.getElementsByTagName('audio')[0].pause();", null)
    }
}
