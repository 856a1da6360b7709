/*
 * Shows the error page and sends its outcomes to a Listener. Factory.create sets the listener,
 * tracker and repository after construction, and all three are nullable, so a fragment made any
 * other way skips tracking and callbacks without failing. On entry the screen view is tracked
 * once. The footer button reads statistics and passes them to the listener. The toolbar's left
 * action tracks a back click and asks the listener to close the page. The system back press is
 * never consumed.
 */
package app.payment.status

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import app.statistics.extensions.orDefault
import app.tracking2.ClickEvent
import app.tracking2.TrackerView
import analytics.EventHandler
import dialog.MessageDialogBuilder
import fr.melrovik.app.data.source.local.shared_preferences.app.statistics.model.Statistics
import navigation3.BackPressedListener
import navigation3.PopStrategy
import app.navigation5.UINavigationBarStyle as NavigationBarStyle
import app.navigation5.PropagationPolicy
import statistics2.StatisticsRepository
import ui.fragment.BaseFragment

class SGenerateDocumentsErrorFragment : BaseFragment(), BackPressedListener {

    interface Listener {
        fun onCloseRequested(from: SGenerateDocumentsErrorFragment)

        fun onStatisticsReady(statistics: Statistics, from: SGenerateDocumentsErrorFragment)
    }

    companion object Factory {

        fun create(
            tracker: EventHandler,
            statisticsRepository: StatisticsRepository,
            listener: Listener?
        ): SGenerateDocumentsErrorFragment =
            SGenerateDocumentsErrorFragment().apply {
                this.listener = listener
                this.tracker = tracker
                this.statisticsRepository = statisticsRepository
            }
    }

    private var listener: Listener? = null

    private var tracker: EventHandler? = null

    private var statisticsRepository: StatisticsRepository? = null

    /**
     * Created once per instance and reused, both as the tracked screen view and as the argument to
     * the back-click event.
     */
    private val screenEvent = TrackerView.FACTORY.generateDocumentsError()

    private fun onRetryClicked() {
        // With no repository, get() is skipped and orDefault receives null.
        val statistics = statisticsRepository?.get().orDefault()
        // The listener gets the statistics before the click is tracked.
        listener?.onStatisticsReady(statistics, this)
        tracker?.track(ClickEvent.accountClick())
    }

    @Composable
    override fun FragmentContent() {
        // The Unit key runs this once each time the content enters composition, not on every
        // recomposition.
        LaunchedEffect(Unit) {
            tracker?.track(screenEvent)
        }
        AppointmentButton(onClickAppointment = { onRetryClicked() })
    }

    /**
     * Each read of this getter tracks a back click and notifies the listener, so every read fires
     * both again. NoPropagation keeps the action from going any further.
     */
    override val leftPropagation: PropagationPolicy.PropagationMode get() {
        tracker?.track(ClickEvent.backClick(screenEvent))
        listener?.onCloseRequested(this)
        return PropagationPolicy.PropagationMode.NoPropagation
    }

    /**
     * Never consumes back, so pops proceed normally.
     */
    override fun onBackPressedEvent(popStrategy: PopStrategy?): Boolean = false

    /**
     * Builds a fresh style on each call, with the builder's first button hidden.
     */
    override fun getNavigationBarStyle(navigationContext: Context): NavigationBarStyle =
        MessageDialogBuilder()
            .setShowFirstButton(false)
            .build(navigationContext)
}
