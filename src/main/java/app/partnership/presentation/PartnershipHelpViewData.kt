/*
 * Holds the Int values for the optional help section of a partnership presentation.
 */
package app.partnership.presentation

data class PartnershipHelpViewData(
    val title: Int,
    val image: Int,
    val description: Int,
    val buttonLabel: Int,
)
