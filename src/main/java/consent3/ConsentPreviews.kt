/*
 * Exposes two preview composables as lambdas, each delegating to a private object's render: one
 * shows a single string resource, the other draws ConsentSection for the Necessary type.
 */
package consent3

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import consent2.ConsentType
import fr.melrovik.app.R

object ConsentPreviews {
    internal val textPreview: @Composable () -> Unit = {
        TextPreview.render()
    }

    internal val consentPreview: @Composable () -> Unit = {
        ConsentPreview.render()
    }

    private object TextPreview {
        @Composable
        fun render() {
            Text(
                text = stringResource(id = R.string.onboarding_mail_explication)
            )
        }
    }

    private object ConsentPreview {
        @Composable
        fun render() {
            // onDismiss keeps its no-op default, so tapping accept in this preview does nothing.
            ConsentSection(consentType = ConsentType.Necessary)
        }
    }
}
