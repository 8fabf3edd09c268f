package com.bridarex.bridarex

import android.content.SharedPreferences
import android.os.Bundle
import android.widget.Button

import androidx.appcompat.app.AppCompatActivity

import app.listeners.PrivacyRejectFinishListener

/**
 * The privacy policy as reached from the home screen. Rejecting it clears the stored acceptance
 * and closes the app.
 */
class PoliticaPrivacidadeMainActivity : AppCompatActivity() {
    lateinit var sharedPreferences: SharedPreferences

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        sharedPreferences = getSharedPreferences("preferences", MODE_PRIVATE)
        setContentView(R.layout.activity_politica_privacidade_main)
        findViewById<Button>(R.id.recusar).setOnClickListener(PrivacyRejectFinishListener(this))
    }
}
