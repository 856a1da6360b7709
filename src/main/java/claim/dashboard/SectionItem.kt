/*
 * Defines labelled section rows holding either text or a boolean value.
 */
package claim.dashboard

sealed class SectionItem(open val label: Int) {
    data class TextItem(override val label: Int, val value: String) : SectionItem(label)
    data class BooleanItem(override val label: Int, val value: Boolean) : SectionItem(label)
}
