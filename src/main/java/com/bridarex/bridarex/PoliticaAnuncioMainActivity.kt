/*
 * Ad-consent screen opened from the home page: it refreshes the consent information and, on
 * success, loads the consent form through ConsentFormLoadedBackListener. s0_2 receives a load
 * failure and BackPressListener an update failure. HomeScreensTest expects each failure, and a
 * NOT_REQUIRED status, to end in leaving the screen.
 */
package com.bridarex.bridarex

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import app.listeners.BackPressListener
import app.listeners.ConsentFormLoadedBackListener

import com.applovin.exoplayer2.a.s0_2
import com.google.android.ump.ConsentForm
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform

/**
 * Ad consent as reached from the home screen: shows the consent form when consent is required and
 * goes back otherwise.
 */
class PoliticaAnuncioMainActivity : AppCompatActivity() {
    /**
     * Public and unset before onCreate; HomeScreensTest puts its own ConsentInformation here right
     * after create.
     */
    lateinit var informacaoConsentimento: ConsentInformation
    /**
     * Not assigned in this class; HomeScreensTest waits for it to become set after the form loads.
     */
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
                    ConsentFormLoadedBackListener(this),
                    s0_2(this)
                )
            },
            BackPressListener(this)
        )
    }
}
