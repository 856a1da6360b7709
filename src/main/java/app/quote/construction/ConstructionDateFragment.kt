/*
 * Shows the construction date screen. The Compose body renders the view model's state and forwards
 * user actions to it. A collector tied to the view lifecycle registers the fragment while the
 * state is not loading and unregisters it while loading. The view model and tracker are set only
 * through Factory.create, which also attaches the fragment as the view model's lifecycle owner, so
 * a fragment built any other way composes nothing. Each value click is tracked with a label built
 * from the filter before the view model sees it.
 */
package app.quote.construction

import android.os.Bundle
import android.view.View
import analytics.EventHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.filter.ValueFilter
import app.tracking2.ClickEvent
import app.tracking2.TrackerView
import app.ui.extensions.registerFragment
import app.ui.extensions.unregisterFragment
import kotlinx.coroutines.launch
import ui.fragment.BaseFragment

class ConstructionDateFragment : BaseFragment() {

    @Composable
    override fun FragmentContent() {
        // With no view model, the function returns early and nothing is composed.
        val viewModel = viewModel ?: return

        // The Unit key sends the event sink to the tracker once per entry into composition, not on
        // each recomposition.
        LaunchedEffect(key1 = Unit) {
            tracker?.track(eventSink)
        }

        val viewState by viewModel.state.collectAsState()

        // Example label: Between(min = 5.0, max = 10.0) gives "between_5_&_10_years". toInt
        // truncates, so 5.9 becomes 5, and a null bound appears as "null".
        ConstructionDateScreen(
            viewState = viewState,
            onClickValue = { filter ->
                // Tracking label describing the selected range in years
                tracker?.track(
                    ClickEvent.constructionDate().withValue(
                        when (filter) {
                            is ValueFilter.Equal -> "equal_to_${filter.value?.toInt()}_years"
                            is ValueFilter.LessThan -> "less_than_${filter.value?.toInt()}_years"
                            is ValueFilter.Between -> "between_${filter.min?.toInt()}_&_${filter.max?.toInt()}_years"
                            is ValueFilter.GreaterThan -> "more_than_${filter.value?.toInt()}_years"
                        }
                    )
                )
                viewModel.didSelect(filter)
            },
            onTechnicalErrorDisplayed = viewModel::clearErrors,
            onClickHelp = viewModel::close
        )
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(
            view,
            savedInstanceState
        )

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs only while the view is RESUMED or higher and restarts on each
            // resume.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel?.state?.collect { viewState ->
                    if (viewState.isLoading) {
                        unregisterFragment()
                    } else {
                        registerFragment()
                    }
                }
            }
        }
    }

    private var viewModel: ConstructionDateViewModel? = null

    private var tracker: EventHandler? = null

    private val eventSink = TrackerView.FACTORY.createEventSink()

    companion object Factory {

        fun create(
            viewModel: ConstructionDateViewModel,
            tracker: EventHandler
        ): ConstructionDateFragment {

            val fragment = ConstructionDateFragment()
            fragment.viewModel = viewModel
            fragment.tracker = tracker
            viewModel.attachLifecycleOwner(fragment)
            return fragment
        }
    }
}
