package app.effectdate3

import amendment.effectdate.EffectDateViewModelBase
import analytics.EventHandler
import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.res.stringResource
import app.amendment5.AmendmentTitles
import app.amendment5.AMDTEffectDateEditionTrackingContext as TrackingContext
import app.dialog7.showConfirmDialog
import app.navigation5.PropagationPolicy
import app.tracking2.ClickEvent
import dialog.MessageDialogBuilder
import ui.fragment.BaseFragment
import fr.melrovik.app.R

/** Fragment for the effect date selection part of an amendment */
class EffectDateEditionFragment : BaseFragment() {

    /** ViewModel that backs up this screen */
    private var viewModel: EffectDateViewModelBase? = null

    /** The tracker to track effect date selection screen */
    private var tracker: EventHandler? = null

    /** Context for screen tracking */
    private var trackingContext: TrackingContext? = null

    @Composable
    override fun FragmentContent() {
        // Fields are only set by newInstance; if it was not used, they stay null and nothing is
        // rendered.
        val viewModel = viewModel ?: return
        // Keyed on Unit, so the screen view is tracked once per entry into composition, not on
        // every recomposition.
        LaunchedEffect(Unit) {
            val tracker = trackingContext?.trackerView ?: return@LaunchedEffect
            // The local tracker hides the field of the same name, so the qualified reference is
            // needed to reach the event handler.
            this@EffectDateEditionFragment.tracker?.track(tracker)
        }
        val data by viewModel.getState().collectAsState()
        render(
            data,
            {
                viewModel.onConfirm()
                // The click is tracked only after onConfirm has been called.
                trackingContext?.nextTrackerClick?.let { tracker?.track(it) }
            },
            { date ->
                viewModel.updateEffectDate(date)
            }
        )
        val dialog = data.dialog
        if (dialog != null) {
            // This runs only while a dialog is shown; if the dialog closes and opens again, the
            // effect runs and tracks again.
            LaunchedEffect(Unit) {
                val dialogTracker = trackingContext?.dialogTrackerView ?: return@LaunchedEffect
                tracker?.track(dialogTracker)
            }
            // The button and a dismiss both reset the date to today and log the same OK click, so neither keeps the
            // rejected date.
            when (dialog) {
                is AmendmentTitles.Standard -> showConfirmDialog(
                    stringResource(dialog.firstTitleRes),
                    stringResource(dialog.secondTitleRes),
                    stringResource(R.string.questions_socio_professionnelles_bouton_ok_text),
                    onClick = {
                        viewModel.resetToToday()
                        trackingContext?.dialogOkTrackerClick?.let { tracker?.track(it) }
                    },
                    onDismiss = {
                        viewModel.resetToToday()
                        trackingContext?.dialogOkTrackerClick?.let { tracker?.track(it) }
                    }
                )
            }
        }
    }

    /** On back pressed, pass the events to the view model so it can handle the action. */
    override val leftPropagation: PropagationPolicy.PropagationMode get() {
        trackingContext?.trackerView?.let { tracker?.track(ClickEvent.toClickEvent(it)) }
        viewModel?.onBack()
        // The back press is consumed here, and the view model decides where to navigate.
        return PropagationPolicy.PropagationMode.NoPropagation
    }

    /**
     * The title is read from the state once, when the screen is built, and is null when there is
     * no view model.
     */
    override fun getNavigationBarStyle(navigationContext: Context) =
        MessageDialogBuilder()
            .setShowFirstButton(false)
            .setShowSecondButton(true)
            .setTextRes(viewModel?.getState()?.value?.navTitle)
            .build(navigationContext)

    companion object {

        /** Create a new instance of fragment */
        fun newInstance(
            viewModel: EffectDateViewModelBase,
            trackingContext: TrackingContext,
            tracker: EventHandler,
        ) = EffectDateEditionFragment().apply {
            this.viewModel = viewModel
            this.trackingContext = trackingContext
            this.tracker = tracker
            // Called after the fields are set, once the fragment exists to serve as lifecycle
            // owner.
            viewModel.attachLifecycleOwner(this)
        }
    }

}
