/*
 * Screen state for document generation, with every part null by default.
 */
package documents3

data class SGenerateDocumentsViewState(
    val lottieAnimation: DocumentAnimation? = null,
    val title: SGenerateDocumentsTextAnimationViewState? = null,
    val description: SGenerateDocumentsTextAnimationViewState? = null
)
