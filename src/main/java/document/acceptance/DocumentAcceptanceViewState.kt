/*
 * Pairs the view data with a mutable animation flag that starts as None.
 */
package document.acceptance

data class DocumentAcceptanceViewState(
    var state: AcceptanceAnimation = AcceptanceAnimation.None,
    val viewData: DocumentAcceptanceViewData
) {
    enum class AcceptanceAnimation {
        None, Animate
    }
}
