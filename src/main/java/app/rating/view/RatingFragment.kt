/*
 * Renders a Compose rating screen from a view model's state flow. Rating and comment edits, skip
 * and back are forwarded to the view model, and rating and skip clicks are also tracked. A tracked
 * confirm dialog is shown while the state asks for it. While the view is resumed, each state also
 * toggles fragment registration on its loading flag. The view model and tracker are set only
 * through create.
 */
package app.rating.view

import analytics.EventHandler
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.R
import app.housing2.AnalyticsParam
import app.dialog7.ConfirmDialog
import app.tracking2.ClickEvent
import app.tracking2.TrackerView
import app.ui.extensions.registerFragment
import app.ui.extensions.unregisterFragment
import contract.termination.rating2.AbstractRatingViewModel
import kotlinx.coroutines.launch
import ui.fragment.BaseFragment

class RatingFragment() : BaseFragment() {

    /**
     * Stays null if the fragment is recreated through the no-argument constructor, which leaves
     * the screen blank.
     */
    private var viewModel: AbstractRatingViewModel? = null
    private var tracker: EventHandler? = null

    companion object {
        fun create(
            viewModel: AbstractRatingViewModel,
            tracker: EventHandler,
        ): RatingFragment {
            val fragment = RatingFragment()
            fragment.viewModel = viewModel
            fragment.tracker = tracker
            viewModel.attachLifecycleOwner(fragment)
            return fragment
        }
    }

    @Composable
    override fun FragmentContent() {
        // With no view model, nothing is composed and the screen view is not tracked.
        val viewModel = viewModel ?: return

        // Keyed on Unit, so the screen view is tracked once per entry into composition, not on
        // every recomposition.
        LaunchedEffect(Unit) {
            tracker?.track(TrackerView.FACTORY.ratingScreenView())
        }
        val ratingState by viewModel.getState().collectAsState()

        // The selected rating goes both into the tracking parameter and to the view model. Retry
        // is tracked as a skip click.
        showPage(
            viewState = ratingState,
            onRatingSelected = {
                tracker?.track(
                    ClickEvent.FACTORY.ratingSelected(),
                    AnalyticsParam.IntParam(AnalyticsParam.AnalyticsKey.Value, it)
                )
                viewModel.onRatingChanged(it)
            },
            onCommentChanged = { viewModel.onCommentChanged(it) },
            onRetry = {
                tracker?.track(ClickEvent.FACTORY.ratingSkipClicked())
                viewModel.showDialog()
            },
            onBack = {viewModel.resetState()}
        )

        // This effect leaves composition with the dialog, so the dialog view is tracked again each
        // time the flag turns true.
        if (ratingState.displayConfirmDialog) {
            LaunchedEffect(Unit) {
                tracker?.track(TrackerView.FACTORY.confirmDialogView())
            }
            ConfirmDialog(
                title = stringResource(R.string.title_dialog),
                textContent = stringResource(R.string.text_dialog),
                positiveText = stringResource(R.string.submit),
                onConfirmClick = {
                    tracker?.track(ClickEvent.FACTORY.confirmDialogConfirmed())
                    viewModel.didConfirm()
                },
                onDismiss = {
                    tracker?.track(ClickEvent.FACTORY.confirmDialogDismissed())
                    viewModel.dismissDialog()
                }
            )
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Collection restarts each time the view reaches RESUMED and is cancelled when it drops
        // below that state.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {

                // A loading state unregisters the fragment and any other state registers it. A
                // null view model skips collection.
                viewModel?.getState()
                    ?.collect { state ->
                        if (state.isLoading) unregisterFragment(this@RatingFragment)
                        else registerFragment(this@RatingFragment)
                    }
            }
        }
    }
}
