package navigation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import fragment.FragmentHolder
import navigation3.BackPressedListener
import navigation3.PopStrategy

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
    private val host = Host().also { it.controller = this }

    override val fragment: Fragment
        get() = host

    override val fragmentManager: FragmentManager
        get() = host.childFragmentManager

    override val currentBackListener: BackPressedListener = object : BackPressedListener {
        override fun onBackPressedEvent(popStrategy: PopStrategy?): Boolean {
            if (dialogs.isNotEmpty()) {
                dismiss()
                return true
            }
            val top = stack.lastOrNull()?.fragment
            if (top is BackPressedListener && top.onBackPressedEvent(popStrategy)) return true
            if (stack.size > 1) {
                pop()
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

    override fun pop() {
        if (stack.size < 2) return
        val removed = stack.removeAt(stack.lastIndex)
        render()
        removed.onRemoved?.invoke()
    }

    override fun popAll(force: Boolean) {
        val keep = if (force) 0 else 1
        val removed = mutableListOf<Entry>()
        while (stack.size > keep) removed += stack.removeAt(stack.lastIndex)
        render()
        removed.forEach { it.onRemoved?.invoke() }
    }

    override fun setRootFragment(fragment: Fragment) {
        val removed = stack.filter { it.fragment !== fragment }
        stack.clear()
        stack += Entry(fragment, null)
        render()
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
            if (event == Lifecycle.Event.ON_DESTROY && dialogs.remove(fragment)) onDismiss?.invoke()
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

    /** Brings the host's child fragments in line with the stack and the dialogs. */
    private fun render() {
        if (!host.isAdded || host.view == null) return
        val manager = host.childFragmentManager
        if (manager.isStateSaved) return
        val top = stack.lastOrNull()?.fragment
        val shown = manager.findFragmentById(host.containerId)
        if (top !== shown) {
            val transaction = manager.beginTransaction()
            if (top == null) shown?.let(transaction::remove) else transaction.replace(host.containerId, top)
            transaction.commitNow()
        }
        dialogs.filter { !it.isAdded }.forEach { it.showNow(manager, DIALOG_TAG) }
    }

    /** The fragment that holds the flow's screens, each in turn, in one container. */
    class Host : Fragment(), BackPressedListener {
        internal var controller: FlowController? = null
        internal val containerId = View.generateViewId()

        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            FrameLayout(inflater.context).apply { id = containerId }

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)
            controller?.render()
        }

        override fun onBackPressedEvent(popStrategy: PopStrategy?): Boolean =
            controller?.currentBackListener?.onBackPressedEvent(popStrategy) ?: false
    }

    private companion object {
        const val DIALOG_TAG = "FlowController.dialog"
    }
}
