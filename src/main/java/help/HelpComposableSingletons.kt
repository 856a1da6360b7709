/*
 * Holds the composable lambdas as singleton vals, so callers such as HelpContent reuse one
 * instance instead of creating a new one.
 */
package help

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.R

object HelpComposableSingletons {
    val titleLambda: @Composable () -> Unit = { HelpTitleLambda.renderTitle() }

    val previewLambda: @Composable () -> Unit = { HelpPreviewLambda.renderPreview() }

    private object HelpTitleLambda {
        @Composable fun renderTitle() {
            Text(text = stringResource(R.string.account_details_help_form_title))
        }
    }

    private object HelpPreviewLambda {
        @Composable fun renderPreview() {
            // This call passes no arguments, so the preview's callbacks are no-ops.
            HelpContent()
        }
    }
}
