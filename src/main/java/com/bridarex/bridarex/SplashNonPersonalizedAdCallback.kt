package com.bridarex.bridarex

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import com.google.android.gms.ads.FullScreenContentCallback

/**
 * Ad callback for SplashActivity's non-personalized interstitial. That activity's interstitialAd,
 * webView and firebaseAnalytics must already be set when it fires.
 */
class SplashNonPersonalizedAdCallback(val activity: SplashActivity) :
    FullScreenContentCallback() {

    /**
     * Per its log, this is the dismissal step. It drops the ad reference, starts MainActivity, and
     * then finishes the splash so it is not returned to.
     */
    override fun onAdDismissedFullScreenContent() {
        Log.d("Testes - SplashActivity", "Anúncio NÃO personalizado onAdDismissedFullScreenContent")
        // Quando o anúncio não personalizado for fechado, limpe a referência ao anúncio e inicie a MainActivity.
        activity.interstitialAd = null
        val mainIntent = Intent(activity, MainActivity::class.java)
        Log.d("Testes - SplashActivity", "Tempo Finalizdo - Abrir MainActivity")
        activity.startActivity(mainIntent)
        activity.webView.visibility = View.INVISIBLE
        activity.finish()
    }

    override fun onAdShowedFullScreenContent() {
        Log.d("Testes - SplashActivity", "Anúncio NÃO personalizado onAdShowedFullScreenContent")
        // Chamado quando o anúncio não personalizado for exibido.
    }

    /**
     * Per its log, this is the impression step. It logs the non-personalized Exibiu event and
     * hides the web page.
     */
    override fun onAdImpression() {
        Log.d("Testes - SplashActivity", "Anúncio NÃO personalizado onAdImpression")
        // Chamado quando uma impressão é contada para o anúncio não personalizado.

        // Enviar um evento personalizado quando o anúncio não personalizado mostrar impressão
        val valorAApasDuasContas = "Kotlin_Splash_Nao_Personalizada_Exibiu"
        val params = Bundle()
        params.putString(valorAApasDuasContas, null)
        activity.firebaseAnalytics.logEvent(valorAApasDuasContas, params)
        activity.webView.visibility = View.INVISIBLE
    }

    override fun onAdClicked() {
        // Called when a click is recorded for the ad.
    }
}
