package com.bridarex.bridarex

import android.app.Application

import androidx.work.Configuration

/** The app's Application: WorkManager starts from its default configuration on first use. */
class BridarexApplication : Application(), Configuration.Provider {
    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder().build()
}
