/*
 * Adapts a Fragment to FragmentHolder through an anonymous object whose getFragment returns it;
 * every other function here delegates to that extension.
 */
package app.fragment.nav

import androidx.fragment.app.Fragment
import fragment.FragmentHolder

fun Fragment.wrapFragment(): FragmentHolder = object : FragmentHolder {
    override fun getFragment(): Fragment = this@wrapFragment
}

/**
 * The extension and this function would both compile to static wrapFragment(Fragment), so this
 * rename avoids the clash.
 */
@JvmName("wrapFragmentOf")
fun wrapFragment(fragment: Fragment): FragmentHolder = fragment.wrapFragment()

object FragmentWrappers {
    fun wrapFragment(fragment: Fragment): FragmentHolder = fragment.wrapFragment()

    fun wrap(fragment: Fragment): FragmentHolder = fragment.wrapFragment()
}
