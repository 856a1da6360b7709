/*
 * Lists the navigation targets the deletion fragment can request; each call receives the fragment
 * that asks.
 */
package app.deletion2

interface DeletionNavigation {
    fun navigateToSuccess(from: DeletionFragment)
    fun navigateToHome(from: DeletionFragment)
    fun navigateBack(from: DeletionFragment)
}
