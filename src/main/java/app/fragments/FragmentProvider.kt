/*
 * Supplies a fragment built by EmptyContent.create().
 */
package app.fragments

import androidx.fragment.app.Fragment
import ui3.EmptyContent

internal object FragmentProvider {

    fun createFragment(): Fragment = EmptyContent.create()
}
