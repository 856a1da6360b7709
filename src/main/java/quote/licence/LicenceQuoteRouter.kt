/*
 * Runs the licence step of a quote flow. start builds the step's fragment with this router as
 * callbacks and navigates to it. The fragment's open action launches an external web page. Its
 * close action reports completion to the listener.
 */
package quote.licence

import analytics.EventHandler
import android.content.Context
import androidx.fragment.app.Fragment
import app.helpers.launchUriString
import app.navigation8.FragmentFactory
import app.navigation9.ViewActions
import app.flow.NordaZa
import coordinator.ListItem
import navigation.callbacks.NavigationCallbacks
import navigation.Router
import app.fragment.nav.FragmentWrappers

class LicenceQuoteRouter(
    private val context: Context,
    override var router: Router,
    private var tracker: EventHandler?,
    private val listener: LicenceQuoteRouter.Listener?
) : NordaZa, NavigationCallbacks {

    private val itemList: MutableList<ListItem> = ArrayList()

    fun getItems(): MutableList<ListItem> {
       return itemList
    }

    /**
     * Returns whatever fragment the current router hosts. The router can be replaced because the
     * property is a var.
     */
    fun hostFragment(): Fragment = router.host()

    override fun onOpen(from: ViewActions) {
        context.launchUriString("https://www.service-public.fr/simulateur/calcul/PermisEtrangerPermisFrancais")
    }

    override fun onClose(from: ViewActions) {
        // With no listener, closing does nothing else.
        listener?.onCompleted(this)
    }

    override fun start() {
        // Passing this lets the fragment call back onOpen and onClose.
        val fragment = FragmentFactory.createFragment(this, tracker)
        router.navigateTo(FragmentWrappers.wrapFragment(fragment))
    }

    interface Listener {
        fun onCompleted(from: LicenceQuoteRouter)
    }
}
