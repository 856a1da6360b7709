/*
 * Exits from the detail screen, each one receiving the fragment it starts from.
 */
package app.assistance.ui2

interface InspectionDetailNavigation {
    fun navigateBack(from: InspectionDetailFragment)
    fun navigateToReport(from: InspectionDetailFragment)
    fun navigateToHome(from: InspectionDetailFragment)
}
