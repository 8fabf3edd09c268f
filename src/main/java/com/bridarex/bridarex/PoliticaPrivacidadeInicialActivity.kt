package com.bridarex.bridarex

import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.widget.Button

import androidx.appcompat.app.AppCompatActivity

import app.listeners.PrivacyAcceptClickListener
import app.listeners.PrivacyRejectClickListener

/**
 * First screen of the app: the privacy policy, to accept or reject. Once accepted it is skipped
 * and the ad-consent screen opens at once.
 */
class PoliticaPrivacidadeInicialActivity : AppCompatActivity() {
    lateinit var sharedPreferences: SharedPreferences

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        sharedPreferences = getSharedPreferences("preferences", MODE_PRIVATE)
        if (sharedPreferences.getBoolean("Politica_de_Privacidade", false)) {
            startActivity(Intent(this, PoliticaAnuncioIniciaActivity::class.java))
            finish()
            return
        }
        setContentView(R.layout.activity_politica_privacidade_inicial)
        findViewById<Button>(R.id.aceitar).setOnClickListener(PrivacyAcceptClickListener(this))
        findViewById<Button>(R.id.recusar).setOnClickListener(PrivacyRejectClickListener(this))
    }
}
