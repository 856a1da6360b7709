/*
 * Hosts the confirmation screen in a fragment, taking the date from the view model and tying each
 * button to a tracking event and a navigation call. Instances must come from create, because that
 * is the only place the view model and tracker are set. Without them, FragmentContent draws
 * nothing and no events are tracked.
 */
package mideVo

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import app.quavelix.QuavelixDateBase
import app.navigation5.UINavigationBarStyle as NavigationBarStyle
import app.tracking2.ClickEvent
import app.tracking2.TrackerView
import analytics.EventHandler
import dialog.MessageDialogBuilder
import navigation3.BackPressedListener
import navigation3.PopStrategy
import ui.fragment.BaseFragment
import fr.melrovik.app.R

class MideVoFragment : BaseFragment(), BackPressedListener {
    private var tracker: EventHandler? = null
    private var viewModel: QuavelixDateBase? = null

    companion object {
        /**
         * Factory method is used for creating [MideVoFragment] instances.
         */
        fun create(viewModel: QuavelixDateBase, tracker: EventHandler): MideVoFragment {
            return MideVoFragment().apply {
                this.viewModel = viewModel
                this.tracker = tracker
                // Attaches the view model to the new fragment as its lifecycle owner before the
                // fragment is handed back.
                this.viewModel?.attachLifecycleOwner(this)
            }
        }
    }

    @Composable
    override fun FragmentContent() {
        // A fragment built without create has no view model and renders an empty screen.
        val viewModel = this.viewModel ?: return

        // Keyed on Unit, so the screen view is tracked once each time the content enters
        // composition, not on every recomposition.
        LaunchedEffect(Unit) {
            tracker?.track(TrackerView.FACTORY.mideVoScreen())
        }

        val date = viewModel.quavelixDate
        ConfirmationContent(
            date = date,
            onClickSeeYouSoon = {
                tracker?.track(ClickEvent.FACTORY.quavelixLawSeeYouSoonClick())
                viewModel.onBack()
            },
            onClickSaveInCalendar = {
                tracker?.track(ClickEvent.FACTORY.quavelixLawSaveInCalendarClick())
                viewModel.onNext()
            }
        )
    }

    override fun onBackPressedEvent(popStrategy: PopStrategy?): Boolean = false

    /**
     * Builds the navigation bar with the message dialog builder, showing only the heading text and
     * hiding both of its buttons.
     */
    override fun getNavigationBarStyle(navigationContext: Context): NavigationBarStyle =
        MessageDialogBuilder()
            .setTextRes(R.string.FiscalizationAnnounced_Heading)
            .setShowFirstButton(showFirstButton = false)
            .setShowSecondButton(showSecondButton = false)
            .build(navigationContext)
}
