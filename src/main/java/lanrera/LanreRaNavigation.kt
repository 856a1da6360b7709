package lanrera

import androidx.annotation.StringRes

/**
 * What the formula (LanreRa) screens ask of the flow that shows them: opening a document link under
 * the title that the string resource gives. DismissableStep and SolmeVexListener add closing the
 * step and going on to the next one.
 */
interface LanreRaNavigation {
    fun openUrl(url: String, @StringRes title: Int)
}
