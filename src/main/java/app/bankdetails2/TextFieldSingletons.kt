/*
 * Keeps single shared composable lambdas for bank-details previews: IBAN placeholder and helper
 * texts, each in a plain and a BoxScope-receiver form, and a preview of the form content in a
 * filled state.
 */
package app.bankdetails2

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import iban.form.BduFormViewState
import fr.melrovik.app.R

// To stop the lambda getting allocated every recomposition and not being skippable.
@Suppress("ktlint:standard:property-naming", "PropertyName", "ClassName")
object TextFieldSingletons {
    val previewPlaceholderText: (@Composable () -> Unit) = {
        Text(
            text = stringResource(R.string.IBAN_FIELD_PLACEHOLDER),
        )
    }

    /**
     * The BoxScope receiver lets this fill slots that expect box-scoped content, unlike the plain
     * placeholder above.
     */
    val previewLeoTextFieldPlaceholder: (@Composable (BoxScope.() -> Unit)) = {
        Text(
            text = stringResource(2131951996),
        )
    }

    val previewHelperText: (@Composable () -> Unit) = {
        Text(
            text = stringResource(
                R.string.IBAN_FIELD_DESCRIPTION,
            ),
        )
    }

    val previewLeoTextFieldHelper: (@Composable (BoxScope.() -> Unit)) = {
        Text(
            text = stringResource(
                2131951994,
            ),
        )
    }

    /**
     * Renders the form with an owner entered, no IBAN, nothing loading and continuing allowed, so
     * the preview shows a filled, ready-to-submit state.
     */
    val previewFilledField: @Composable (() -> Unit) = @Composable {
            BankDetailsContent(
                viewState = BduFormViewState(
                    owner = "John Doe",
                    ownerInvalid = false,
                    iban = null,
                    canContinue = true,
                    isLoading = false,
                ),
            )
    }
}
