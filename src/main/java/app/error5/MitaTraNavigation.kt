/*
 * Targets for the error fragment's back, retry, web and chat actions, each given the calling
 * fragment.
 */
package app.error5

interface MitaTraNavigation {
    fun navigateToDeclaration(from: MitaTraErrorFragment)
    fun navigateToClaims(from: MitaTraErrorFragment)
    fun navigateToContact(from: MitaTraErrorFragment)
    fun navigateBack(from: MitaTraErrorFragment)
}
