package fragment

import androidx.fragment.app.Fragment

/**
 * Something that stands for a screen in the navigation stacks: the routers and controllers push,
 * present and pop holders, and show the fragment that each one gives.
 */
interface FragmentHolder {
    fun getFragment(): Fragment
}
