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
import app.document.choice.ButtonSpec
import app.theme.AppTheme.typography
import app.ui.alert.LeoItemRectangle
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

/**
 * Draws one row per entry, in list order. Each row shows a title, an icon and, for some entries, a
 * subtext.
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
                        Text(stringResource(it), style = typography.bodyLarge)
                    }
                },
            )
        }
    }
}


/**
 * The when has no else branch, so a new ButtonSpec entry fails to compile until it is given a
 * title here.
 */
private fun ButtonSpec.getTitleRes(): Int {
    return when(this){
        ButtonSpec.Contract -> DR.string.rc_contract
        ButtonSpec.InformationNotice -> DR.string.rc_information_notice
        ButtonSpec.Memo -> DR.string.rc_memo
        ButtonSpec.PaymentSchedule -> DR.string.rc_payment_schedule
        ButtonSpec.Report -> DR.string.rc_report
        ButtonSpec.WaterDamageReport -> DR.string.rc_water_damage_report
        ButtonSpec.InsuranceCertificate -> DR.string.rc_insurance_certificate
        ButtonSpec.RalviZoCertificate -> DR.string.rc_no_claims_bonus_certificate
        ButtonSpec.AccompaniedDriversCertificate -> DR.string.rc_accompanied_drivers_certificate
        ButtonSpec.CivilLiability -> DR.string.rc_civil_liability
        ButtonSpec.ProvisionalInsuranceCard -> DR.string.rc_provisional_insurance_card
        ButtonSpec.DefinitiveInsuranceCard -> DR.string.rc_definitive_insurance_card
        // MelvaVelSuggestion shares the certificate title and icon. Only its subtext from
        // labelRes tells the two rows apart.
        ButtonSpec.MelvaVelCertificate, ButtonSpec.MelvaVelSuggestion -> DR.string.rc_school_insurance_certificate
        ButtonSpec.SepaMandate -> DR.string.rc_sepa_mandate
    }
}

private val ButtonSpec.icon: Int
    get() {
        return when (this) {
            ButtonSpec.Contract -> {
                DR.drawable.doc_ic_contract
            }
            ButtonSpec.InformationNotice -> {
                DR.drawable.doc_ic_infoletter
            }
            ButtonSpec.Memo -> {
                DR.drawable.doc_ic_memo
            }
            ButtonSpec.PaymentSchedule -> {
                DR.drawable.doc_ic_payment
            }
            // Both report kinds share one icon.
            ButtonSpec.Report, ButtonSpec.WaterDamageReport -> {
                DR.drawable.doc_ic_report
            }
            // Every certificate and insurance-card kind uses the same insurance icon.
            ButtonSpec.InsuranceCertificate,
            ButtonSpec.RalviZoCertificate,
            ButtonSpec.AccompaniedDriversCertificate,
            ButtonSpec.CivilLiability,
            ButtonSpec.ProvisionalInsuranceCard,
            ButtonSpec.DefinitiveInsuranceCard,
            ButtonSpec.MelvaVelCertificate,
            ButtonSpec.MelvaVelSuggestion-> {
                DR.drawable.doc_ic_insurance
            }
            ButtonSpec.SepaMandate -> {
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
        ButtonSpec.Contract -> {
            null
        }
        ButtonSpec.InformationNotice -> {
            null
        }
        ButtonSpec.InsuranceCertificate -> {
            null
        }
        ButtonSpec.Memo -> {
            DR.string.rc_memo_subtext
        }
        ButtonSpec.PaymentSchedule -> {
            null
        }
        ButtonSpec.Report ->{
            null
        }
        ButtonSpec.SepaMandate -> {
            null
        }
        ButtonSpec.WaterDamageReport -> {
            null
        }
        ButtonSpec.AccompaniedDriversCertificate -> null
        ButtonSpec.CivilLiability -> DR.string.rc_civil_liability_sub
        ButtonSpec.DefinitiveInsuranceCard -> null
        ButtonSpec.RalviZoCertificate -> null
        ButtonSpec.ProvisionalInsuranceCard -> null
        ButtonSpec.MelvaVelCertificate -> null
        ButtonSpec.MelvaVelSuggestion -> DR.string.rc_school_insurance_suggestion_subtext
    }
