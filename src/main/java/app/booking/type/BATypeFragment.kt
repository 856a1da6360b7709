/*
 * Shows the view model's available types, passes each selection to onTypeSelected and tracks one
 * screen event. Only create sets the view model and tracker; without it both stay null and every
 * call on them is skipped.
 */
package app.booking.type

import analytics.EventHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import advisor.booking.typechoice.TypeChoiceContract
import app.tracking2.TrackerView
import ui.fragment.BaseFragment
import weather.alert.ui.AlertTypeContent

class BATypeFragment: BaseFragment() {

    private var viewModel: TypeChoiceContract? = null
    private var tracker: EventHandler? = null

    @Composable
    override fun FragmentContent() {

        // Keyed on Unit, so the event fires once per entry into composition, not on each
        // recomposition.
        LaunchedEffect(Unit) {
            tracker?.track(
                TrackerView.PROBLEM_TYPE_CHOICE()
            )
        }

        // collectAsState recomposes this content on every emission; the value is null when no view
        // model was set.
        val contractTypes = viewModel?.availableTypes?.collectAsState()?.value

        AlertTypeContent(contractTypes, onSelect = { type ->
            viewModel?.onTypeSelected(type)
        })
    }


    override fun onDestroy() {
        super.onDestroy()
        viewModel?.onCleared()
    }

    companion object{
        fun create(viewModel: TypeChoiceContract, tracker: EventHandler?): BATypeFragment {
            return BATypeFragment().apply {
                this.viewModel = viewModel
                this.tracker = tracker
            }
        }
    }
}
