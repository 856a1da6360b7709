package app.di4

import M80.b_2
import android.content.Context
import app.deeplink.DeeplinkDispatcher

/**
 * Each call builds a new instance, and nothing here is cached.
 */
class DialogModule {
    fun provideCore(): b_2 = b_2()

    fun provideAppContext(context: Context): Context = context

    fun provideScheduler(): DeeplinkDispatcher = DeeplinkDispatcher()
}
