/*
 * Holds the texts and callbacks VariabilityValueSelection renders; a null or blank advice hides
 * the advice row.
 */
package app.offer7

data class NewOfferBodyComponentVariabilityValueSelectionData(
    val title: String,
    val subtitle: String,
    val textFieldLabel: String,
    val helperEnable: Boolean,
    val advice: String?,
    val onValueClick: () -> Unit,
    val onDisplayHelper: (() -> Unit)?,
)
