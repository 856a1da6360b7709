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
    private var rootIndex = 0
    private var defaultOptions: NavigationOptions? = null

    fun setMaxStackSize(size: Int) {
        maxStackSize = size
    }

    /** The position in a stack of its root: the fragments at or below it are never popped. */
    fun setRootIndex(index: Int) {
        rootIndex = index
    }

    /** The options of the transactions that are given none. */
    fun setDefaultOptions(options: NavigationOptions?) {
        defaultOptions = options
    }

    /** True when the stack shown holds nothing above its root. */
    fun isRoot(): Boolean = getStack()?.let { it.isNotEmpty() && it.size - 1 <= rootIndex } ?: false

    /** Stacks [fragments] on the current stack (the first stack, made if none is); commit shows them. */
    fun addFragments(fragments: List<Fragment>) {
        if (stacks.isEmpty()) stacks += Stack<Fragment>()
        stacks[currentIndex.coerceAtLeast(0)].addAll(fragments)
    }

    /** Shows the top of the stack at [index], with the default options when given none. */
    fun commit(index: Int, options: NavigationOptions?) = showFragment(index, options ?: defaultOptions)

    /** Pushes [fragment] on the stack shown and shows it. */
    fun pushView(fragment: Fragment, options: NavigationOptions?) {
        stacks[currentIndex].push(fragment)
        commit(currentIndex, options)
    }

    /** Puts [fragment] in place of the top of the stack shown and shows it. */
    fun replace(fragment: Fragment, options: NavigationOptions?) {
        val stack = stacks[currentIndex]
        if (stack.isNotEmpty()) stack.pop()
        stack.push(fragment)
        commit(currentIndex, options)
    }

    /** Pops [count] fragments off the stack shown, never its root, and shows the new top. */
    fun removeFragments(count: Int) {
        val stack = stacks.getOrNull(currentIndex) ?: return
        repeat(count.coerceAtMost(stack.size - 1 - rootIndex)) { stack.pop() }
        commit(currentIndex, null)
    }

    /** Pops the stack shown down to the fragment at [index] and shows it. */
    fun popAll(index: Int) {
        val stack = stacks.getOrNull(currentIndex) ?: return
        while (stack.size > index + 1) stack.pop()
        commit(currentIndex, null)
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

    /** A copy of the stack shown, root first; null before showFragment. */
    fun getStack(): Stack<Fragment>? = stacks.getOrNull(currentIndex)?.let { Stack<Fragment>().apply { addAll(it) } }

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
