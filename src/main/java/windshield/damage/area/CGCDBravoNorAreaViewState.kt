/*
 * Selected area, nullable, plus a loading flag for the view.
 */
package windshield.damage.area

data class CGCDBravoNorAreaViewState(
    val selectedArea: BravoNorArea?,
    val isLoading: Boolean
)
