/*
 * Builds the view data for the assistance waiting-period screen from an assistance contract. It
 * derives the end of a fixed 30-day waiting period from the contract's effect date, pairs the
 * convention with the contract type as the agreement, and chooses the logo and title from the
 * assister. An Unknown assister makes map throw.
 */
package app.assistance13

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.assistance11.AssistanceAgreement
import assistance5.AssistanceContract
import assistance5.AssistanceProvider
import app.contract.proof.ContractTypes
import app.text2.formatDateLongFrench
import app.tracking2.TrackerView
import fr.melrovik.app.R
import fr.melrovik.app.commons.contract.ContractType
import java.time.Instant
import java.time.ZoneId

object AssistanceWaitingPeriodMapper {

    fun map(assistance: AssistanceContract): AssistanceWaitingPeriodViewData {

        // The effect date is read as epoch milliseconds and turned into a local date in the device
        // zone before 30 days are added; for example, 0 in a UTC zone gives 1 January 1970, so the
        // end date is 31 January 1970. A null effect date gives a null end date.
        val waitingPeriodEndDate =
            assistance.contract.contract.effectDate
                ?.let { startTimestamp ->
                    Instant.ofEpochMilli(startTimestamp.toLong()).atZone(ZoneId.systemDefault())
                        .toLocalDate()
                        .plusDays(30)
                }
                ?.let { startLocalDate -> startLocalDate.formatDateLongFrench() }

        // With no convention the agreement is null.
        val termsAndConditions = assistance.assistance
            .convention
            ?.let { termsAndConditionsUrl ->
                AssistanceAgreement(
                    termsAndConditionsUrl,
                    ContractTypes.toContractType(assistance.contract),
                )
            }

        // Both vals are declared without a value, so each branch of the when below must assign
        // them; error throws IllegalStateException for Unknown.
        @DrawableRes val logo: Int
        @StringRes val title: Int

        when (assistance.assistance.assister) {
            AssistanceProvider.Axa -> {
                logo = R.drawable.assistance_axa_logo
                title = R.string.assistance_waiting_period_title_axa
            }

            AssistanceProvider.FentaRen -> {
                logo = R.drawable.assistance_europe_assistance_logo
                title = R.string.assistance_waiting_period_title_europ_assistance
            }

            AssistanceProvider.MondialAssistance -> {
                logo = R.drawable.assistance_mondial_assistance_logo
                title = R.string.assistance_waiting_period_title_mondial_assistance
            }
            AssistanceProvider.Unknown -> error("assister is unknown, should not happen here")
        }


        // Arguments after navBarTitle are positional in constructor order. The duration 30 matches
        // the days added above, and displayHighwayHelp is false. Mrh and Pno share the home title,
        // and any other type gets the else title.
        return AssistanceWaitingPeriodViewData(
            navBarTitle = when (ContractTypes.toContractType(assistance.contract)) {
                ContractType.Mrh,
                ContractType.Pno,
                -> R.string.title_home_assistance

                ContractType.Car -> R.string.title_car_assistance
                ContractType.Motorbike -> R.string.title_motorbike_assistance
                else -> R.string.assistance_pno_car_title
            },
            logo,
            title,
            30,
            waitingPeriodEndDate,
            termsAndConditions,
            false,
            TrackerView.ASSISTANCE_WAITING_PERIOD,

            )
    }
}
