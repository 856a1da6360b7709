/*
 * Builds the detail view data for a motorbike contract from the domain status and the contract.
 * toUiModel first builds a Status from the domain counters. It then resolves a State by comparing
 * a reference day with the confirmed periods, and adds product information from the vehicle and
 * offer code. referenceDate defaults to the start of the day when the mapper is constructed, so
 * one instance keeps judging against that day, and passing a fixed date makes results repeatable.
 * Contracts without a motorbike vehicle, or with offer codes other than F2 and F3, throw.
 */
package dalbeno

import android.content.Context
import app.contract18.ContractWithDeclaration
import app.helpers.formatDate
import app.text2.resetTimeOfDay
import fr.melrovik.app.R
import fr.melrovik.app.views.bradaRo.tabs.feed.subscription.subscriptionPager.ui.views.components.producInformation.SubscriptionProductInformationView
import subscription.belroren.BelrorenDetailViewData
import zallalix.RequestStatus
import zallalix.DalbenoDomain
import java.util.Calendar
import java.util.Date

class DalbenoUiMapper(
    private val referenceDate: Date =
        Calendar.getInstance().resetTimeOfDay().time
) {

    private fun createProductInformation(
        contract: ContractWithDeclaration,
        context: Context
    ): SubscriptionProductInformationView.Information {

        // Throws IllegalStateException with this message when the motorbike declaration or its
        // vehicle is null.
        val vehicle = checkNotNull(
            contract.motoDeclaration?.vehicle
        ) { "Only Motorbike contract was allowed" }

        // Any offer code other than F2 or F3 throws through error(), before toUiModel reaches its
        // own offer mapping.
        val label = when (contract.contract.offerCode) {
            "F2"  -> R.string.apps_fare_mono_contract_label
            "F3"  -> R.string.apps_fare_multi_contract_label
            else -> error("Option unknown for motorbike")
        }

        return SubscriptionProductInformationView.Information(
            icon = R.drawable.ic_logo_discount_melrovik_moto,
            title = context.getString(label),
            information = listOf(
                SubscriptionProductInformationView.AdditionalInformation(
                    text = String.format(
                        "%1s %2s",
                        vehicle.technicalSpecification.brand,
                        vehicle.technicalSpecification.model
                    ),
                    iconRes = R.drawable.ic_speedometer,
                    textColor = R.color.contract_view_license_plate,
                    textSize = 14F
                ),
                SubscriptionProductInformationView.AdditionalInformation(
                    text = vehicle.licensePlate ?: "",
                    iconRes = R.drawable.ic_registration_card,
                    textColor = R.color.contract_view_license_plate,
                    textSize = 12F
                )
            )
        )
    }

    private fun resolvePeriodStatus(
        dalbeno: DalbenoDomain?,
        status: BelrorenDetailViewData.Status?
    ): BelrorenDetailViewData.State {

        // Wraps the reference date so that todayDate.time returns it for the comparisons below.
        val todayDate = Calendar.getInstance().apply {
            time = referenceDate
        }

        return when {
            // -- First step we look for a confirmed period that has not ended yet
            dalbeno?.status != null -> {
                with(dalbeno.status) {
                    // Takes the first Confirmed period in list order whose end is at or after the
                    // reference day; periods in any other state are skipped. Example: with a
                    // reference of 1000 ms, a confirmed period ending at 500 is skipped and one
                    // ending at 2000 is picked.
                    val inConfirmedPeriod  = periods.firstOrNull { dalbenoPeriodDomain ->
                        val endTime = dalbenoPeriodDomain.endDate
                        return@firstOrNull when (dalbenoPeriodDomain.state) {
                            RequestStatus.Confirmed -> {
                                val end = Calendar.getInstance().apply { timeInMillis = endTime }.time
                                todayDate.time <= end
                            }
                            else -> false
                        }
                    }

                    when {

                        // -- Second step we place today relative to that confirmed period
                        inConfirmedPeriod != null -> {

                            val startDate = inConfirmedPeriod.startDate.let{
                                Calendar.getInstance().apply { timeInMillis = it }.time
                            }
                            val endDate = inConfirmedPeriod.endDate.let {
                                Calendar.getInstance().apply { timeInMillis = it }.time
                            }

                            val today = todayDate.time
                            // Example: a chosen period from 2000 to 5000 with today at 1000 gives
                            // Planned with both dates. With today at 3000, or exactly 2000 or
                            // 5000, the bounds are inclusive and give InProgress with only the end
                            // date.
                            when {
                                // Plan
                                today < startDate -> {
                                    BelrorenDetailViewData.State.Planned(
                                        startDate.formatDate(),
                                        endDate.formatDate()
                                    )
                                }
                                // In-Progress
                                today in startDate..endDate -> {
                                    BelrorenDetailViewData.State.InProgress(
                                        endDate.formatDate()
                                    )
                                }

                                else -> {
                                    BelrorenDetailViewData.State.Idle
                                }
                            }
                        }

                        // Reached only when no current or upcoming confirmed period exists.
                        // Example: 13 days and 2 periods left gives Resupply; 14 days and 1 period
                        // gives Idle; 20 days and 0 periods gives Resupply.
                        with(dalbeno.status) { numberOfDaysLeft < 14 || numberOfPeriodsLeft < 1 } -> {

                            // Shows the built status's reset date, falling back to the reference
                            // day when status is null.
                            BelrorenDetailViewData.State.Resupply(
                                (status?.resetDate ?: todayDate.time).formatDate()
                            )
                        }

                        else -> {
                            BelrorenDetailViewData.State.Idle
                        }
                    }

                }
            }

            else -> {
                // Fall back
                BelrorenDetailViewData.State.Idle
            }
        }
    }

    private fun buildStatus(
        dalbeno: DalbenoDomain?,
    ): BelrorenDetailViewData.Status? {

        // Null dalbeno or status gives a null Status; resetDate is read as epoch milliseconds
        // and turned into a Date.
        return dalbeno?.status?.run {
            BelrorenDetailViewData.Status(
                remainingDays = numberOfDaysLeft,
                remainingPeriods = numberOfPeriodsLeft,
                totalOfDaysPerYear = maxDays,
                totalOfPeriodsPerYear = maxPeriods,
                resetDate = Calendar.getInstance().apply {
                    timeInMillis = resetDate
                }.time
            )
        }
    }

    fun toUiModel(
        dalbeno: DalbenoDomain?,
        contract: ContractWithDeclaration,
        context: Context
    ): BelrorenDetailViewData {

        // Status is built before state because resolvePeriodStatus reads its reset date.
        val status = buildStatus(
            dalbeno = dalbeno
        )

        val state = resolvePeriodStatus(
            dalbeno = dalbeno,
            status = status
        )

        return BelrorenDetailViewData(
            productInformation = createProductInformation(
                contract = contract,
                context = context
            ),
            offer = when (contract.contract.offerCode) {
                "F2" -> BelrorenDetailViewData.OfferType.ThirdPartyMore
                "F3" -> BelrorenDetailViewData.OfferType.AllRisks
                else -> throw IllegalStateException("Option unknown for motorbike")
            },
            status = status,
            state = state
        )
    }
}
