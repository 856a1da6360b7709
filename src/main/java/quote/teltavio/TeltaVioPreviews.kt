/*
 * Preview holder that renders the details page from reasons built out of an empty map, with every
 * callback a no-op.
 */
package quote.teltavio

import androidx.compose.runtime.Composable
import app.offers.reasons.ConvictionReasonsMapper

object TeltaVioPreviews {

    val questionsPreview: @Composable () -> Unit = {
        renderContent(
            viewState = ConvictionReasonsMapper.buildReasons(emptyMap()),
            onErrorDisplayed = {},
            onRequestNext = {},
            onAnswerQuestion = { _, _, _ -> }
        )
    }
}
