/*
 * Callback contract with one primary and one secondary action, both taking no arguments.
 */
package navigation6

interface NavigationListener {

    fun onPrimaryAction()

    fun onSecondaryAction()
}
