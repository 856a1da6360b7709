/*
 * provideCore and provideScheduler each return a new instance on every call, while
 * provideAppContext hands back the context it receives.
 */
package app.di4

import io.reactivex.rxjava3.disposables.CompositeDisposable
import android.content.Context
import app.deeplink.DeeplinkDispatcher

class DialogModule {
    fun provideCore(): CompositeDisposable = CompositeDisposable()

    fun provideAppContext(context: Context): Context = context

    fun provideScheduler(): DeeplinkDispatcher = DeeplinkDispatcher()
}
