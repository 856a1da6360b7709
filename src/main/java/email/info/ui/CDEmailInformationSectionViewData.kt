/*
 * A titled group of bullet items, kept in the order given.
 */
package email.info.ui

data class CDEmailInformationSectionViewData(
    val title: TextValue,
    val items: List<CDEmailInformationSectionItem>,
)
