package viewmodel

import app.common.viewmodel.LifecycleAwareBase
import app.redirection.PSRedirectionChoicesViewData as RedirectionChoicesViewData
import app.redirection.RedirectionDirection
import local.LocalSource
import navigation.direction.NavigationDirectionListener
import navigation.source.NavigationSource

/**
 * The redirection choices screen: shows the choices its list source holds, and hands the chosen
 * direction, or back, to the navigation listener with itself as the source. A null listener
 * ignores both.
 */
class RedirectionChoicesViewModel(
    private val navigation: NavigationDirectionListener?,
    listSource: LocalSource,
) : LifecycleAwareBase(), NavigationSource {

    val viewState: RedirectionChoicesViewData = listSource.getDataSource()

    fun selectDirection(directionType: RedirectionDirection) {
        navigation?.navigate(directionType, this)
    }

    fun onBackPressed() {
        navigation?.navigateBack(this)
    }
}
