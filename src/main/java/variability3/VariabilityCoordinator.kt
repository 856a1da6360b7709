package variability3

import analytics.EventHandler
import androidx.fragment.app.FragmentManager
import app.fragment.nav.FragmentWrappers
import coordinator.ContractFlow
import coordinator.ListItem
import app.insurance3.Variability
import navigation.Router
import app.offer.variability.VariabilityContext
import app.quote.listener.QuoteListener
import app.variability.VariabilityScreenFactory
import offer.title.TitleObservable

/**
 * Offer coordinator for the variability flow.
 *
 *
 * This flow holds a list of [ListItem] and a reference to [Router].
 *
 */
class VariabilityCoordinator(override var router: Router, private val context: VariabilityContext, private val variabilities: List<Variability>, private val listener: Listener?, private val tracker: EventHandler

) : ContractFlow {

    override val children: MutableList<ListItem> get() {
        return items
    }

    /**
     * getItems returns this mutable instance itself, not a copy.
     */
    private val items: MutableList<ListItem> = ArrayList()

    override fun getSupportFragmentManager(): FragmentManager {
        // The fragment manager is read from the router on each call.
        return router.fragmentManager
    }

    override fun start() {

        // Each change reported by the screen is forwarded with this coordinator as the source.
        // When listener is null, changes are ignored.
        val screen = VariabilityScreenFactory.create(context, variabilities, object : QuoteListener {
            override fun onChanged(from: TitleObservable) {
                listener?.onVariabilityChanged(this@VariabilityCoordinator)
            }
        }, tracker)


        // Each call to start builds and shows a new screen.
        router.present(FragmentWrappers.wrapFragment(screen))
    }

    /**
     * A Listener interface for the variability flow.
     */
    interface Listener {
        /**
         * Called when the variability screen reports a change.
         * @param from The coordinator that notifies the change.
         */
        fun onVariabilityChanged(from: VariabilityCoordinator)
    }
}
