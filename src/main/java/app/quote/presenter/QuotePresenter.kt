/*
 * Drives one quote step inside a contract flow. start builds the step's presenter from storage
 * with this object as its callback and pushes it on the router. Going back only pops the router,
 * while both continuing and choosing a value report completion to the optional listener. A change
 * in the room count is passed to the listener unchanged.
 */
package app.quote.presenter

import analytics.EventHandler
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.dialog3.DialogActionListener
import app.eltavan.ui.BaseEltaVanViewModel
import app.presentation.wiring.PresenterFactory
import coordinator.ContractFlow
import coordinator.ListItem
import navigation.Router
import quote.status.Storage
import welbetia.StepFragmentFactory
import ui.rooms.RoomsSelectionListener

class QuotePresenter(
        override val router: Router,
        private val storage: Storage,
        private val quoteHelperFactory: StepFragmentFactory,
        private val tracker: EventHandler?,
        private val listener: Listener?
) : ContractFlow,
        RoomsSelectionListener,
        DialogActionListener {

    /**
     * Starts empty and is never filled in this class.
     */
    override val children: MutableList<ListItem> = ArrayList()

    override fun start() {
        val presentation = PresenterFactory.createPresenter(storage, tracker, this)

        router.push(presentation)
    }

    override fun onContinue(from: Fragment) {
        listener?.onFinished(this)
    }

    /**
     * Unlike continue, back does not notify the listener.
     */
    override fun onBack(from: Fragment) {
        router.pop()
    }

    /**
     * Picking a value ends the step just as continue does.
     */
    override fun onFromSelected(from: BaseEltaVanViewModel) {
        listener?.onFinished(this)
    }

    override fun onRoomsChanged(from: BaseEltaVanViewModel, numberOfRooms: Int) {
        listener?.onRoomsChanged(from, numberOfRooms)
    }

    override fun getSupportFragmentManager(): FragmentManager = router.fragmentManager

    interface Listener {
        fun onFinished(from: QuotePresenter)
        fun onRoomsChanged(from: BaseEltaVanViewModel, numberOfRooms: Int)
    }
}
