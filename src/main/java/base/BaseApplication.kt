package base

import android.app.Application
import injection.AppComponent

/**
 * The application's base: when created it makes the app's component from the modules the app
 * names and fills the app's own @Inject fields; an application that follows its activities'
 * lifecycle is registered for it.
 */
abstract class BaseApplication : Application() {

    /** The modules whose @Provides methods make what no @Inject constructor can. */
    protected open fun modules(): List<Any> = emptyList()

    override fun onCreate() {
        super.onCreate()
        component = AppComponent(this, modules())
        component.inject(this)
        (this as? ActivityLifecycleCallbacks)?.let(::registerActivityLifecycleCallbacks)
    }

    companion object {
        /** The component of the app that runs, made when it is created. */
        lateinit var component: AppComponent
            private set
    }
}
