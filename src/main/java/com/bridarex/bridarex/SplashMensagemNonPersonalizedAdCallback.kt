package com.bridarex.bridarex

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import com.google.android.gms.ads.FullScreenContentCallback

/**
 * Ad callback for SplashMensagemActivity's non-personalized interstitial. It reads the activity's
 * webView and firebaseAnalytics, so both must be assigned in onCreate first.
 */
class SplashMensagemNonPersonalizedAdCallback(val activity: SplashMensagemActivity) :
    FullScreenContentCallback() {

    /**
     * Per its log, this is the dismissal step. It clears the ad reference, opens MensagemDiaria,
     * and finishes. This is the exit whenever the ad was shown before the timer fired.
     */
    override fun onAdDismissedFullScreenContent() {
        Log.d("Testes - SplashMensagemActivity", "Anúncio NÃO personalizado onAdDismissedFullScreenContent")
        // Quando o anúncio não personalizado for fechado, limpe a referência ao anúncio e inicie a MensagemDiaria.
        activity.interstitialAd = null
        val mainIntent = Intent(activity, MensagemDiaria::class.java)
        Log.d("Testes - SplashMensagemActivity", "Tempo Finalizdo - Abrir MensagemDiaria")
        activity.startActivity(mainIntent)
        activity.webView.visibility = View.INVISIBLE
        activity.finish()
    }

    override fun onAdShowedFullScreenContent() {
        Log.d("Testes - SplashMensagemActivity", "Anúncio NÃO personalizado onAdShowedFullScreenContent")
        // Chamado quando o anúncio não personalizado for exibido.
    }

    /**
     * Per its log, this is the impression step. It logs the non-personalized Exibiu event and
     * hides the web page beneath the ad.
     */
    override fun onAdImpression() {
        Log.d("Testes - SplashMensagemActivity", "Anúncio NÃO personalizado onAdImpression")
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
