/*
 * Holds two composable lambdas as object properties. The first draws the page title with the app
 * name inserted into a string resource. The second builds sample contract and bank-detail data and
 * renders the verification screen with it. VerificationScreen passes the first as its page header,
 * so the title is defined once and shared by every use.
 */
package app.claims.ui5

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.ui.res.stringResource
import androidx.compose.runtime.Composable
import bankdetails3.ReusableIbanViewState
import app.checkbox.titleText
import app.contract9.ContractType2.Auto
import app.contract9.ContractType2.Housing
import app.contract9.HousingKind as HousingType
import fr.melrovik.app.R
import iban.reuse.ZalmeRoChoiceViewState

object ComposableSingletons {
    /**
     * The inner stringResource result fills the format argument of the outer resource, so the
     * title shows with the app name substituted into it.
     */
    val contentLambda: @Composable ColumnScope.() -> Unit =
        @Composable {
            titleText(
                text = stringResource(
                    R.string.claim_replacement_verification_balise_subtitle,
                    stringResource(R.string.app_name),
                ),
            )
        }

    /**
     * The screen is called with only viewData, so its default no-op callbacks apply and tapping an
     * item or the button does nothing here.
     */
    val previewLambda: @Composable () -> Unit =
        @Composable {
            val auto = Auto(
                "ER887ER",
                "VOLKSWAGGEN",
                "POLO VI",
                "1.2 L TDI",
                false,
            )
            val housing = Housing(
                "ACIGNE",
                "35690",
                HousingType.Apartment,
                false,
                4,
            )
            // Four entries that reuse the two values above, so the first bank entry carries two
            // Auto and two Housing contracts.
            val contracts = listOf(
                auto,
                housing,
                Auto(
                    "ER823OP",
                    "VOLKSWAGGEN",
                    "GOLF",
                    "1.2 L TDI",
                    false,
                ),
                Housing(
                    "RENNES",
                    "35000",
                    HousingType.House,
                    false,
                    8,
                ),
            )
            // Two entries with masked strings. The second has its own two-contract list, so the
            // screen gets contract lists of different lengths to show. The two trailing arguments
            // are null in both entries.
            val ibans = listOf(
                ReusableIbanViewState(
                    iban = "FR76************3787482",
                    owner = "Alex Sample",
                    contracts,
                    null,
                    null,
                ),
                ReusableIbanViewState(
                    iban = "FR76************3738742",
                    owner = "CAMILLE EXEMPLE",
                    listOf(
                        Auto(
                            "ER777EE",
                            "PEUGEOT",
                            "308",
                            "1.2 L TDI",
                            false,
                        ),
                        Housing(
                            "RENNES",
                            "35000",
                            HousingType.Apartment,
                            false,
                            1,
                        ),
                    ),
                    null,
                    null,
                ),
            )
            VerificationScreen.LanriFenVerificationScreen(
                viewData = ZalmeRoChoiceViewState(
                    ibans,
                ),
            )
        }
}
