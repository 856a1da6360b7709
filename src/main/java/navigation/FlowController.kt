package navigation

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import app.fragment.nav.wrapFragment
import fragment.FragmentHolder
import navigation3.BackPressedListener
import navigation3.NavigationController
import navigation3.PopStrategy
import navigation3.TabBarView
import navigation3.TabItem

/**
 * The Router of a flow: its screens stand in the child fragment manager of one host fragment,
 * which shows the top one. Screens pushed before the host is on screen show once it is. A back
 * press that finds nothing to pop goes to the listener (the activity).
 */
class FlowController(private val listener: NavigationListener? = null) : Router {

    interface NavigationListener {
        /** Back was pressed on the root screen of the flow. */
        fun handleBackPress()
    }

    private class Entry(val fragment: Fragment, val onRemoved: (() -> Unit)?)

    private val stack = mutableListOf<Entry>()
    private val dialogs = mutableListOf<DialogFragment>()
    private val covered = mutableListOf<Fragment>()
    private val host = Host().also { it.controller = this }
    private var popListener: NavigationController.PopListener? = null
    private var backEnabled = true
    private var backListener: (() -> Unit)? = null

    /** The flow's stack as a NavigationController: the host fragment, over the same screens. */
    override val navigationController: NavigationController
        get() = host

    override val fragment: Fragment
        get() = host

    override val fragmentManager: FragmentManager
        get() = host.childFragmentManager

    override val currentBackListener: BackPressedListener = object : BackPressedListener {
        override fun onBackPressedEvent(popStrategy: PopStrategy?): Boolean {
            if (!backEnabled) return true
            if (dialogs.isNotEmpty()) {
                dismiss()
                return true
            }
            val top = stack.lastOrNull()?.fragment
            if (top is BackPressedListener && top.onBackPressedEvent(popStrategy)) return true
            // A screen whose back left it itself (through its flow) has taken the step back.
            if (top !== stack.lastOrNull()?.fragment) return true
            if (stack.size > 1) {
                backListener?.invoke() ?: pop()
                return true
            }
            popListener?.let {
                it.onPop()
                return true
            }
            listener?.handleBackPress()
            return listener != null
        }
    }

    override fun push(fragment: Fragment) {
        stack += Entry(fragment, null)
        render()
    }

    override fun push(holder: FragmentHolder, onRemoved: (() -> Unit)?) {
        stack += Entry(holder.getFragment(), onRemoved)
        render()
    }

    /** A dialog shown stands on top: it is the one dropped, as a back press does. */
    override fun pop() {
        if (dialogs.isNotEmpty()) return dismiss()
        if (stack.size < 2) return
        val removed = stack.removeAt(stack.lastIndex)
        render()
        removed.onRemoved?.invoke()
    }

    override fun popAll(force: Boolean) = keepBottom(if (force) 0 else 1)

    /**
     * Drops the screens above the bottom `keep` ones, then tells each dropped one. Committed as a fragment
     * transaction is, after the caller's code: a screen that closes its flow still has its context to end with.
     */
    private fun keepBottom(keep: Int) {
        val removed = mutableListOf<Entry>()
        while (stack.size > keep) removed += stack.removeAt(stack.lastIndex)
        render(now = false)
        removed.forEach { it.onRemoved?.invoke() }
    }

    override fun popTo(fragment: Fragment, animated: Boolean) {
        val index = stack.indexOfLast { it.fragment === fragment }
        if (index >= 0) keepBottom(index + 1)
    }

    override fun remove(fragment: Fragment, animated: Boolean) {
        if (fragment is DialogFragment && fragment in dialogs) {
            if (fragment.isAdded) fragment.dismissAllowingStateLoss() else dialogs.remove(fragment)
            return
        }
        val index = stack.indexOfLast { it.fragment === fragment }
        if (index < 0) return
        val removed = stack.removeAt(index)
        render()
        removed.onRemoved?.invoke()
    }

    override fun setBackEnabled(enabled: Boolean) {
        backEnabled = enabled
    }

    override fun setOnBackListener(listener: () -> Unit) {
        backListener = listener
    }

    /** The fragment replaces all the flow shows: its dialogs close too, as the flow they belonged to ends (their onDismiss is dropped). */
    override fun setRootFragment(fragment: Fragment) {
        val removed = stack.filter { it.fragment !== fragment }
        val closed = dialogs.toList().also { dialogs.clear() }
        stack.clear()
        stack += Entry(fragment, null)
        render()
        closed.filter { it.isAdded }.forEach { it.dismissAllowingStateLoss() }
        removed.forEach { it.onRemoved?.invoke() }
    }

    override fun replaceWith(holder: FragmentHolder, onRemoved: (() -> Unit)?) {
        val removed = stack.removeLastOrNull()
        stack += Entry(holder.getFragment(), onRemoved)
        render()
        removed?.onRemoved?.invoke()
    }

    override fun showCoordinator(coordinator: FragmentHolder, steady: Boolean) {
        if (steady) push(coordinator) else setRootFragment(coordinator.getFragment())
    }

    override fun showDialog(dialog: FragmentHolder, onDismiss: (() -> Unit)?) {
        val fragment = dialog.getFragment() as? DialogFragment ?: return push(dialog, onDismiss)
        dialogs += fragment
        fragment.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            // Destroyed while its manager runs a transaction: onDismiss, which may change the flow, runs once that is done.
            if (event == Lifecycle.Event.ON_DESTROY && dialogs.remove(fragment)) onDismiss?.let { Handler(Looper.getMainLooper()).post(it) }
        })
        render()
    }

    override fun dismiss() {
        val dialog = dialogs.lastOrNull() ?: return
        if (dialog.isAdded) {
            dialog.dismissAllowingStateLoss()
        } else {
            // Never shown: its lifecycle won't end, so it leaves the list here.
            dialogs.remove(dialog)
        }
    }

    /** Brings the host's child fragments in line with the stack and the dialogs, once those pending have run. */
    private fun render(now: Boolean = true) {
        if (!host.isAdded || host.view == null) return
        val manager = host.childFragmentManager
        if (manager.isStateSaved) return
        manager.executePendingTransactions()
        val top = stack.lastOrNull()?.fragment
        val shown = manager.findFragmentById(host.containerId)
        // A screen the stack keeps under its top stays, only its view goes (as in a back stack); one dropped from the stack ends.
        val held = (covered + listOfNotNull(shown)).filter { it !== top && it.fragmentManager === manager }.distinct()
        covered.clear()
        held.filterTo(covered) { screen -> stack.any { it.fragment === screen } }
        if (top !== shown || held.size > covered.size) {
            val transaction = manager.beginTransaction()
            held.forEach { if (it in covered) transaction.detach(it) else transaction.remove(it) }
            if (top != null && top !== shown) if (top.fragmentManager === manager) transaction.attach(top) else transaction.add(host.containerId, top)
            if (now) transaction.commitNow() else transaction.commit()
        }
        dialogs.filter { !it.isAdded }.forEach { it.showNow(manager, DIALOG_TAG) }
    }

    /**
     * The fragment that holds the flow's screens, each in turn, in one container; as the flow's
     * NavigationController it pushes, pops and sets the screens of the flow's stack.
     */
    class Host : Fragment(), NavigationController {
        internal var controller: FlowController? = null
        internal val containerId = View.generateViewId()
        private val finishedCallbacks = mutableListOf<() -> Unit>()
        private val stableCallbacks = mutableListOf<() -> Unit>()

        override var tabType: TabItem? = null

        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            FrameLayout(inflater.context).apply { id = containerId }

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)
            controller?.render()
            stableCallbacks.forEach { it() }
            stableCallbacks.clear()
        }

        override fun onBackPressedEvent(popStrategy: PopStrategy?): Boolean =
            controller?.currentBackListener?.onBackPressedEvent(popStrategy) ?: false

        override fun getFragment(): Fragment = this

        /** The flow draws no tab bar of its own, so it keeps no listener. */
        override fun setTabSelectionListener(listener: TabBarView?) = Unit

        override fun setPopCallback(popListener: NavigationController.PopListener?) {
            controller?.popListener = popListener
        }

        override fun getNavigationFragmentManager(): FragmentManager = childFragmentManager

        override fun context(): Context? = context

        override fun push(view: Fragment, animated: Boolean, popCompletion: (() -> Unit)?) {
            controller?.push(view.wrapFragment(), popCompletion)
        }

        override fun getTopView(): Fragment? = controller?.dialogs?.lastOrNull() ?: peekView()

        /** Redraws the navigation bar for the top screen, as the app's navigation controller does and its callers expect. */
        override fun finishAll() = notifyNavigationChanged()

        override fun reset() {
            controller?.render()
        }

        /** Dismisses the dialog shown last and gives it, as the callers use it. */
        override fun getCurrentFragment(animated: Boolean): DialogFragment? =
            controller?.dialogs?.lastOrNull()?.also { controller?.dismiss() }

        override fun pop(animated: Boolean): Fragment? {
            val flow = controller?.takeIf { it.stack.size > 1 } ?: return null
            return flow.stack.last().fragment.also { flow.pop() }
        }

        /** The views become the stack, the last one shown; the completion gets the screens before. */
        override fun setViewControllers(views: List<Fragment>, animated: Boolean, completion: ((List<Fragment>) -> Unit)?) {
            val flow = controller ?: return
            val before = flow.stack.toList()
            flow.stack.clear()
            views.mapTo(flow.stack) { Entry(it, null) }
            flow.render()
            before.filter { entry -> views.none { it === entry.fragment } }.forEach { it.onRemoved?.invoke() }
            completion?.invoke(before.map { it.fragment })
        }

        override fun getViewStack(animated: Boolean): MutableList<Fragment> = getViewControllers()

        override fun addFinishedCallback(callback: () -> Unit) {
            finishedCallbacks += callback
        }

        /** Puts the view beneath the top screen, where a pop leads. */
        override fun insertView(view: Fragment, animated: Boolean): List<Fragment> {
            val flow = controller ?: return emptyList()
            flow.stack.add(maxOf(flow.stack.size - 1, 0), Entry(view, null))
            flow.render()
            return getViewControllers()
        }

        override fun peekView(): Fragment? = controller?.stack?.lastOrNull()?.fragment

        /** The flow shows its screens at once while the host is on screen, else once it is. */
        override fun runWhenStable(callback: () -> Unit) {
            if (view != null) callback() else stableCallbacks += callback
        }

        override fun present(view: DialogFragment, dismissCompletion: (() -> Unit)?) {
            controller?.showDialog(view.wrapFragment(), dismissCompletion)
        }

        override fun getViewControllers(): MutableList<Fragment> =
            controller?.stack?.mapTo(mutableListOf()) { it.fragment } ?: mutableListOf()

        /** The flow draws no navigation bar of its own, so there is nothing to redraw. */
        override fun notifyNavigationChanged() = Unit
    }

    private companion object {
        const val DIALOG_TAG = "FlowController.dialog"
    }
}
