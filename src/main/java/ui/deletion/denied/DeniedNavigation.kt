/*
 * Three navigation targets the denied fragment calls, each passed the calling fragment.
 */
package ui.deletion.denied

interface DeniedNavigation {
    fun navigateToHelp(from: DeniedFragment)
    fun navigateToNextStep(from: DeniedFragment)
    fun navigateToBack(from: DeniedFragment)
}
