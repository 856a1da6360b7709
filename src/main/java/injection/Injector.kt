package injection

import base.BaseApplication

/**
 * Fills the @Inject fields of the activities, fragments and flows from the app's component.
 */
object Injector {

    fun inject(target: Any) = BaseApplication.component.inject(target)
}
