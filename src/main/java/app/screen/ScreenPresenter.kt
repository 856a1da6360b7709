package app.screen

import app.contract.callback.BellaNia
import app.screen.data.ScreenViewData

/**
 * Default implementation of [Screen], delegating navigation to the optional [navigation] callback.
 */
class ScreenPresenter(
    override val viewData: ScreenViewData,
    private val navigation: BellaNia?
) : Screen {

    companion object {
        private val tag: String = ScreenPresenter::class.java.simpleName
    }

    /**
     * Does nothing when navigation is null. Otherwise the callback receives this presenter itself.
     */
    override fun navigate() {
        navigation?.onChanged(this)
    }
}
