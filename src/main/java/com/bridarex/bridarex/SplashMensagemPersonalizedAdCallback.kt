package com.bridarex.bridarex

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import com.google.android.gms.ads.FullScreenContentCallback

/**
 * Ad callback for SplashMensagemActivity's personalized interstitial. It relies on the activity's
 * webView and firebaseAnalytics, which onCreate assigns before any ad loads.
 */
class SplashMensagemPersonalizedAdCallback(val activity: SplashMensagemActivity) :
    FullScreenContentCallback() {

    /**
     * Per its log, this is the dismissal step. It clears the stored ad, opens MensagemDiaria, and
     * finishes. The timer cannot also navigate because the window lacked focus while the ad was
     * up.
     */
    override fun onAdDismissedFullScreenContent() {
        Log.d("Testes - SplashMensagemActivity", "Anúncio personalizado onAdDismissedFullScreenContent")
        // Quando o anúncio personalizado for fechado, limpe a referência ao anúncio e inicie a MensagemDiaria.
        activity.interstitialAd = null
        val mainIntent = Intent(activity, MensagemDiaria::class.java)
        Log.d("Testes - SplashMensagemActivity", "Tempo Finalizado - Abrir MensagemDiaria")
        activity.startActivity(mainIntent)
        activity.webView.visibility = View.INVISIBLE
        activity.finish()
    }

    override fun onAdShowedFullScreenContent() {
        Log.d("Testes - SplashMensagemActivity", "Anúncio personalizado onAdShowedFullScreenContent")
        // Chamado quando o anúncio personalizado for exibido.
    }

    /**
     * Per its log, this is the impression step. It sends the personalized Exibiu event and hides
     * the splash page.
     */
    override fun onAdImpression() {
        Log.d("Testes - SplashMensagemActivity", "Anúncio personalizado onAdImpression")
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
