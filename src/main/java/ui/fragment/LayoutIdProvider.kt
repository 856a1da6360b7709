/*
 * Lets implementers supply their layout id as an Int.
 */
package ui.fragment

interface LayoutIdProvider {
    fun getLayoutId(): Int
}
