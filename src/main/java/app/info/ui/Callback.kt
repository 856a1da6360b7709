/*
 * Single-method listener: onAction takes no arguments and returns nothing.
 */
package app.info.ui

interface Callback {
    fun onAction()
}
