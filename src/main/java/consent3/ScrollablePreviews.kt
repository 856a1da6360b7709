/*
 * Supplies two preview composables backed by private render objects: a title text for a
 * ColumnScope slot and a consent list built from fixed items. The list feeds consentPage stub
 * callbacks, so it shows state but reacts to nothing.
 */
package consent3

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.checkbox.titleText
import consent2.ConsentItem
import consent2.ConsentType
import consent2.ConsentsViewData
import fr.melrovik.app.R

object ScrollablePreviews {

    /**
     * The ColumnScope receiver lets this lambda fill column content, and the receiver is passed on
     * as scrollableContentScope.
     */
    internal val scaffoldPreview: @Composable (ColumnScope.() -> Unit) = {
        ScaffoldPreview.render(scrollableContentScope = this)
    }

    internal val consentListPreview: @Composable () -> Unit = {
        ConsentListPreview.render()
    }

    private object ScaffoldPreview {
        @Composable
        fun render(scrollableContentScope: ColumnScope) {
            titleText(text = stringResource(id = R.string.onboarding_sign_up_process_step_title_account))
        }
    }

    private object ConsentListPreview {
        @Composable
        fun render() {
            // One mandatory item, two toggles already on, and a DidomiConsents entry, which
            // carries no type.
            val requiredItems = listOf(
                ConsentItem.Mandatory(ConsentType.Necessary),
                ConsentItem.Toggle(ConsentType.Crash, true),
                ConsentItem.DidomiConsents,
                ConsentItem.Toggle(ConsentType.PianoAnalytics, true),
            )

            // Every callback ignores its arguments, so viewData never changes.
            consentPage(
                viewData = ConsentsViewData(items = requiredItems),
                onConsentClicked = onConsentClick@{
                    // Do Nothing
                },
                didRequestUpdate = onToggleClick@{ _: ConsentType, _: Boolean ->
                    // Do Nothing
                },
                updateConsent = onDismissClick@{ _: ConsentType ->
                    // Do Nothing
                }
            )
        }
    }
}
