package app.fragment.nav

import androidx.fragment.app.Fragment
import holder.FragmentHolder

/**
 * Each call makes a new holder whose getFragment returns the receiver fragment.
 */
fun Fragment.wrapFragment(): FragmentHolder = object : FragmentHolder {
    override fun getFragment(): Fragment = this@wrapFragment
}
