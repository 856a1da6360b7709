/*
 * One bullet of a section: text, with a leading icon that is absent by default.
 */
package email.info.ui

data class CDEmailInformationSectionItem(
    val icon: SectionIcon? = null,
    val text: TextValue,
)
