package com.bridarex.bridarex

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import com.google.android.gms.ads.FullScreenContentCallback

/**
 * Ad callback for SplashActivity's personalized interstitial. That activity's interstitialAd,
 * webView and firebaseAnalytics must be set before this fires.
 */
class SplashPersonalizedAdCallback(val activity: SplashActivity) :
    FullScreenContentCallback() {

    /**
     * Per its log, this is the dismissal step. It clears the ad so it is not reused, opens
     * MainActivity, and finishes the splash.
     */
    override fun onAdDismissedFullScreenContent() {
        Log.d("Testes - SplashActivity", "Anúncio personalizado onAdDismissedFullScreenContent")
        // Quando o anúncio personalizado for fechado, limpe a referência ao anúncio e inicie a MainActivity.
        activity.interstitialAd = null
        val mainIntent = Intent(activity, MainActivity::class.java)
        Log.d("Testes - SplashActivity", "Tempo Finalizado - Abrir MainActivity")
        activity.startActivity(mainIntent)
        activity.webView.visibility = View.INVISIBLE
        activity.finish()
    }

    override fun onAdShowedFullScreenContent() {
        Log.d("Testes - SplashActivity", "Anúncio personalizado onAdShowedFullScreenContent")
        // Chamado quando o anúncio personalizado for exibido.
    }

    /**
     * Per its log, this is the impression step. It records the Exibiu event and hides the splash
     * page behind the ad.
     */
    override fun onAdImpression() {
        Log.d("Testes - SplashActivity", "Anúncio personalizado onAdImpression")
        // Chamado quando uma impressão é contada para o anúncio personalizado.

        // Enviar um evento personalizado quando o anúncio personalizado mostrar impressão
        val valorAApasDuasContas = "Kotlin_Splash_Personalizada_Exibiu"
        val params = Bundle()
        params.putString(valorAApasDuasContas, null)
        activity.firebaseAnalytics.logEvent(valorAApasDuasContas, params)
        activity.webView.visibility = View.INVISIBLE
    }

    override fun onAdClicked() {
        // Called when a click is recorded for the ad.
    }
}
