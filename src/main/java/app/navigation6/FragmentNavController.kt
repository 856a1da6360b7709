package app.navigation6

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.ActionBar
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import app.fragment.nav.applySlideTransitions
import app.fragment.nav.applySlideTransitionsToView
import app.fragment.nav.dismissDialog
import app.fragment.nav.getFragmentStack
import app.navigation5.NavigationBarStyleProvider
import app.navigation5.NavigationBarView
import app.navigation5.PropagationPolicy
import app.ui.activity.BaseFragmentActivity
import bottomnav.BackHandler
import fragmentstack.FragmentStackManager
import fragmentstack.NavigationOptions
import navbinding.NavigationControllerBinding
import navigation3.AnimationPresets
import navigation3.BackPressedListener
import navigation3.NavigationBackHandler
import navigation3.NavigationController
import navigation3.PopStrategy
import navigation3.PopStrategyProvider
import navigation3.TabBarView
import navigation3.TabItem
import navigation3.Toggleable
import navigationres.R

/**
 * A specialized [Fragment] that manages a stack of child [Fragment]s for navigation purposes.
 * It implements the [NavigationController] interface to provide a standard set of navigation operations.
 */
internal open class FragmentNavController : Fragment(), NavigationController {
  /**
   * The view binding for this fragment.
   */
  private var _binding: NavigationControllerBinding? = null

  /**
   * The manager for the fragment stack.
   */
  private var fragmentStack: FragmentStackManager? = null

  /**
   * An observer to handle the dismissal of a dialog fragment.
   */
  private var dismissObserver: LifecycleObserver? = null

  /**
   * Flag to indicate if the fragment has been resumed at least once.
   */
  private var resumed: Boolean = false

  /**
   * The controller for the navigation bar view.
   */
  private var toolbarController: NavigationBarView? = null

  /**
   * Callback to handle "back" navigation events.
   */
  private var onBackCallback: (() -> Unit)? = null

  /**
   * Callback to handle "forward" navigation events.
   */
  private var onForwardCallback: (() -> Unit)? = null

  /**
   * Callback for other navigation-related events.
   */
  private var onOtherCallback: (() -> Unit)? = null

  /**
   * Listener for navigation pop events.
   */
  var navigationListener: NavigationController.PopListener? = null
    private set

  /**
   * Listener for tab selection state.
   */
  var stateListener: TabBarView? = null
    private set

  /**
   * The item representing the current tab.
   */
  override var tabType: TabItem? = null

  /**
   * A queue for actions that need to be executed once the fragment is properly initialized.
   */
  private val pendingActions = mutableListOf<() -> Unit>()

  /**
   * A map to store completion blocks for pop operations associated with specific fragments.
   */
  private val popCompletions = mutableMapOf<Fragment, () -> Unit>()

  /**
   * Executes all actions that were queued while the fragment was not in a ready state.
   */
  private fun runPendingActions() {
    // Actions run in the order they were queued, and the list is cleared only afterwards. Each
    // queued push or setViewControllers therefore replays once, on the first resume.
    pendingActions.forEach { it.invoke() }
    pendingActions.clear()
  }

  /**
   * Dismisses any currently presented dialog fragment.
   * @return The dismissed [DialogFragment], or null if no dialog was presented.
   */
  private fun dismissDialog(): DialogFragment? {
    val manager = fragmentStack ?: return null

    manager.dialogFragment()?.run {
      // The observer is detached before the dialog is dismissed, so the ON_DESTROY this dismissal
      // triggers does not re-enter dismissDialog.
      dismissObserver?.run {
        lifecycle.removeObserver(this)
        dismissObserver = null
      }
      // The dismiss completion runs before DialogDismisser is called. It runs at most once,
      // because runPopCompletion removes it.
      runPopCompletion(this)
      manager.dismissDialog()
      return this
    }

    return null
  }

  /**
   * Gets the view binding for the fragment's layout.
   * Uses [checkNotNull] for a safe retrieval.
   */
  private val binding get() = checkNotNull(_binding)

  /**
   * Handles the pop behavior when the fragment stack is about to be empty.
   * @param popStrategy The strategy for handling the pop.
   * @return `false` if the pop listener was notified, `true` otherwise.
   */
  private fun handleRootPop(popStrategy: PopStrategy?): Boolean {
    // Returns true only when the caller should pass the back event on. At root the pop listener is
    // told and false is returned. Under Auto, which is also used when popStrategy is null, one
    // fragment is popped, and the listener is told only if nothing could be popped. Any other
    // strategy returns true.
    var propagate = false

    if (fragmentStack?.isRoot() == true) {
      navigationListener?.onPop()
    } else if ((popStrategy ?: PopStrategy.Auto) == PopStrategy.Auto && pop(true) == null) {
      navigationListener?.onPop()
    } else {
      propagate = true
    }

    return propagate
  }

  /**
   * Removes a specified number of fragments from the top of the stack.
   */
  private fun popFragments(number: Int, animated: Boolean): List<Fragment> {
    val popped = mutableListOf<Fragment>()

    // 1. Get the underlying fragment stack
    val stack = fragmentStack?.takeIf { it.isRoot() == false && number > 0 } ?: return popped
    val fragmentStack = stack.getFragmentStack()

    // 2. Identify key fragments for transition animation
    val from = fragmentStack.getOrNull(fragmentStack.size - 1)
    // With 5 fragments and number 2, from is index 4 and to is index 2. When number reaches the
    // stack size, to falls back to the root at index 0.
    val to =
      fragmentStack.getOrNull(fragmentStack.size - number - 1)
        ?: fragmentStack.getOrNull(0)

    // 3. Apply fragment transitions
    applySlideTransitions(to, from, animated)

    // 4. Remove the fragments from the stack
    stack.removeFragments(number)

    // 5. Determine which fragments were actually removed
    val remaining = stack.getFragmentStack()
    // Comparing the snapshot with the stack after removal keeps only fragments that were actually
    // removed, top-most first.
    val result = fragmentStack.reversed().filter { !remaining.contains(it) }

    for (fragment in result) {
      runPopCompletion(fragment)
    }

    return result
  }

  /**
   * Executes and removes a completion block associated with a popped fragment.
   */
  private fun runPopCompletion(fragment: Fragment) {
    if (popCompletions.containsKey(fragment)) {
      popCompletions[fragment]?.invoke()
      // Removing the entry after invoking it keeps each completion to a single run.
      popCompletions.remove(fragment)
    }
  }

  /**
   * Initializes the [FragmentStackManager] if it hasn't been created yet.
   */
  private fun initFragmentStack() {
    // childFragmentManager is only usable while the fragment is added. Otherwise the stack stays
    // null and callers keep treating it as uninitialized.
    if (isAdded) {
      if (fragmentStack == null) {
        fragmentStack =
          FragmentStackManager(
            childFragmentManager,
            Settings2.containerId()
          ).also {
            // Index 0 marks the root fragment, which isRoot() is measured against.
            it.setRootIndex(0)
            it.setDefaultOptions(AnimationPresets.defaultTransitionOptions())
          }
      } else {
        Log.i(TAG, "The fragment stack is already initialized")
      }
    } else {
      Log.e(TAG, "Child Fragment Manager is not available")
    }
  }

  /**
   * Sets up the navigation bar view and its associated listeners.
   */
  private fun setupToolbar() {
    toolbarController = (activity as? BaseFragmentActivity)?.overlayController

    binding.toolbar.run {
      addView(
        toolbarController?.view,
        ActionBar.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT),
      )
      setPadding(0, 0, 0, 0)
      setContentInsetsAbsolute(0, 0)
    }
    // Click handlers are wired only after the navigation bar view has been added to the toolbar.
    setupFragmentStack()
  }

  /**
   * Configures click listeners for the custom toolbar buttons.
   */
  private fun setupFragmentStack() {
    // Each button checks the current fragment's PropagationPolicy, and fragments without one allow
    // every callback. The back button reads leftPropagation, while the right button reads
    // backPropagation.
    toolbarController?.setOnBackClick {
      val mode =
        (fragmentStack?.currentFragment() as? PropagationPolicy)?.leftPropagation
          ?: PropagationPolicy.PropagationMode.AllowPropagation

      // Invoke callback only if propagation is allowed
      if (mode == PropagationPolicy.PropagationMode.AllowPropagation) {
        onBackCallback?.invoke()
      }
    }

    toolbarController?.setOnRightClick {
      val mode =
        (fragmentStack?.currentFragment() as? PropagationPolicy)?.backPropagation
          ?: PropagationPolicy.PropagationMode.AllowPropagation

      // Invoke callback only if propagation is allowed
      if (mode == PropagationPolicy.PropagationMode.AllowPropagation) {
        onForwardCallback?.invoke()
      }
    }

    toolbarController?.setOnCenterClick {
      val mode =
        (fragmentStack?.currentFragment() as? PropagationPolicy)?.centerPropagation
          ?: PropagationPolicy.PropagationMode.AllowPropagation

      // Invoke callback only if propagation is allowed
      if (mode == PropagationPolicy.PropagationMode.AllowPropagation) {
        onOtherCallback?.invoke()
      }
    }
  }

  /**
   * Sets the visibility of the toolbar.
   */
  private fun setToolbarVisible(isVisible: Boolean) {
    val visibility = if (isVisible) View.VISIBLE else View.GONE

    val toolbar = _binding?.toolbar ?: return

    if (visibility != toolbar.visibility) {
      toolbar.visibility = visibility
    }
  }

  /**
   * Synchronizes the state listener (e.g., tab bar) with the current fragment.
   */
  private fun updateNavigationState() {
    // Synchronize the status listener with the current fragment's state
    val canPropagate = ((fragmentStack?.currentFragment() as? BackHandler)?.isBackHandled() ?: false)

    // Update the listener's visibility if the state has changed
    if (stateListener == null || canPropagate != stateListener?.isNavigationBarVisible) {
      // With no listener this is a no-op. Otherwise visibility is pushed only when it differs from
      // the bar's visibility. Fragments that are not a BackHandler count as false.
      stateListener?.isNavigationBarVisible = canPropagate
    }
  }

  /**
   * Updates the navigation bar style based on the current fragment.
   */
  private fun refreshToolbar() {
    // Without a context nothing changes. A current fragment with no style hides the toolbar, and
    // the controller keeps the last style it was given.
    context
      ?.let {
        val style = (fragmentStack?.currentFragment() as? NavigationBarStyleProvider)?.createStyle(it)
        style?.let { toolbarController?.setStyle(it) }
        setToolbarVisible(style != null)
      }
  }

  companion object {
    /**
     * TAG is taken from the NavigationController interface name.
     */
    private val TAG = NavigationController::class.java.simpleName

    /**
     * Creates a new instance of the [FragmentNavController].
     */
    fun create(listener: NavigationController.PopListener? = null): FragmentNavController =
      FragmentNavController()
        .also {
          it.setPopCallback(listener)
        }
  }

  /**
   * Sets the TabBar listener for state updates.
   */
  override fun setTabSelectionListener(tabBarView: TabBarView?) {
    stateListener = tabBarView
  }

  /**
   * Sets the pop callback listener.
   */
  override fun setPopCallback(popListener: NavigationController.PopListener?) {
    navigationListener = popListener
  }

  /**
   * Pushes a view onto the navigation stack.
   */
  override fun push(view: Fragment, animated: Boolean, popCompletion: (() -> Unit)?) {
    // DialogFragments always throw here, and must go through present instead.
    if (view is DialogFragment) {
      if (fragmentStack == null) {
        throw Exception(
          "You can't initialize a Navigation Controller with a DialogFragment !",
        )
      } else {
        throw Exception(
          "You can't push a DialogFragment in Navigation Controller! Please use the present method.",
        )
      }
    } else {
      if (fragmentStack == null) {
        if (isAdded) {
          popCompletion?.let {
            popCompletions[view] = it
          }

          // On the first push to an added controller, the view becomes the root and is committed
          // without a slide transition.
          initFragmentStack()
          fragmentStack?.addFragments(listOf(view))
          fragmentStack?.commit(0, null)

          (view as? NavigationAware)?.attach(this)
          refreshToolbar()
          updateNavigationState()
        } else {
          // While the fragment is not yet added, the push is replayed on the first onResume.
          pendingActions.add {
            push(view, animated, popCompletion)
          }
        }
      } else {
        popCompletion?.let {
          popCompletions[view] = it
        }

        // Get the previous fragment before commit the current fragment
        val from = fragmentStack?.let { fragmentStack ->
          fragmentStack.getFragmentStack().lastOrNull()
        }

        // Apply fragment transition
        applySlideTransitionsToView(view, from, animated)

        // Attach the NavigationController to the view
        (view as? NavigationAware)?.attach(this)

        // Commit the screen and update the navigation bar and tab bar
        val transaction = NavigationOptions.newBuilder().allowStateLoss(true).build()
        fragmentStack?.pushView(view, transaction)

        refreshToolbar()
        updateNavigationState()
      }
    }
  }

  /**
   * Refreshes the navigation bar for the current view.
   */
  override fun finishAll() {
    refreshToolbar()
  }

  /**
   * Returns this navigation controller as a [Fragment].
   */
  override fun getFragment(): Fragment = this

  /**
   * Returns the context associated with this fragment.
   */
  override fun context(): Context? = activity

  /**
   * Returns the child [FragmentManager] for this fragment.
   */
  override fun getNavigationFragmentManager(): FragmentManager = childFragmentManager

  /**
   * Returns the top-most [Fragment] in the navigation stack.
   * This can be a dialog or the current view.
   */
  override fun getTopView(): Fragment? =
    fragmentStack?.run { dialogFragment() ?: currentFragment() }

  /**
   * Synchronizes the tab bar state with the current view.
   */
  override fun reset() {
    updateNavigationState()
  }

  /**
   * Dismisses the currently presented dialog fragment, if any.
   */
  override fun getCurrentFragment(animated: Boolean): DialogFragment? {
    return if (fragmentStack == null) {
      Log.e(
        TAG,
        "You can't dismiss the current dialog fragment because the fragmentStackManager is not initialize!",
      )
      null
    } else {
      dismissDialog()
    }
  }

  /**
   * Replaces the current fragment in the container with the given view.
   * @return The fragment that was current before the replacement.
   */
  open fun replaceFragment(
    view: Fragment,
    animated: Boolean,
  ): Fragment? {
    var fragment: Fragment?

    if (fragmentStack == null) {
      Log.e(TAG, "You can't replace fragment because the fragment stack is not initialize!")
      fragment = null
    } else {
      val transitionOptions =
        if (animated) {
          AnimationPresets.fadeTransitionOptions()
        } else {
          AnimationPresets.defaultTransitionOptions()
        }

      // Captured before replace, so the caller gets the fragment that was showing. It is null when
      // no stack exists.
      fragment = fragmentStack?.currentFragment()

      // Replace the current fragment in the fragment stack
      fragmentStack?.replace(view, transitionOptions)

      // Attach the NavigationController to the view
      (view as? NavigationAware)?.attach(this)

      // Update the navigation bar and tab bar
      refreshToolbar()
      updateNavigationState()
    }

    return fragment
  }

  /**
   * Pops the top-most view from the navigation stack.
   */
  override fun pop(animated: Boolean): Fragment? {
    val manager = fragmentStack

    if (manager == null) {
      Log.e(TAG, "You can't pop to the last view because the fragment stack is not initialize!")
    } else {
      // The root is never popped. Null comes back at root and when no stack exists.
      if (!manager.isRoot()) {
        val element = popFragments(1, animated).firstOrNull()

        refreshToolbar()
        updateNavigationState()

        return element
      }
      Log.i(TAG, "You can't pop the root fragment")
    }

    return null
  }

  /**
   * Sets the entire navigation stack to be the given list of fragments.
   */
  override fun setViewControllers(
    views: List<Fragment>,
    animated: Boolean,
    completion: ((List<Fragment>) -> Unit)?,
  ) {
    if (isAdded) {
      if (fragmentStack == null) {
        initFragmentStack()
      }

      // Get previous stack of fragments
      val stack = fragmentStack?.let { it.getFragmentStack().toList() } ?: emptyList()

      // Push all views
      for ((index, view) in views.withIndex()) {
        if (index == 0) {
          // The first view resets the stack to the root index, then becomes the new root,
          // replacing it when a root remains.
          if (fragmentStack?.let { it.getFragmentStack().empty() != true } == true) {
            fragmentStack?.popAll(0)
          }

          if (fragmentStack?.isRoot() == true) {
            replaceFragment(view, animated)
          } else {
            fragmentStack?.addFragments(listOf(view))
            fragmentStack?.commit(0, null)
          }

          // Attach the NavigationController to the view
          (view as? NavigationAware)?.attach(this)

          // Clear pop completions
          popCompletions.values.forEach { it() }
          popCompletions.clear()
        } else {
          // Push the view in the view stack
          push(view, animated)
        }
      }

      // Update the navigation bar and tab bar
      refreshToolbar()
      updateNavigationState()

      completion?.invoke(stack)
    } else {
      pendingActions.add {
        setViewControllers(views, animated, completion)
      }
    }
  }

  /**
   * Pop back to the root screen
   */
  override fun getViewStack(animated: Boolean): MutableList<Fragment> {
    val stack = mutableListOf<Fragment>()

    fragmentStack.run {
      if (this == null) {
        Log.e(TAG, "You can't pop to root because the fragment stack is not initialize!")
      } else {
        val isAtRoot = this.isRoot()
        val index = this.getFragmentStack().size - 1
        // Everything above the root is popped: with 4 fragments, count is 3. Popped fragments come
        // back top-most first.
        val count = index

        if (!isAtRoot && count > 0) {
          val results = popFragments(count, animated)
          stack.addAll(results)
        }

        refreshToolbar()
        updateNavigationState()
      }
    }

    return stack
  }

  /**
   * Adds a callback that is invoked when a "back" action occurs from the overlay.
   */
  override fun addFinishedCallback(callback: () -> Unit) {
    onBackCallback = callback
  }

  /**
   * Sets the listener for the result of a tab selection.
   */
  fun setResultListener(tabItem: TabItem?) {
    tabType = tabItem
  }

  /**
   * Pops views from the stack until the specified view is at the top.
   */
  override fun insertView(view: Fragment, animated: Boolean): List<Fragment> {
    val stack = mutableListOf<Fragment>()

    fragmentStack.run {
      if (this == null) {
        Log.e(
          TAG,
          "You can't pop to a specific view because the fragment stack is not initialize!",
        )
      } else {
        val fragmentStack = this.getFragmentStack()

        if (fragmentStack.contains(view)) {
          // With 4 fragments and the view at index 1, index is 2 and count is 2, so the two
          // fragments above it are popped. A view already on top pops nothing.
          val index = fragmentStack.indexOf(view) + 1
          val count = fragmentStack.size - index

          if (index > 0 && count > 0) {
            val results = popFragments(count, animated)

            stack.addAll(results)
          }
        } else {
          // An unknown view pops nothing, but the toolbar and tab bar are still refreshed below.
          Log.i(TAG, "The fragment you want to back in is not in the stack of fragments")
        }

        refreshToolbar()
        updateNavigationState()
      }
    }

    return stack
  }

  /**
   * Forwards the activity result to the current fragment on top of the stack.
   */
  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)

    // Propagating the onActivityResult to the current topView
    fragmentStack?.currentFragment()?.run {
      this.onActivityResult(requestCode, resultCode, data)
    }
  }

  /**
   * Inflates the fragment's layout and sets up the toolbar.
   */
  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View {
    _binding = NavigationControllerBinding.inflate(inflater, container, false)

    setupToolbar()

    return binding.root
  }

  /**
   * Cleans up resources when the fragment is destroyed.
   */
  override fun onDestroy() {
    super.onDestroy()
    // After this point, binding throws IllegalStateException from checkNotNull.
    _binding = null
  }

  /**
   * Releases the view binding when the fragment's view is destroyed.
   */
  override fun onDestroyView() {
    toolbarController?.view?.let { _binding?.toolbar?.removeView(it) }
    super.onDestroyView()
    _binding = null
  }

  /**
   * Handles updates to the UI when the fragment becomes visible.
   */
  override fun onResume() {
    super.onResume()

    // The first resume replays queued actions, which refresh the toolbar themselves. Later resumes
    // refresh directly.
    if (resumed) {
      refreshToolbar()
      updateNavigationState()
    } else {
      resumed = true

      // Execute updates
      runPendingActions()
    }
  }

  /**
   * Returns the top-most view in the navigation stack without removing it.
   */
  override fun peekView(): Fragment? = fragmentStack?.currentFragment()

  /**
   * Sets the callback invoked by the center action of the navigation bar.
   */
  override fun runWhenStable(callback: () -> Unit) {
    onOtherCallback = callback
  }

  /**
   * Presents a modal view, such as a standard DialogFragment or a TimePicker.
   */
  override fun present(view: DialogFragment, dismissCompletion: (() -> Unit)?) {
    if (fragmentStack == null) {
      Log.e(TAG, "You can't initialize a Navigation Controller with a DialogFragment !")
    } else {
      dismissCompletion?.let {
        popCompletions[view] = it
      }

      // Create a custom Lifecycle Observer
      val observer =
        object : LifecycleObserver {
          @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
          fun onDialogFragmentDismiss() {
            dismissDialog()
          }
        }

      // Observe the dialog fragment lifecycle
      view.lifecycle.addObserver(observer)
      // Only the observer of the latest presented dialog is kept. Its ON_DESTROY goes through
      // dismissDialog, which also runs the completion.
      dismissObserver = observer
      fragmentStack?.addDialog(view)
    }
  }

  /**
   * Returns a list of all views currently in the navigation stack.
   */
  override fun getViewControllers(): MutableList<Fragment> =
    fragmentStack
      ?.run {
        this.getFragmentStack().toMutableList()
      }
      ?: mutableListOf()

  override fun notifyNavigationChanged() = refreshToolbar()


  /**
   * Handles the back button press event.
   */
  override fun onBackPressedEvent(popStrategy: PopStrategy?): Boolean {
    var propagate = false
    // A PopStrategyProvider on the top view overrides the strategy given by the caller.
    val popMode = (getTopView() as? PopStrategyProvider)?.popStrategy ?: popStrategy

    getTopView()?.let {
      // Returns true when the event should go on to the parent. Nested controllers, tab bars and
      // NavigationBackHandlers decide for themselves, and a dialog on top stops the event.
      propagate =
        when (it) {
          is NavigationController -> it.onBackPressedEvent(popMode)
          is TabBarView -> it.onBackPressedEvent(popMode)
          is NavigationBackHandler -> it.onBackPressedEvent(popMode)
          is DialogFragment -> false
          else ->
            when (it) {
              is Toggleable -> {
                // A disabled Toggleable swallows the event. When it is enabled, the listener
                // consulted is the top fragment itself. It receives
                // the caller's popStrategy rather than popMode, and a missing listener counts as
                // true.
                val result =
                  if (it.isEnabled()) {
                    (it as? BackPressedListener)?.onBackPressedEvent(popStrategy) ?: true
                  } else {
                    return false
                  }

                if (result) {
                  handleRootPop(popMode)
                } else {
                  return false
                }
              }

              is BackPressedListener -> if (it.onBackPressedEvent(popMode)) handleRootPop(popMode) else false
              else -> handleRootPop(popMode)
            }
        }
    }

    return propagate
  }

  protected object Settings2 {
    private val predicate = R.id.navigation_container

    /**
     * Returns the id of the container that hosts the child fragments.
     */
    fun containerId() = predicate
  }
}
