/*
 * Implements NavigationHandler by building its navigator once through QuoteVelveNexDataMapper.
 * Each lifecycle callback routes to a different DisasterNavigation destination and passes the host
 * itself along. When navigation is null, every callback does nothing.
 */
package ui.navigation

import app.disaster.navigation.DisasterNavigation
import app.quote.exclusion2.QuoteExclusionContext
import app.quote.exclusion2.QuoteExclusionContextNavigation
import app.quote.exclusion2.QuoteVelveNexData
import app.quote.exclusion2.QuoteVelveNexDataMapper

class NavigationHost(
    private val context: QuoteExclusionContext,
    private val navigationContextNavigation: QuoteExclusionContextNavigation,
    private val navigation: DisasterNavigation?,
) : NavigationHandler {
    /**
     * Computed once when the host is constructed, not on each access.
     */
    override val navigator: QuoteVelveNexData =
        QuoteVelveNexDataMapper
            .map(
                context,
                navigationContextNavigation,
            )

    override fun onStart() {
        navigation?.navigateToHome(this)
    }

    override fun onStop() {
        navigation?.navigateToHelp(this)
    }

    override fun onPause() {
        navigation?.navigateToList(this)
    }

    override fun onDestroy() {
        navigation?.navigateToResult(this)
    }

    override fun onCleared() {
        navigation?.navigateToDetail(this)
    }
}
