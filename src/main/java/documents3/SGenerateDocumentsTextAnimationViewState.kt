/*
 * A visibility flag plus an Int text id for one animated text element.
 */
package documents3

data class SGenerateDocumentsTextAnimationViewState(
    val visible: Boolean,
    val text: Int
)
