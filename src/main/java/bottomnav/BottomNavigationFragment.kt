/*
 * Hosts a set of tab root fragments in a child FragmentStackManager and shows a tab bar inside
 * navigationContainer. The bar is either a caller-supplied custom view or a BottomNavigationView
 * built here. setTabs/applyPresentables store the FragmentHolder list, rebuild the bar's items and
 * fill the stack once the fragment is added. onActivityCreated then attaches the bar, populates
 * the stack and replays tab selections queued before attachment. The presentables order is the tab
 * index used by menu ids, root fragments and selectedIndex. Back presses go to the stack's dialog
 * fragment, or else to its current fragment.
 */
package bottomnav

import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import fragment.FragmentHolder
import fragmentstack.FragmentStackManager
import app.fragment.nav.setOptionsAt
import bottomnav.databinding.FragmentBottomNavigationBinding
import com.google.android.material.bottomnavigation.BottomNavigationView
import navigation3.AnimationPresets
import navigation3.BackPressedListener
import navigation3.NavigationBarConfig
import navigation3.NavigationController
import navigation3.PopStrategy
import navigation3.TabBarView
import navigation3.TabController
import navigation3.TabItem
import navigation3.Toggleable
import fr.melrovik.app.R

/**
 * Implementation of [NavigationController] based on BottomNavigationView.
 *
 * @see [BottomNavigationFragment.newInstance]
 */
class BottomNavigationFragment : Fragment(), TabBarView, BottomNavigationView.OnNavigationItemSelectedListener {

    /**
     * Pending actions that execute when fragment is attached
     */
    private val pendingActions: MutableList<() -> Unit> = mutableListOf()
    /**
     * Runs queued actions in the order they were added, then empties the queue so each runs once.
     * It is called only from onActivityCreated, where isAdded is true, so a replayed selectTab2
     * won't queue itself again.
     */
    private fun executePendingAction() {
        pendingActions.forEach { it.invoke() }
        pendingActions.clear()
    }

    /**
     * Stays null until populateTabs runs while the fragment is added; most uses go through ?. and
     * silently do nothing before that.
     */
    private var fragmentStack: FragmentStackManager? = null
    /**
     * List position is the tab index: updateMenu gives the holder at position 2 menu id 2 and
     * order 2, and selectedIndex looks fragments up by position here.
     */
    private val presentables: MutableList<FragmentHolder> =  mutableListOf()
    /**
     * While null, setupNavigationView builds a default BottomNavigationView; a config set before
     * onActivityCreated replaces that default.
     */
    private var navigationView: NavigationBarConfig? = null
    /**
     * Remembers the requested bar visibility so onCreateView can apply it to a newly inflated
     * binding.
     */
    private var visible = true
    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    private var binding: FragmentBottomNavigationBinding? = null
    /**
     * The !! throws NullPointerException when read outside the view's lifetime, so every caller of
     * _binding needs a created view.
     */
    private val _binding: FragmentBottomNavigationBinding
        get() = binding!!

    /**
     * Creates a 2 color state list from @ColorRes of selected v non-selected state
     *
     * @param selected @ColorRes
     * @param unselected @ColorRes
     * @return ColorStateList or `null` if the context is unavailable
     */
    private fun createTabColorStateList(selected: Int, unselected: Int): ColorStateList? {
        // Returns null when the fragment has no context, and callers then skip tinting.
        return context?.let {
            // Row i of states pairs with colors[i]: an unchecked item takes the unselected color
            // and a checked item takes the selected one.
            val states = arrayOf(
                intArrayOf(-android.R.attr.state_checked),
                intArrayOf(android.R.attr.state_checked)
            )
            val colors = intArrayOf(
                ContextCompat.getColor(it, unselected),
                ContextCompat.getColor(it, selected)
            )
            android.content.res.ColorStateList(states, colors)
        }
    }

    /**
     * Initialises the [fragmentStack] if it's null
     */
    private fun initFragmentStack() {
        // childFragmentManager needs the fragment to be added, so the stack is only created then;
        // a second call only logs.
        if (isAdded) {
            if (fragmentStack == null) {
                fragmentStack = FragmentStackManager(
                    childFragmentManager,
                    ContainerIdProvider.containerId
                ).apply {
                    setRootIndex(0)
                }
            } else {
                Log.i(TAG, "The fragment stack is already initialized")
            }
        } else {
            Log.e(TAG, "Child Fragment Manager is not available")
        }
    }

    /**
     * @param index [Int] of the desired tab to be selected
     * @param animated [Boolean] if the transition should be animated
     */
    private fun selectTab2(index: Int, animated: Boolean) {
        // Before attachment the request is queued with its arguments and replayed by
        // executePendingAction in onActivityCreated.
        if (isAdded) {
            if (fragmentStack == null) {
                Log.e(TAG, "You can't switch tab because the Fragment stack manager is not initialize.")
            } else {
                // A true animated flag picks the fade preset, otherwise the default transition
                // options are used.
                val options =
                    if (animated) AnimationPresets.fadeTransitionOptions()
                    else AnimationPresets.defaultTransitionOptions()
                // The cast yields null when the current fragment is not a NavigationController.
                val previous = fragmentStack?.currentFragment() as? NavigationController
                fragmentStack?.let { stack ->
                    stack.setOptionsAt(index, options)
                }
                previous?.getViewStack(false)
                // Only a custom bar that implements TabController is told about the new index; the
                // default bar reaches this method through its own selection callback.
                val presentable = when (val navigationBar = navigationView) {
                    is NavigationBarConfig.CustomNavigationBar -> {
                        navigationBar.customView
                    }
                    else -> null
                }
                (presentable as? TabController)?.onTabSelected(index)
            }
        } else {
            pendingActions.add {
                selectTab2(index, animated)
            }
        }
    }

    /**
     * Updates the navigation menu
     * Supports the Default & Custom navigation view configs
     */
    private fun updateMenu() {
        // The default bar's menu is cleared and rebuilt from presentables, so repeated calls don't
        // duplicate items.
        when (val navigationBar = navigationView) {
            is NavigationBarConfig.DefaultNavigationBar -> {
                navigationBar.bottomNavigation.menu.clear()
                // A holder whose fragment is not a BottomTabsHost, or has a null tabType, counts
                // as EmptyTabItem and gets an item with a blank title. Any other TabItem kind adds
                // no item and is only logged.
                presentables.forEachIndexed { index, holder ->
                    val tabType = ((holder.getFragment() as? BottomTabsHost)?.tabType ?: TabItem.EmptyTabItem)
                    when (tabType) {
                        is TabItem.BasicTabItem -> {
                            navigationBar.bottomNavigation.menu
                                .add(0, index, index, tabType.title)
                                .setIcon(tabType.icon)
                        }
                        is TabItem.EmptyTabItem -> {
                            navigationBar.bottomNavigation.menu.add(0, index, index, "")
                        }
                        else -> {
                            Log.i(TAG, "Please use a custom UITabbarType")
                        }
                    }
                }
            }
            is NavigationBarConfig.CustomNavigationBar -> {
                // A custom bar gets one TabItem per holder in list order; if its view is not a
                // TabController, nothing is passed.
                val types = mutableListOf<TabItem>()
                presentables.forEachIndexed { _, holder ->
                    val tabType = ((holder.getFragment() as? BottomTabsHost)?.tabType ?: TabItem.EmptyTabItem)
                    types.add(tabType)
                }
                (navigationBar.customView as? TabController)?.setItems(types)
            }
            else -> {
            }
        }
    }

    /**
     * Initialize the navigation view from [NavigationBarConfig]
     */
    private fun setupNavigationView() {
        // The container is emptied first, so running this again does not stack bar views.
        _binding.navigationContainer.removeAllViews()
        // A default bar is made only when no config was set and a context exists. It fills the
        // container, is white, and tints checked items holo_red_dark and unchecked ones black.
        if (navigationView == null) {
            context?.let { ctx ->
                val bottomNav = BottomNavigationView(ctx)
                bottomNav.layoutParams = FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                createTabColorStateList(android.R.color.holo_red_dark, android.R.color.black)?.let {
                    bottomNav.itemIconTintList = it
                    bottomNav.itemTextColor = it
                }
                bottomNav.setBackgroundColor(ContextCompat.getColor(ctx, android.R.color.white))
                navigationView = NavigationBarConfig.DefaultNavigationBar(bottomNav)
            }
        }

        when (val navigationBar = navigationView) {
            is NavigationBarConfig.DefaultNavigationBar -> {
                // Registers this fragment so taps on the default bar reach
                // onNavigationItemSelected.
                navigationBar.bottomNavigation.setOnNavigationItemSelectedListener(this)
                (navigationBar.bottomNavigation.parent as? ViewGroup)
                    ?.removeView(navigationBar.bottomNavigation)
                // The bar view is first removed from any earlier parent, because a View that still
                // has a parent cannot be added to another ViewGroup.
                _binding.navigationContainer.addView(navigationBar.bottomNavigation)
            }
            is NavigationBarConfig.CustomNavigationBar -> {
                (navigationBar.customView.parent as? ViewGroup)
                    ?.removeView(navigationBar.customView)
                _binding.navigationContainer.addView(navigationBar.customView)
            }
            else -> {}
        }
        // Rebuilds the items once the bar is in place, so tabs set before the view existed appear.
        updateMenu()
    }

    /**
     * Populates the fragment stack
     */
    private fun populateTabs() {
        // Root fragments are set only while fragmentStack is null, so later applyPresentables
        // calls refresh the bar but leave the stack's roots unchanged.
        if (isAdded) {
            if (fragmentStack == null) {
                initFragmentStack()
                // Every holder that is a BottomTabsHost gets this fragment as its tab selection
                // listener before being used as a root.
                val fragments = presentables.map { holder ->
                    (holder.getFragment() as? BottomTabsHost)?.setTabSelectionListener(this@BottomNavigationFragment)
                    holder.getFragment()
                }

                // An empty tab list gives the stack a single plain Fragment as its root.
                fragmentStack?.setRootFragments(
                    if (fragments.isEmpty()) mutableListOf(Fragment()) else fragments
                )
                // Shows tab 0 when selectedIndex is null, meaning the stack has no current
                // fragment or it is not one of the presentables.
                fragmentStack?.showFragment(selectedIndex ?: 0, null)
            }
        } else {
            Log.i(TAG, "Child Fragment Manager is not available")
        }
    }

    override fun setTabs(value: List<FragmentHolder>) {
        applyPresentables(value)
    }

    override fun selectTab(index: Int, animated: Boolean) {
        // On the default bar the animated argument is not passed on; selection reaches selectTab2
        // through onNavigationItemSelected, which always animates.
        when (val navigationBar = navigationView) {
            is NavigationBarConfig.DefaultNavigationBar -> {
                // menu.getItem takes a position; an index beyond the menu, including on an empty
                // menu, throws and is only logged, leaving the selection unchanged.
                try {
                    navigationBar.bottomNavigation.selectedItemId =
                        navigationBar.bottomNavigation.menu.getItem(index).itemId
                } catch (exception: Exception) {
                    Log.e(TAG, "Selected index : Index out of bounds exception")
                }
            }
            is NavigationBarConfig.CustomNavigationBar -> {
                selectTab2(index, animated)
            }
            else -> {}
        }
    }

    /**
     * Intercepts menu item selection
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        // item.order equals the presentables index because updateMenu adds each item with order =
        // index. Returning true lets the bar show the item as selected.
        selectTab2(item.order, true)
        return true
    }

    /**
     * Get the selected tab index
     *
     * @return [Int] or `null` if the current fragment is not in presentables
     */
    override val selectedIndex: Int?
        get() = fragmentStack?.currentFragment()?.let { navFragment ->
            presentables.map { it.getFragment() }.indexOf(navFragment).takeIf { it >= 0 }
        }

    /**
     * Sets the new NavigationBarConfig
     *
     * @param value [NavigationBarConfig]
     */
    override fun setNavigationBar(value: NavigationBarConfig) {
        // Only stores the config; it is attached the next time setupNavigationView runs, which
        // happens in onActivityCreated.
        navigationView = value
    }

    /**
     * Applies new presentables as a new tab graph
     */
    fun applyPresentables(presentables: List<FragmentHolder>) {
        // The elements are copied into the fragment's own list, so later changes to the caller's
        // list are not seen.
        this.presentables.clear()
        this.presentables.addAll(presentables)
        // Before any bar exists updateMenu does nothing, and before attachment populateTabs only
        // logs; onActivityCreated repeats both.
        updateMenu()
        populateTabs()
    }

    /**
     * @return `true` if the back press was handled by the top fragment
     */
    override fun onBackPressedEvent(popStrategy: PopStrategy?): Boolean {
        // An open dialog fragment takes precedence over the current tab fragment; with no stack
        // the result is false.
        var fallBackFragment: Fragment? = fragmentStack?.dialogFragment()
        if (fallBackFragment == null) {
            fallBackFragment = fragmentStack?.currentFragment()
        }

        // The first matching branch wins, so a fragment that is both Toggleable and
        // BackPressedListener is only asked when isEnabled is true. A disabled one, or an enabled
        // one without a listener, returns false.
        when (fallBackFragment) {
            is TabBarView -> {
                return fallBackFragment.onBackPressedEvent(popStrategy)
            }
            is NavigationController -> {
                return fallBackFragment.onBackPressedEvent(popStrategy)
            }
            is Toggleable -> {
                return if (fallBackFragment.isEnabled()) {
                    (fallBackFragment as? BackPressedListener)?.onBackPressedEvent(popStrategy) ?: false
                } else {
                    false
                }
            }
            is BackPressedListener -> {
                return fallBackFragment.onBackPressedEvent(popStrategy)
            }
            else -> return false
        }
    }

    override fun getFragment(): Fragment = this

    /**
     * The getter reads the live view, while the setter saves the value before touching the view.
     * Without a created view both throw through _binding, after visible is already updated.
     */
    override var isNavigationBarVisible: Boolean
        get() = _binding.navigationContainer.visibility == View.VISIBLE
        set(value) {
            visible = value
            _binding.navigationContainer.visibility = if (value) View.VISIBLE else View.GONE
        }

    /**
     * setupNavigationView needs the binding made in onCreateView; populateTabs must run before the
     * pending actions so replayed selectTab2 calls find a stack.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setupNavigationView()
        populateTabs()
        executePendingAction()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results are forwarded only to the stack's current fragment.
        fragmentStack?.currentFragment()?.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root view itself.
        binding = FragmentBottomNavigationBinding.inflate(inflater, container, false)
        // Applies any visibility set before the view existed.
        _binding.navigationContainer.visibility = if (visible) View.VISIBLE else View.GONE
        return _binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding makes later _binding reads throw until the next onCreateView.
        binding = null
    }

    companion object {
        private val TAG = BottomNavigationFragment::class.java.simpleName

        fun newInstance() = BottomNavigationFragment()

    }

    /**
     * Container id used by the [FragmentStackManager]
     */
    private object ContainerIdProvider {
        /**
         * The id of the view in which FragmentStackManager places the tab fragments.
         */
        val containerId: Int = R.id.fragment_container
    }
}
