/*
 * Pairs mutable view data with an animation flag; it starts as None with empty view data.
 */
package app.documentviewer

data class DocumentViewerViewState(
    var state: AnimationState = AnimationState.None,
    var viewData: DocumentViewerViewData = DocumentViewerViewData()
) {
    enum class AnimationState {
        None,
        Animate
    }
}
