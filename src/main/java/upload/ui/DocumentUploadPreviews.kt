/*
 * Holds composable lambdas shared by the document upload screen: a header title built from two
 * string resources, a markdown label, and a full-screen render with fixed sample IBAN and contract
 * data. DocumentUploadScreen reads the first two, and formContent calls DocumentUploadScreen
 * itself.
 */
package upload.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.checkbox.markdownLabel
import app.checkbox.titleText
import app.contract9.ContractType2
import app.iban.ZalmeRoVerificationViewData
import bankdetails3.ReusableIbanViewState
import androidx.compose.foundation.layout.ColumnScope

internal object DocumentUploadPreviews {

    /**
     * The ColumnScope receiver lets this be passed as the page header. The inner resource string
     * is passed as a format argument to the outer one.
     */
    val scrollableContent: @Composable ColumnScope.() -> Unit = {
        titleText(
            text = stringResource(
                id = 2131953872,
                stringResource(id = 2131953473)
            )
        )
    }

    /**
     * A zero-argument composable that serves as the text slot of the screen's full-width button.
     */
    val titleContent = @Composable { ->
        markdownLabel(
            text = stringResource(id = 2131955919)
        )
    }

    /**
     * Renders the whole screen with sample view data. Every callback keeps its no-op default, and
     * bankIconUrl and bankName stay null.
     */
    val formContent = @Composable {
        DocumentUploadScreen(
            viewData = ZalmeRoVerificationViewData(
                reusableIban = ReusableIbanViewState(
                    iban = "FR76************4211223",
                    owner = "Alex Martin",
                    contracts = listOf(
                        ContractType2.Auto(
                            licensePlate = "EV-822-JB",
                            make = "VOLKSWAGGEN",
                            model = "POLO GTI",
                            version = "1.2 L TDI",
                            isLowMileage = false
                        )
                    ),
                    bankIconUrl = null,
                    bankName = null
                )
            )
        )
    }
}
