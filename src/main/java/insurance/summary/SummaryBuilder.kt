package insurance.summary

import android.content.Context
import app.acquisition.SubscriptionMotoDeclarationStepAcquisitionMode.AcquisitionMode
import app.contract.summary.SummaryDetailDataView.RowInnerSection
import app.contract.summary.SummaryDetailDataView.RowSingleline
import app.contract.summary.SummaryDetailDataView.SummaryRow
import app.contract.summary.SummaryDetailDataView.SummarySection
import app.disaster2.DisasterCounts
import app.disaster2.DisasterType
import app.license.SubscriptionLicense.LicenseType
import app.phone2.PhoneRegionFormatter
import app.product.ProductFormatter
import app.text2.joinNonBlank
import usage2.DeclarationUsage.UsageType
import subscription5.SubscriptionQuoteState
import summary3.AddressStorages

/**
 * Builds the summary sections for a motorcycle quote. The vehicle card comes first, then the
 * details card.
 */
object SummaryBuilder {

    // Sort order: thefts, then corporal and non-responsible material, then responsible material.
    private class DisasterTypeComparator : Comparator<DisasterType> {
        /**
         * Ranks each type (Thefts 1, Corporal and MaterialNotResponsible 2, MaterialResponsible 3)
         * and compares only the ranks.
         */
        override fun compare(o1: DisasterType, o2: DisasterType): Int {
            val v1: Int = when (o1) {
                DisasterType.Thefts -> 1
                DisasterType.Corporal, DisasterType.MaterialNotResponsible -> 2
                DisasterType.MaterialResponsible -> 3
            }
            val v2: Int = when (o2) {
                DisasterType.Thefts -> 1
                DisasterType.Corporal, DisasterType.MaterialNotResponsible -> 2
                DisasterType.MaterialResponsible -> 3
            }
            return compareValues(v1, v2)
        }
    }

    /**
     * Null counts give no rows at all. Counts present but all zero give a single policy row
     * instead.
     */
    private fun buildDisasterItems(disasters: DisasterCounts?, appCoreContext: Context): List<SummaryRow> {
        // Only types with a positive count are kept, in comparator order. For example,
        // {MaterialResponsible=1, Thefts=2} lists Thefts first.
        val filtered = disasters?.disasters
            ?.filterValues { it > 0 }
            ?.toSortedMap(DisasterTypeComparator()) ?: return emptyList()
        val items = ArrayList<RowSingleline>(filtered.size)
        for ((key, value) in filtered) {
            // The title is "<info_titre> - <type label>". A null key leaves it ending in " - ".
            val title = appCoreContext.getString(StringsR.string.info_titre) + " - " + when (key) {
                null -> ""
                DisasterType.Corporal -> appCoreContext.getString(StringsR.string.recapitulatif_sinistre_material_non_responsable)
                DisasterType.MaterialNotResponsible -> appCoreContext.getString(StringsR.string.recapitulatif_sinistre_material_tiers)
                DisasterType.MaterialResponsible -> appCoreContext.getString(StringsR.string.recapitulatif_sinistre_material_responsable)
                DisasterType.Thefts -> appCoreContext.getString(StringsR.string.recapitulatif_sinistre_vol)
            }
            items.add(
                RowSingleline(
                    drawableResId = DrawableR.drawable.ic_warning,
                    title = title,
                    content = value.toString()
                )
            )
        }
        // This fallback applies only when the map existed; the null case already returned an empty
        // list.
        return items.ifEmpty { listOf(SummaryRowFactory.policyRow(appCoreContext)) }
    }

    /**
     * A null month yields no row, so the caller's listOfNotNull drops it.
     */
    private fun buildMonthItem(month: Int?, appCoreContext: Context): RowSingleline? {
        return month?.let {
            RowSingleline(
                drawableResId = DrawableR.drawable.ic_change_calendar,
                title = appCoreContext.getString(StringsR.string.anciennete),
                content = appCoreContext.getString(StringsR.string.summary_subtitle_month, month)
            )
        }
    }

    /**
     * Car history rows come before motorcycle rows in one left-hand column. Seniority uses value
     * for the car and secondValue for the motorcycle.
     */
    private fun buildDetailsCard(
        addresses: AddressStorages,
        subscription: SubscriptionQuoteState,
        phoneNumberFormatter: PhoneRegionFormatter,
        appCoreContext: Context
    ): SummarySection {
        val title = appCoreContext.getString(StringsR.string.summary_section_header_assurance_auto)

        // Null entries are dropped, and the disaster rows are spread in after the bonus row.
        val carRows = listOfNotNull(
            RowInnerSection(appCoreContext.getString(StringsR.string.subtitle_proprietaire)),
            buildMonthItem(
                subscription.quote.declaration.renvoNix.value,
                appCoreContext
            ),
            SummaryRowFactory.noClaimBonusRow(
                drawableResId = DrawableR.drawable.ic_cake_black,
                bonus = subscription.quote.declaration.carBonus?.ralviZo,
                appCoreContext = appCoreContext
            ),
            *buildDisasterItems(subscription.quote.declaration.carDisasters, appCoreContext).toTypedArray()
        )

        val motoRows = listOfNotNull(
            RowInnerSection(
                appCoreContext.getString(StringsR.string.summary_section_header_2_roues)
            ),
            subscription.quote.declaration.drivingLicenseDate.date?.let {
                SummaryRowFactory.drivingLicenceRowFromDate(
                    driverElnoLio = it,
                    drivingLicenceTypeLabel = when (val licenseType = subscription.quote.declaration.drivingLicenseType.type) {
                        null -> ""
                        LicenseType.A -> licenseType.name
                        LicenseType.A1 -> licenseType.name
                        LicenseType.A2 -> licenseType.name
                        LicenseType.A2BridgeA -> appCoreContext.getString(StringsR.string.subtitle_conduir_moto)
                        LicenseType.B -> licenseType.name
                        LicenseType.B1 -> licenseType.name
                        LicenseType.BFormation -> appCoreContext.getString(StringsR.string.subtitle_permit_b)
                    },
                    appCoreContext = appCoreContext
                )
            },
            buildMonthItem(
                subscription.quote.declaration.renvoNix.secondValue,
                appCoreContext
            ),
            SummaryRowFactory.noClaimBonusRow(
                drawableResId = DrawableR.drawable.ic_cake_moto,
                bonus = subscription.quote.declaration.motoBonus.value,
                appCoreContext = appCoreContext
            ),
            *buildDisasterItems(subscription.quote.declaration.motoDisasters, appCoreContext).toTypedArray()
        )

        // Car rows precede motorcycle rows in the combined list.
        return SummaryRowFactory.section(
            title = title,
            addresses = addresses,
            subscription = subscription,
            phoneNumberFormatter = phoneNumberFormatter,
            context = appCoreContext,
            leftSectionRows = carRows + motoRows
        )
    }

    /**
     * Rows are added in display order: plate, acquisition mode, acquisition date, usage, parking
     * address, night parking.
     */
    private fun buildVehicleCard(
        addresses: AddressStorages,
        subscription: SubscriptionQuoteState,
        appCoreContext: Context
    ): SummarySection {
        return SummarySection(
            drawableId = DrawableR.drawable.ic_moto,
            title = ProductFormatter.describeMoto(productQuote = subscription.quote),
            description = ProductFormatter.describeMotoDetails(
                productQuote = subscription.quote,
                context = appCoreContext
            ),
            rows = buildList<SummaryRow> {
                // The declared plate wins, and the stored plate is used only when the declaration
                // has none. A null result from the factory adds no row.
                SummaryRowFactory.vehicleRow(
                    vehicleType = SummaryRowFactory.VehicleType.Moto,
                    licensePlate = subscription.quote.declaration.vehicle.licensePlate
                        ?: addresses.licencePlateStorage?.licensePlate,
                    context = appCoreContext
                )?.let(::add)
                add(
                    RowSingleline(
                        drawableResId = DrawableR.drawable.ic_garage,
                        title = appCoreContext.getString(StringsR.string.summary_subtitle_acquisition),
                        content = when (subscription.quote.declaration.acquisitionMode.mode) {
                            // The acquisition row is always added; a null mode shows it with empty
                            // content.
                            null -> ""
                            AcquisitionMode.CashPayment -> appCoreContext.getString(StringsR.string.cash_payment)
                            AcquisitionMode.CreditPaymentProgress -> appCoreContext.getString(StringsR.string.credit_payment)
                            AcquisitionMode.Leasing -> appCoreContext.getString(StringsR.string.leasing_payment)
                        }
                    )
                )
                // Added only when the factory returns a row for the date.
                SummaryRowFactory.acquisitionDateRowFromDate(
                    subscription.quote.declaration.acquisitionDate.date,
                    appCoreContext
                )?.let(::add)
                add(
                    RowSingleline(
                        drawableResId = DrawableR.drawable.ic_sport,
                        title = appCoreContext.getString(StringsR.string.summary_subtitle_usage),
                        content = when (subscription.quote.declaration.usage.type) {
                            // The usage row is always added; a null type leaves its content empty.
                            null -> ""
                            UsageType.Business -> appCoreContext.getString(StringsR.string.pro)
                            UsageType.Leisure -> appCoreContext.getString(StringsR.string.prive)
                            // Mixed usage shows both labels joined with " + ".
                            UsageType.LeisureAndBusiness -> listOf(
                                appCoreContext.getString(
                                    StringsR.string.prive
                                ),
                                appCoreContext.getString(StringsR.string.profession)
                            ).joinNonBlank(" + ")
                        }
                    )
                )
                SummaryRowFactory.addressRow(
                    drawableResId = DrawableR.drawable.ic_pin,
                    title = appCoreContext.getString(StringsR.string.adresse_stationnement),
                    address = addresses.addressHolder.productAddress
                )?.let(::add)
                add(
                    RowSingleline(
                        drawableResId = DrawableR.drawable.ic_voiture_sur_garage,
                        title = appCoreContext.getString(StringsR.string.stationement_nuit),
                        content =
                            appCoreContext.getString(
                                if (subscription.quote.declaration.parkingType.value) {
                                    StringsR.string.summary_parking_reserved
                                } else {
                                    StringsR.string.summary_parking_not_requested
                                }
                            )
                    )
                )
            }
        )
    }

    /**
     * Returns exactly two sections, vehicle card first.
     */
    fun buildCards(
        storages: AddressStorages,
        subscriptionStorage: SubscriptionQuoteState,
        phoneNumberFormatter: PhoneRegionFormatter,
        context: Context
    ): List<SummarySection> {
        return listOf(
            buildVehicleCard(
                addresses = storages,
                subscription = subscriptionStorage,
                appCoreContext = context
            ),
            buildDetailsCard(
                addresses = storages,
                subscription = subscriptionStorage,
                phoneNumberFormatter = phoneNumberFormatter,
                appCoreContext = context
            )
        )
    }
}
