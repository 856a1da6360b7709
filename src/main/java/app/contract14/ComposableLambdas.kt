/*
 * Holds two ready-made composable lambdas: one shows the summary section title as centred text,
 * the other shows a CloseScreen whose callback does nothing.
 */
package app.contract14

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import fr.melrovik.app.R

object ComposableLambdas {
    val labelLambda: @Composable () -> Unit = {
        Text(
            textAlign = TextAlign.Center,
            text = stringResource(R.string.summary_section_title)
        )
    }

    val placeholderLambda: @Composable () -> Unit = {
        CloseScreen {}
    }
}
