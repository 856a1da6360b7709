/*
 * Bundles two integer titles, a description string and whether starting is allowed.
 */
package app.inspection.reminder2

data class CCMitaToContextData(
    val title: Int,
    val description: String,
    val buttonTitle: Int,
    val canStart: Boolean,
)
