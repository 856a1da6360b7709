package fragmentstack

import androidx.annotation.IdRes
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import java.util.Stack

/**
 * Stacks of fragments that take turns in one container of a FragmentManager: each stack starts
 * from one of the root fragments, and the top of the stack shown stands in the container.
 * setMaxStackSize bounds how many stacks are kept.
 */
class FragmentStackManager(
    val fragmentManager: FragmentManager,
    @IdRes private val containerId: Int,
) {
    private val stacks = mutableListOf<Stack<Fragment>>()
    private var maxStackSize = Int.MAX_VALUE
    private var currentIndex = -1
    private var dialog: DialogFragment? = null

    fun setMaxStackSize(size: Int) {
        maxStackSize = size
    }

    /** One stack per root fragment, at most the max stack size of them; none is shown yet. */
    fun setRootFragments(fragments: List<Fragment>) {
        stacks.clear()
        fragments.take(maxStackSize).forEach { root -> stacks += Stack<Fragment>().apply { push(root) } }
        currentIndex = -1
    }

    /** Shows the top of the stack at [index] in the container, in place of what stood there. */
    fun showFragment(index: Int, options: NavigationOptions?) {
        val fragment = stacks[index].peek()
        currentIndex = index
        val transaction = fragmentManager.beginTransaction()
        options?.let {
            val popEnter = if (it.animateOnPop) it.enterAnim else 0
            val popExit = if (it.animateOnPop) it.exitAnim else 0
            transaction.setCustomAnimations(it.enterAnim, it.exitAnim, popEnter, popExit)
        }
        transaction.replace(containerId, fragment)
        if (options?.allowStateLoss == true) transaction.commitNowAllowingStateLoss() else transaction.commitNow()
    }

    /** The fragment shown: the top of the current stack, null before showFragment. */
    fun currentFragment(): Fragment? = stacks.getOrNull(currentIndex)?.lastOrNull()

    /** The stack shown, root first; null before showFragment. */
    fun getStack(): Stack<Fragment>? = stacks.getOrNull(currentIndex)

    /** Shows [dialog] over the stacks; it stays the current dialog until dismiss. */
    fun addDialog(dialog: DialogFragment) {
        this.dialog = dialog
        dialog.show(fragmentManager, dialog.javaClass.name)
    }

    /** The dialog shown by addDialog, null when none is. */
    fun dialogFragment(): DialogFragment? = dialog

    /** Dismisses the dialog shown, if any. */
    fun dismiss() {
        dialog?.dismiss()
        dialog = null
    }
}
