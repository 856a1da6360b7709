package app.screen

import app.screen.data.ScreenViewData

/**
 * Base of the screen.
 * [viewData] is the data to display in the screen.
 * [navigate] is the action to move from one screen to the other.
 */
interface Screen {

    val viewData: ScreenViewData

    /**
     * May do nothing, as ScreenPresenter does without a callback.
     */
    fun navigate()
}
