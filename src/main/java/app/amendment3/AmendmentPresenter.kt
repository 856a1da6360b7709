/*
 * Runs an amendment flow. start() sets the router's root to a view model that is built lazily, and
 * the presenter then reacts to callbacks from the effect-date and amendment screens. Depending on
 * the callback, it pushes or pops screens, opens a chat, adds a calendar event, or reports the
 * outcome to the optional listener. The injected context and data source are filled during
 * construction, before the lazy contract can read them. Each screen built here receives this
 * presenter as its navigation, so their callbacks come back to it.
 */
package app.amendment3

import amendment.effect.AmendmentViewModel
import amendment.effect.AmendmentViewModelImpl
import analytics.EventHandler
import android.content.Context
import androidx.fragment.app.Fragment
import app.amendment.navigation.AmendmentNavigation
import app.amendment4.AmendmentViewModelFactory
import app.amendment6.AmendmentScreenFactory
import app.chat.ChatCoordinator
import app.chat.ChatFlowLauncher
import coordinator.ContractFlow
import coordinator.ListItem
import amendment.effectdate.EffectDateViewModelBase
import app.effectdate4.EffectDateListener
import navigation.Router
import app.text2.localDateToEpochMillis
import calendar.CalendarEvents
import fr.melrovik.app.App
import fr.melrovik.app.R
import java.time.LocalDate
import javax.inject.Inject
import local2.ContractLocalDataSource

class AmendmentPresenter constructor(

    private val effectDate: LocalDate,
    private val amendmentContext: AmendmentContext,
    override var router: Router,
    private val listener: AmendmentListener?,
    private val tracker: EventHandler,
) : ContractFlow, AmendmentNavigation, EffectDateListener {

    init {
        App.component().inject(this)
    }

    /**
     * The view model is built on first access, which is start(), and the same instance is reused
     * after that.
     */
    private val contractLazy = lazy(::createContract)
    private val contract get() = contractLazy.value
    private val items = mutableListOf<ListItem>()
    override val children get() = items

    @Inject lateinit var context: Context
    @Inject lateinit var contractLocaDataSource: ContractLocalDataSource

    private fun createContract() = AmendmentViewModelFactory.createViewModel(
        effectDate = effectDate,
        context = amendmentContext,
        contractLocalDataSource = contractLocaDataSource,
        navigation = this,
        tracker = tracker,
    )

    val hostScreen: Fragment
        get() = router.fragment

    fun children(): List<ListItem> = items

    /**
     * Closing the effect-date screen counts as a dismissal for the listener. A null listener makes
     * every report a no-op.
     */
    override fun close(from: EffectDateViewModelBase) {
        listener?.onAmendmentDismissed(from = this)
    }

    /**
     * The pushed screen uses the date the user picked, not the constructor's effectDate. It stacks
     * on top of the current screen.
     */
    override fun confirmDate(date: LocalDate, from: EffectDateViewModelBase) {
        val nextScreen = AmendmentScreenFactory.createAmendmentScreen(
            effectDate = date,
            amendmentContext = amendmentContext,
            navigation = this,
            tracker = tracker,
        )
        router.push(nextScreen)
    }

    /**
     * A skip is reported to the listener as a confirmation.
     */
    override fun onSkipped(from: AmendmentViewModel) {
        listener?.onAmendmentConfirmed(from = this)
    }

    /**
     * Confirmation only pops the router; the listener is not notified here.
     */
    override fun onConfirmed(from: AmendmentViewModel) {
        router.pop()
    }

    override fun onDismissed(from: AmendmentViewModel) {
        listener?.onAmendmentRejected(from = this)
    }

    /**
     * The presenter passes itself as the chat's coordinator. When the chat finishes, the whole
     * router is dismissed rather than popped.
     */
    override fun onCancelled(from: AmendmentViewModelImpl) {
        ChatFlowLauncher.launch(
            context = context,
            coordinator = this,
            router = router,
            listener = object : ChatCoordinator.ChatListener {
                override fun onChatFinished(from: ChatCoordinator) {
                    router.dismiss()
                }
            },
        )
    }

    /**
     * The title and description are picked by context, for example GaltaLia gets the address-swap
     * strings. The event is all-day and starts at the new date converted to epoch milliseconds.
     * Because both whens are exhaustive over the sealed class, adding a subtype forces both to be
     * updated.
     */
    override fun onEffectDateChanged(effectDate: LocalDate, from: AmendmentViewModel) {
        // adds an event for the new effect date to the device's calendar
        val eventTitle = when (amendmentContext) {
            is AmendmentContext.GaltaLia -> context.getString(R.string.amendment_rule_date_reminder_title_address_swap)
            AmendmentContext.Standard -> context.getString(R.string.amendment_rule_date_reminder_title)
        }
        val eventDescription = when (amendmentContext) {
            is AmendmentContext.GaltaLia -> context.getString(R.string.amendment_rule_date_reminder_description_address_swap)
            AmendmentContext.Standard -> context.getString(R.string.amendment_rule_date_reminder_description)
        }
        CalendarEvents.addCalendarEvent(
            context = context,
            title = eventTitle,
            description = eventDescription,
            startTimestampMs = effectDate.localDateToEpochMillis(),
            allDay = true,
        )
    }

    override fun start() {
        router.setRootFragment(contract)
    }

    //
    // Public API
    //

    interface AmendmentListener {
        fun onAmendmentConfirmed(from: AmendmentPresenter)
        fun onAmendmentRejected(from: AmendmentPresenter)
        fun onAmendmentDismissed(from: AmendmentPresenter)
    }

    /**
     * Standard is a singleton matched by equality, while GaltaLia is matched by type and carries a
     * contractId.
     */
    sealed class AmendmentContext {
        object Standard : AmendmentContext()
        data class GaltaLia(val contractId: String) : AmendmentContext()
    }

}
