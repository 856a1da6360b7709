/*
 * Shows the young-driver price screen by drawing PriceSection and hands each user action to the
 * YoungSyteLor given to create. It logs a view event on first composition and a click event on
 * continue. Tracker and navigation are set only by create, so on a fragment built any other way
 * both stay null and every call on them is skipped.
 */
package youngdriver

import android.content.Context
import analytics.EventHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import app.navigation5.UINavigationBarStyle as NavigationBarStyle
import app.navigation5.PropagationPolicy
import app.tracking2.ClickEvent
import app.tracking2.TrackerView
import dialog.MessageDialogBuilder
import ui.fragment.BaseFragment
import fr.melrovik.app.R

class CQYoungDriverFragment : BaseFragment() {

    private var tracker: EventHandler? = null
    private var navigation: YoungSyteLor? = null

    private fun onContinueClicked() {
        tracker?.track(ClickEvent.EVENT_046)
        navigation?.onContinue(this)
    }

    @Composable
    override fun FragmentContent() {
        // Keyed on Unit, so the view event fires once when this enters composition, not on each
        // recomposition.
        LaunchedEffect(Unit) {
            tracker?.track(TrackerView.FACTORY.event())
        }

        PriceSection.Content(
            onClickPrice = { onContinueClicked() }
        )
    }

    /**
     * The getter has a side effect: every read calls onBack before returning NoPropagation.
     */
    override val leftPropagation: PropagationPolicy.PropagationMode get() {
        navigation?.onBack(this)
        return PropagationPolicy.PropagationMode.NoPropagation
    }

    override val centerPropagation: PropagationPolicy.PropagationMode get() {
        navigation?.onNext(this)
        return PropagationPolicy.PropagationMode.NoPropagation
    }

    override fun getNavigationBarStyle(navigationContext: Context): NavigationBarStyle {
        return MessageDialogBuilder()
            .setShowFirstButton(true)
            .setShowSecondButton(true)
            .setTextRes(R.string.young_driver)
            .build(navigationContext)
    }

    companion object {

        fun create(navigation: YoungSyteLor, tracker: EventHandler) =
            CQYoungDriverFragment().also { fragment ->
                fragment.navigation = navigation
                fragment.tracker = tracker
            }
    }

}
