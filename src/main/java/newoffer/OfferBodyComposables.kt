/*
 * Exposes three composable lambdas for the offer body. One is a centered markdown header with
 * bottom padding, one is markdown body text, and one is the info content with a close handler that
 * does nothing.
 */
package newoffer

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.checkbox.markdownLabel
import app.theme.Typography
import androidx.compose.ui.text.style.TextAlign
import fr.melrovik.app.R

object OfferBodyComposables {
    /**
     * TextAlign.Center is passed by position after named arguments, so this only compiles while
     * modifier, text and style remain the first three parameters of markdownLabel in that order.
     */
    val headerContent: @Composable () -> Unit = {
        markdownLabel(
            modifier = Modifier.padding(bottom = 25.dp),
            text = stringResource(R.string.newOffer_body_header),
            style = Typography.titleSmall,
            TextAlign.Center,
        )
    }

    val textContent: @Composable () -> Unit = {
        markdownLabel(text = stringResource(R.string.newOffer_body_text))
    }

    /**
     * Closing this content has no effect, because the handler is the empty function below.
     */
    val clickContent: @Composable () -> Unit = {
        OfferInfoContent(onCloseClick = ::emptyAction)
    }

    private fun emptyAction() {
    }
}
