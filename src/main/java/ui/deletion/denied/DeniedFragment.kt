/*
 * Hosts the denied screen in a base fragment and turns its actions into tracking plus navigation
 * calls. The view event is logged once when composition starts, and each button click logs its
 * click event before calling the injected navigation with this fragment. Both propagation
 * properties navigate as soon as they are read and always report no propagation.
 */
package ui.deletion.denied

import ui.fragment.BaseFragment
import android.content.Context
import analytics.EventHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import app.R
import app.navigation5.PropagationPolicy.PropagationMode
import app.navigation5.UINavigationBarStyle as NavigationBarStyle
import app.tracking2.ClickEvent
import app.tracking2.TrackerView
import dialog.MessageDialogBuilder

class DeniedFragment(
    private val navigation: DeniedNavigation,
    private val tracker: EventHandler
) : BaseFragment() {

    companion object Factory {
        fun newInstance(navigation: DeniedNavigation, tracker: EventHandler): DeniedFragment {
            return DeniedFragment(navigation, tracker)
        }
    }

    @Composable
    override fun FragmentContent() {
        // Keyed on Unit, so the view event fires once per entry into composition rather than on
        // every recomposition.
        LaunchedEffect(Unit) {
            tracker.track(TrackerView.viewEvent())
        }
        DeniedScreen(
            onBackPressed = {
                tracker.track(ClickEvent.confirmButton())
                navigation.navigateToNextStep(this)
            },
            onSecondaryPressed = {
                tracker.track(ClickEvent.dismissButton())
                navigation.navigateToHelp(this)
            }
        )
    }

    /**
     * A getter with a side effect: every read of this property navigates to the next step.
     */
    override val leftPropagation: PropagationMode get() {
        navigation.navigateToNextStep(this)
        return PropagationMode.NoPropagation
    }

    override val centerPropagation: PropagationMode get() {
        navigation.navigateToBack(this)
        return PropagationMode.NoPropagation
    }

    override fun getNavigationBarStyle(navigationContext: Context): NavigationBarStyle {
        return MessageDialogBuilder()
            .setShowFirstButton(true)
            .setShowSecondButton(true)
            .setTextRes(R.string.defaultError)
            .build(navigationContext)
    }
}
