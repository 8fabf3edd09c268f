/*
 * Home screen: shows a page from the app's assets in a WebView and turns taps on its links into
 * screen launches. The WebViewClient compares each link with four asset folder prefixes. A match
 * builds an Intent for that screen, and the Player link's query parameters are copied into extras.
 * Any other link is left to the WebView to load.
 */
package com.bridarex.bridarex

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.appcompat.app.AppCompatActivity

/**
 * Home screen: a local page whose links open the daily message, the album player and the privacy
 * and ad-consent screens. Links that match no screen load in the WebView.
 */
class MainActivity : AppCompatActivity() {
    lateinit var webView: WebView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        webView = findViewById(R.id.webView)
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        webView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                // Prefixes are tried from top to bottom and the first match wins; a null URL
                // matches nothing and falls to the default handling.
                val screen = when {
                    url == null -> null
                    url.startsWith("file:///android_asset/www/Mensagem/") ->
                        Intent(this@MainActivity, MensagemDiaria::class.java)
                    url.startsWith("file:///android_asset/www/Player/") -> {
                        // The album comes in the link: audio_urls and track_title are comma-joined.
                        val uri = Uri.parse(url)
                        // For
                        // ...Player/x.html?album_title=A&audio_urls=a.wav,b.wav&track_title=T1,T2
                        // the extras are "A", the array [a.wav, b.wav] and the string "T1,T2",
                        // which is not split. A missing parameter gives a null extra.
                        Intent(this@MainActivity, PlayerActivity::class.java)
                            .putExtra("album_title", uri.getQueryParameter("album_title"))
                            .putExtra("audio_urls", uri.getQueryParameter("audio_urls")?.split(",")?.toTypedArray())
                            .putExtra("track_title", uri.getQueryParameter("track_title"))
                    }
                    url.startsWith("file:///android_asset/www/PoliticaPrivacidade/") ->
                        Intent(this@MainActivity, PoliticaPrivacidadeMainActivity::class.java)
                    url.startsWith("file:///android_asset/www/PoliticaAnuncio/") ->
                        Intent(this@MainActivity, PoliticaAnuncioMainActivity::class.java)
                    else -> null
                }
                if (screen == null) {
                    // The default returns false, so the WebView loads the link itself, as
                    // HomeScreensTest checks with an outside page.
                    return super.shouldOverrideUrlLoading(view, url)
                }
                startActivity(screen)
                // True tells the WebView not to load the link, so the home page stays behind the
                // new screen.
                return true
            }
        }
        webView.loadUrl("file:///android_asset/www/Principal/index.html")
    }
}
