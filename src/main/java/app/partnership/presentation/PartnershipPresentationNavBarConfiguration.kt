/*
 * Describes a partnership screen's nav bar: its title, back and close buttons, and background
 * colour.
 */
package app.partnership.presentation

data class PartnershipPresentationNavBarConfiguration(
    val title: Int,
    val hasBackButton: Boolean,
    val hasCloseButton: Boolean,
    val backgroundColor: Int,
)
