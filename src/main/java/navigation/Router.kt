package navigation

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import fragment.FragmentHolder
import navigation3.BackPressedListener
import navigation3.NavigationController
import navigation3.TabBarView

/**
 * The screen stack that a flow navigates in: coordinators push, replace and pop screens (fragments,
 * or the holders that give one: a child flow, a dialog) and show dialogs over them. The top screen
 * is the one on display.
 */
interface Router {

    /** The fragment that hosts the stack; a parent shows it to show this flow. */
    val fragment: Fragment

    /** The fragment manager that the stack's screens stand in. */
    val fragmentManager: FragmentManager

    /** The stack as a NavigationController, for the steppers and dialogs that take one. */
    val navigationController: NavigationController

    /** Handles a back press: the top screen first, then a pop, then the navigation listener. */
    val currentBackListener: BackPressedListener

    fun push(fragment: Fragment)

    /** Pushes the holder's fragment; onRemoved runs once it leaves the stack. */
    fun push(holder: FragmentHolder, onRemoved: (() -> Unit)? = null)

    /** Drops the top screen (a dialog shown stands on top); the root stays. */
    fun pop()

    /** Pushes the holder's fragment, animated or not; onRemoved runs once it leaves the stack. */
    fun push(holder: FragmentHolder, animated: Boolean, onRemoved: (() -> Unit)? = null) = push(holder, onRemoved)

    /** Drops the top screen, animated or not; the root stays. */
    fun pop(animated: Boolean) = pop()

    /** Drops every screen but the root, or the root too when forced. */
    fun popAll(force: Boolean = false)

    /** Drops the screens above the fragment, which stays on top; a fragment not in the stack drops none. */
    fun popTo(fragment: Fragment, animated: Boolean = true)

    /** Drops the screens above the holder's fragment, which stays on top. */
    fun popTo(holder: FragmentHolder, animated: Boolean = true) = popTo(holder.getFragment(), animated)

    /** Takes the fragment off the stack, or dismisses it when it is a dialog shown; the others stay. */
    fun remove(fragment: Fragment, animated: Boolean = true)

    /** Takes the holder's fragment off the stack, or dismisses it when it is a dialog shown. */
    fun remove(holder: FragmentHolder, animated: Boolean = true) = remove(holder.getFragment(), animated)

    /** Lets a back press act on the stack, or, when false, takes it and does nothing. */
    fun setBackEnabled(enabled: Boolean)

    /** Runs the listener in place of the back step while a screen stands above the root. */
    fun setOnBackListener(listener: () -> Unit)

    /** Runs the listener when the flow is closed: a back press on its root. */
    fun setOnCloseListener(listener: () -> Unit) =
        navigationController.setPopCallback(object : NavigationController.PopListener { override fun onPop() = listener() })

    /** Makes the fragment the only screen of the stack. */
    fun setRootFragment(fragment: Fragment)

    /** Puts the holder's fragment in place of the top screen; onRemoved runs once it leaves. */
    fun replaceWith(holder: FragmentHolder, onRemoved: (() -> Unit)? = null)

    /** Shows a coordinator's flow: on top of the stack when steady, else as the only screen. */
    fun showCoordinator(coordinator: FragmentHolder, steady: Boolean)

    /**
     * Shows the holder's fragment as a dialog (pushed like a screen when it is none); onDismiss runs
     * once it is gone.
     */
    fun showDialog(dialog: FragmentHolder, onDismiss: (() -> Unit)? = null)

    /** Dismisses the dialog shown last, if any. */
    fun dismiss()

    /** Dismisses the dialog shown last, if any, animated or not. */
    fun dismiss(animated: Boolean) = dismiss()

    /** Pushes the holder's fragment, then runs the completion. */
    fun navigateTo(holder: FragmentHolder, completion: (() -> Unit)? = null) {
        push(holder)
        completion?.invoke()
    }

    /** Pushes the holder's fragment, animated or not, then runs the completion. */
    fun navigateTo(holder: FragmentHolder, animated: Boolean, completion: (() -> Unit)? = null) =
        navigateTo(holder, completion)

    /** Drops the top screen, as a back step. */
    fun navigateBack() = pop()

    /** Drops the top screen, as a back step. */
    fun goBack() = pop()

    /** Drops every screen but the root. */
    fun popToRoot(animated: Boolean = true) = popAll()

    /** Makes the holder's fragment the only screen of the stack. */
    fun setRoot(holder: FragmentHolder, animated: Boolean = true) = setRootFragment(holder.getFragment())

    /** Shows the holder's fragment as a dialog; onDismiss runs once it is gone. */
    fun present(holder: FragmentHolder, animated: Boolean = true, onDismiss: (() -> Unit)? = null) =
        showDialog(holder, onDismiss)

    /** The fragment that hosts the stack. */
    fun host(): Fragment = fragment

    /** Shows or hides the bottom navigation bar of the tabs screen on top of the stack. */
    fun setNavigationVisible(visible: Boolean) {
        (navigationController.getTopView() as? TabBarView)?.isNavigationBarVisible = visible
    }

    /** Whether the flow stands on its first screen, nothing above the root; set true, it goes back there. */
    var isOpen: Boolean
        get() = navigationController.getViewStack(false).size <= 1
        set(value) { if (value) popToRoot() }

    /** While the flow loads, a back press is taken and does nothing; once loaded it acts again. */
    fun setLoading(loading: Boolean) = setBackEnabled(!loading)

    /** While blocked, a back press is taken and does nothing. */
    fun setBlocked(blocked: Boolean) = setBackEnabled(!blocked)

    /** While locked, a back press is taken and does nothing: the stack stays as it is. */
    fun setLocked(locked: Boolean) = setBackEnabled(!locked)
}
