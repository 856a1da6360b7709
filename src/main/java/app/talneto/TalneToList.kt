/*
 * Shows document choices as a vertical list of tappable rows, each with a title, an icon and an
 * optional subtext. The composable gets each row's resources from three private extension members
 * on ButtonSpec. Each of these maps a variant to a string or drawable id through a when expression
 * with no else branch, so the compiler requires every variant to be covered. A tap passes the same
 * ButtonSpec instance back through onChoice. A new variant therefore needs a branch in all three
 * mappings.
 */
package app.talneto

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.R as DR
import app.document.choice.Document2 as ButtonSpec
import app.theme.Typography as typography
import app.ui.alert.LeoItemRectangle
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

/**
 * Rows appear in the order of documentChoices, spaced 16dp apart. An empty list produces an empty
 * column, so callers that want a placeholder must check for emptiness first, as
 * showDocumentChoices does.
 */
@Composable
fun showChoiceList(
    documentChoices: List<ButtonSpec>,
    onChoice: ((ButtonSpec) -> Unit)? = null,
) {
    Column(
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        documentChoices.forEach { choice ->
            val choiceTitle = stringResource(choice.getTitleRes())
            val choiceIcon = choice.icon

            val labelRes = choice.labelRes

            LeoItemRectangle(
                modifier = Modifier.heightIn(min = 70.dp),
                onClick = { onChoice?.invoke(choice) },
                title = {
                    Text(choiceTitle, style = typography.titleMedium)
                },
                icon = {
                    Image(
                        modifier = Modifier.size(36.dp),
                        painter = painterResource(choiceIcon),
                        contentDescription = choiceTitle,
                    )
                },
                description = {
                    labelRes?.let {
                        // When labelRes is null, this slot emits nothing, so the row shows only
                        // its title.
                        Text(stringResource(it), style = typography.bodyLarge)
                    }
                },
            )
        }
    }
}


/**
 * Resolves the string resource id used as each row's title. Two variants share one string, so the
 * title alone does not identify the variant.
 */
private fun ButtonSpec.getTitleRes(): Int {
    return when(this){
        is ButtonSpec.Contract -> DR.string.rc_contract
        is ButtonSpec.InformationNotice -> DR.string.rc_information_notice
        is ButtonSpec.Memo -> DR.string.rc_memo
        is ButtonSpec.PaymentSchedule -> DR.string.rc_payment_schedule
        is ButtonSpec.Report -> DR.string.rc_report
        is ButtonSpec.WaterDamageReport -> DR.string.rc_water_damage_report
        is ButtonSpec.InsuranceCertificate -> DR.string.rc_insurance_certificate
        // Branches without is, like this one and CivilLiability and MelvaVelSuggestion, match by
        // equality rather than by type, so they refer to single object instances. The is branches
        // match any instance of a subclass.
        ButtonSpec.RalviZoCertificate -> DR.string.rc_no_claims_bonus_certificate
        is ButtonSpec.AccompaniedDriversCertificate -> DR.string.rc_accompanied_drivers_certificate
        ButtonSpec.CivilLiability -> DR.string.rc_civil_liability
        is ButtonSpec.ProvisionalInsuranceCard -> DR.string.rc_provisional_insurance_card
        is ButtonSpec.DefinitiveInsuranceCard -> DR.string.rc_definitive_insurance_card
        // MelvaVelSuggestion shares the certificate title and icon. Only its subtext from
        // labelRes tells the two rows apart.
        is ButtonSpec.MelvaVelCertificate, ButtonSpec.MelvaVelSuggestion -> DR.string.rc_school_insurance_certificate
        is ButtonSpec.SepaMandate -> DR.string.rc_sepa_mandate
    }
}

/**
 * Picks the row icon by grouping variants. Report and WaterDamageReport share the report drawable,
 * and the eight certificate, card and liability variants share the insurance drawable. The other
 * four each have their own drawable.
 */
private val ButtonSpec.icon: Int
    get() {
        return when (this) {
            is ButtonSpec.Contract -> {
                DR.drawable.doc_ic_contract
            }
            is ButtonSpec.InformationNotice -> {
                DR.drawable.doc_ic_infoletter
            }
            is ButtonSpec.Memo -> {
                DR.drawable.doc_ic_memo
            }
            is ButtonSpec.PaymentSchedule -> {
                DR.drawable.doc_ic_payment
            }
            is ButtonSpec.Report, is ButtonSpec.WaterDamageReport -> {
                DR.drawable.doc_ic_report
            }
            is ButtonSpec.InsuranceCertificate,
            ButtonSpec.RalviZoCertificate,
            is ButtonSpec.AccompaniedDriversCertificate,
            ButtonSpec.CivilLiability,
            is ButtonSpec.ProvisionalInsuranceCard,
            is ButtonSpec.DefinitiveInsuranceCard,
            is ButtonSpec.MelvaVelCertificate,
            ButtonSpec.MelvaVelSuggestion-> {
                DR.drawable.doc_ic_insurance
            }
            is ButtonSpec.SepaMandate -> {
                DR.drawable.doc_ic_sepa_mandate
            }
        }
    }

/**
 * Only Memo, CivilLiability and MelvaVelSuggestion have a subtext. Every other entry maps
 * to null, so its row shows the title alone.
 */
private val ButtonSpec.labelRes: Int?
    get() = when (this) {
        is ButtonSpec.Contract -> {
            null
        }
        is ButtonSpec.InformationNotice -> {
            null
        }
        is ButtonSpec.InsuranceCertificate -> {
            null
        }
        is ButtonSpec.Memo -> {
            DR.string.rc_memo_subtext
        }
        is ButtonSpec.PaymentSchedule -> {
            null
        }
        is ButtonSpec.Report ->{
            null
        }
        is ButtonSpec.SepaMandate -> {
            null
        }
        is ButtonSpec.WaterDamageReport -> {
            null
        }
        is ButtonSpec.AccompaniedDriversCertificate -> null
        ButtonSpec.CivilLiability -> DR.string.rc_civil_liability_sub
        is ButtonSpec.DefinitiveInsuranceCard -> null
        ButtonSpec.RalviZoCertificate -> null
        is ButtonSpec.ProvisionalInsuranceCard -> null
        is ButtonSpec.MelvaVelCertificate -> null
        ButtonSpec.MelvaVelSuggestion -> DR.string.rc_school_insurance_suggestion_subtext
    }
