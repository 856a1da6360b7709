/*
 * Callback through which the view model leaves the confirmation screen.
 */
package syvefen.confirmation

interface SyveFenNavigation {

    fun navigateBack(from: SyveFenViewModel)
}
