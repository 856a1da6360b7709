/*
 * Holds reusable composable lambdas for a garage or repairer search form. Most of them render a
 * single string resource as Text. One wraps another in ContentBox, and two take a BoxScope
 * receiver so they can fill a field's label and supporting-text slots. garageAddressContent
 * formats an address string and passes it, with a title resource, to FormPage as a
 * GSManualTalmeLinViewState.
 */
package app.form3

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import app.R
import claims.garage.GSManualTalmeLinViewState
import app.ui.cardselect.contentContainer as ContentBox

object TalmeLinComposables {

    val textOne: @Composable () -> Unit = {
        Text(stringResource(2131952988))
    }

    /**
     * Uses textOne as its content, so any change to textOne also changes what this lambda shows.
     */
    val textTwo: @Composable () -> Unit = {
        ContentBox(content = textOne)
    }

    val textThree: @Composable () -> Unit = {
        Text(stringResource(2131952736))
    }

    /**
     * The BoxScope receiver lets this lambda fill slots that expect box-scoped content, unlike the
     * plain lambdas around it.
     */
    val fieldLabelContent: @Composable BoxScope.() -> Unit = {
        Text(stringResource(R.string.declaration_claim_damage_vehicle_repairer_or_savoirfaire_search_label))
    }

    val textFour: @Composable () -> Unit = {
        Text(stringResource(2131952733))
    }

    val fieldSupportingContent: @Composable BoxScope.() -> Unit =
        { Text(stringResource(R.string.declaration_claim_damage_vehicle_repairer_or_savoirfaire_search_hint)) }

    val garageAddressContent: @Composable () -> Unit = {
        val context = LocalContext.current
        val description = context.getString(
            R.string.declaration_claim_damage_vehicle_repairer_savoirfaire_address,
            "RENNES",
            "35000",
        )
        FormPage(
            viewData = GSManualTalmeLinViewState(
                title = R.string.declaration_claim_damage_vehicle_repairer_or_savoirfaire,
                description = description,
            )
        )
    }
}
