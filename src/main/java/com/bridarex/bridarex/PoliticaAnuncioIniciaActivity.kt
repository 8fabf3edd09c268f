package com.bridarex.bridarex

import android.content.Intent
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import app.listeners.ConsentFormLoadListener

import com.applovin.exoplayer2.a.r0_2
import com.google.android.ump.ConsentForm
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform

/**
 * Ad-consent step of the start flow. It asks for the consent information, shows the consent form
 * when consent is required, and then opens SplashActivity.
 */
class PoliticaAnuncioIniciaActivity : AppCompatActivity() {
    lateinit var informacaoConsentimento: ConsentInformation
    lateinit var formularioConsentimento: ConsentForm

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        informacaoConsentimento = UserMessagingPlatform.getConsentInformation(this)
        informacaoConsentimento.requestConsentInfoUpdate(
            this,
            ConsentRequestParameters.Builder().build(),
            {
                UserMessagingPlatform.loadConsentForm(
                    this,
                    ConsentFormLoadListener(this)
                ) { abrirProximaAtividade() }
            },
            r0_2(this, 0)
        )
    }

    /**
     * Stores Politica_de_Anuncio when consent was obtained (the splash screens then ask for
     * personalized ads), opens SplashActivity and leaves this screen.
     */
    fun abrirProximaAtividade() {
        if (informacaoConsentimento.consentStatus == ConsentInformation.ConsentStatus.OBTAINED) {
            getSharedPreferences("preferences", MODE_PRIVATE).edit()
                .putBoolean("Politica_de_Anuncio", true).apply()
        }
        startActivity(Intent(this, SplashActivity::class.java))
        finish()
    }
}
