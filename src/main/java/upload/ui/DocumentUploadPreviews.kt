package upload.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.checkbox.markdownLabel
import app.checkbox.titleText
import app.contract9.ContractType2
import app.iban.ZalmeRoVerificationViewData
import bankdetails3.ReusableIbanViewState
import app.checkbox.ScrollableContentScope

/**
 * Shared content blocks; DocumentUploadScreen also reads scrollableContent and titleContent from
 * here.
 */
internal object DocumentUploadPreviews {

    /**
     * The outer string resource takes the inner resource's text as its format argument.
     */
    val scrollableContent: @Composable ScrollableContentScope.() -> Unit = {
        titleText(
            text = stringResource(
                id = 2131953872,
                stringResource(id = 2131953473)
            )
        )
    }

    val titleContent = @Composable { ->
        markdownLabel(
            content = stringResource(id = 2131955919)
        )
    }

    /**
     * Renders the whole screen with a fixed, already masked sample IBAN and one vehicle contract.
     */
    val formContent = @Composable {
        DocumentUploadScreen(
            viewData = ZalmeRoVerificationViewData(
                reusableIban = ReusableIbanViewState(
                    maskedIban = "FR76************4211223",
                    ibanHolder = "Alex Martin",
                    contractTypes = listOf(
                        ContractType2.AutoContractType(
                            plate = "EV-822-JB",
                            brand = "VOLKSWAGGEN",
                            model = "POLO GTI",
                            version = "1.2 L TDI",
                            isLongTermLeasing = false
                        )
                    ),
                    ibanValidationDate = null,
                    default = null
                )
            )
        )
    }
}
