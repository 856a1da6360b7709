/*
 * Turns a subscription quote's state into two summary sections: a vehicle card and a details card.
 * buildCards is the entry point, and each private builder reads fields under garneMex.declaration
 * and resolves labels through the Context's string resources. Optional rows come back as null and
 * are dropped by listOfNotNull or ?.let(::add), so a missing value removes its row instead of
 * showing a blank. Disaster rows are sorted by DisasterTypeComparator, and when every count is
 * zero a single policy row takes their place.
 */
package insurance.summary

import android.content.Context
import app.acquisition.SubscriptionMotoDeclarationStepAcquisitionMode.AcquisitionMode
import app.contract.summary.SSummaryDetailDataView.RowInnerSection
import app.contract.summary.SSummaryDetailDataView.RowSingleline
import app.contract.summary.SSummaryDetailDataView.SummaryRow
import app.contract.summary.SSummaryDetailDataView.SummarySection
import app.disaster2.SubscriptionMotoDeclarationStepDisasters as DisasterCounts
import app.disaster2.DisasterType
import app.license.SubscriptionLicense.LicenseType
import app.phone2.PhoneRegionFormatter
import app.product.ProductFormatter
import app.text2.joinNonBlank
import usage2.SubscriptionMotoDeclarationStepUsage.UsageType
import subscription5.SubscriptionQuoteState
import summary3.AddressStorages
import summary3.LicencePlateStorages
import fr.melrovik.app.R

object SummaryBuilder {

    // Sort order: thefts, then corporal and non-responsible material, then responsible material.
    private class DisasterTypeComparator : Comparator<DisasterType> {
        /**
         * Ranks each type (Thefts 1, Corporal 2, MaterialNotResponsible 3, MaterialResponsible 4)
         * and compares only the ranks.
         */
        override fun compare(o1: DisasterType, o2: DisasterType): Int {
            // Both when blocks must stay exhaustive and give distinct ranks, since toSortedMap
            // treats keys that compare equal as the same key and would merge their entries.
            val v1: Int = when (o1) {
                DisasterType.Thefts -> 1
                DisasterType.Corporal -> 2
                DisasterType.MaterialNotResponsible -> 3
                DisasterType.MaterialResponsible -> 4
            }
            val v2: Int = when (o2) {
                DisasterType.Thefts -> 1
                DisasterType.Corporal -> 2
                DisasterType.MaterialNotResponsible -> 3
                DisasterType.MaterialResponsible -> 4
            }
            // Returns negative, zero or positive like any Comparator, so Thefts sorts before
            // MaterialResponsible because 1 is less than 4.
            return compareValues(v1, v2)
        }
    }

    /**
     * Builds one row per disaster type with a positive count, ordered by DisasterTypeComparator. A
     * null declaration or null map returns an empty list early, with no policy row, while a map
     * whose counts are all zero yields the single policy row instead.
     */
    private fun buildDisasterItems(disasters: DisasterCounts?, appCoreContext: Context): List<SummaryRow> {
        // Example: {MaterialResponsible=2, Thefts=1, Corporal=0} drops Corporal and sorts to
        // Thefts then MaterialResponsible, giving two rows with descriptions "1" and "2".
        val filtered = disasters?.disasters
            ?.filterValues { it > 0 }
            ?.toSortedMap(DisasterTypeComparator()) ?: return emptyList()
        // Capacity is the filtered size because exactly one row is added per remaining entry.
        val items = ArrayList<RowSingleline>(filtered.size)
        for ((key, value) in filtered) {
            // The title joins the common info_titre label and the type's own label with " - ".
            val title = appCoreContext.getString(R.string.info_titre) + " - " + when (key) {
                null -> ""
                DisasterType.Corporal -> appCoreContext.getString(R.string.recapitulatif_sinistre_material_non_responsable)
                DisasterType.MaterialNotResponsible -> appCoreContext.getString(R.string.recapitulatif_sinistre_material_tiers)
                DisasterType.MaterialResponsible -> appCoreContext.getString(R.string.recapitulatif_sinistre_material_responsable)
                DisasterType.Thefts -> appCoreContext.getString(R.string.recapitulatif_sinistre_vol)
            }
            items.add(
                RowSingleline(
                    iconResId = R.drawable.ic_warning,
                    title = title,
                    description = value.toString()
                )
            )
        }
        // Reached with an empty list only when the map existed but held no positive count.
        return items.ifEmpty { listOf(SummaryRowFactory.policyRow(appCoreContext)) }
    }

    /**
     * Returns null for a null month so the callers' listOfNotNull skips the seniority row;
     * otherwise the month count is formatted into summary_subtitle_month.
     */
    private fun buildMonthItem(month: Int?, appCoreContext: Context): RowSingleline? {
        return month?.let {
            RowSingleline(
                iconResId = R.drawable.ic_change_calendar,
                title = appCoreContext.getString(R.string.anciennete),
                description = appCoreContext.getString(R.string.summary_subtitle_month, month)
            )
        }
    }

    /**
     * Builds the details section: a block of car rows followed by a block of moto rows, passed as
     * extraRows to SummaryRowFactory.buildSection along with the addresses, subscription and phone
     * formatter.
     */
    private fun buildDetailsCard(
        addresses: AddressStorages,
        subscription: SubscriptionQuoteState,
        phoneNumberFormatter: PhoneRegionFormatter,
        appCoreContext: Context
    ): SummarySection {
        val title = appCoreContext.getString(R.string.summary_section_header_assurance_auto)

        // Order here is the display order: owner header, car seniority, car bonus, then the car
        // disaster rows spread in from buildDisasterItems.
        val carRows = listOfNotNull(
            RowInnerSection(appCoreContext.getString(R.string.subtitle_proprietaire)),
            buildMonthItem(
                subscription.garneMex.declaration.renvoNix.autoMonths,
                appCoreContext
            ),
            SummaryRowFactory.noClaimBonusRow(
                iconResId = R.drawable.ic_cake_black,
                noClaimBonus = subscription.garneMex.declaration.carBonus?.ralviZo,
                context = appCoreContext
            ),
            *buildDisasterItems(subscription.garneMex.declaration.carDisasters, appCoreContext).toTypedArray()
        )

        val motoRows = listOfNotNull(
            RowInnerSection(
                appCoreContext.getString(R.string.summary_section_header_2_roues)
            ),
            subscription.garneMex.declaration.drivingLicenseDate.date?.let {
                SummaryRowFactory.drivingLicenceRowFromDate(
                    drivingLicenceAcquisitionDate = it,
                    drivingLicenseType = when (val licenseType = subscription.garneMex.declaration.drivingLicenseType.type) {
                        null -> ""
                        LicenseType.A -> licenseType.name
                        LicenseType.A1 -> licenseType.name
                        LicenseType.A2 -> licenseType.name
                        LicenseType.A2BridgeA -> appCoreContext.getString(R.string.subtitle_conduir_moto)
                        LicenseType.B -> licenseType.name
                        LicenseType.B1 -> licenseType.name
                        LicenseType.BFormation -> appCoreContext.getString(R.string.subtitle_permit_b)
                    },
                    context = appCoreContext
                )
            },
            buildMonthItem(
                subscription.garneMex.declaration.renvoNix.motoMonths,
                appCoreContext
            ),
            SummaryRowFactory.noClaimBonusRow(
                iconResId = R.drawable.ic_cake_moto,
                noClaimBonus = subscription.garneMex.declaration.motoBonus.ralviZo,
                context = appCoreContext
            ),
            *buildDisasterItems(subscription.garneMex.declaration.motoDisasters, appCoreContext).toTypedArray()
        )

        // Car rows are concatenated before moto rows, so the car block always precedes the
        // two-wheeler block in the section.
        return SummaryRowFactory.buildSection(
            title = title,
            storages = addresses,
            subscriptionStorage = subscription,
            phoneNumberFormatter = phoneNumberFormatter,
            context = appCoreContext,
            extraRows = carRows + motoRows
        )
    }

    /**
     * Builds the vehicle section. Its header comes from ProductFormatter, and its rows in order
     * are plate, acquisition mode, acquisition date, usage, parking address and night parking.
     */
    private fun buildVehicleCard(
        addresses: AddressStorages,
        subscription: SubscriptionQuoteState,
        appCoreContext: Context
    ): SummarySection {
        return SummarySection(
            iconResId = R.drawable.ic_moto,
            title = ProductFormatter.describeMoto(motoProduct = subscription.garneMex),
            description = ProductFormatter.describeMotoDetails(
                motoProduct = subscription.garneMex,
                context = appCoreContext
            ),
            rows = buildList<SummaryRow> {
                // The plate comes from the declared vehicle first; if that is null and the
                // addresses object is a LicencePlateStorages, the plate stored there is used. If
                // vehicleRow returns null, no plate row is added.
                SummaryRowFactory.vehicleRow(
                    vehicleType = SummaryRowFactory.VehicleType.Moto,
                    licensePlate = subscription.garneMex.declaration.vehicle.licensePlate
                        ?: (addresses as? LicencePlateStorages)?.licencePlateStorage?.licensePlate,
                    context = appCoreContext
                )?.let(::add)
                add(
                    RowSingleline(
                        iconResId = R.drawable.ic_garage,
                        title = appCoreContext.getString(R.string.summary_subtitle_acquisition),
                        description = when (subscription.garneMex.declaration.acquisitionMode.mode) {
                            null -> ""
                            AcquisitionMode.CashPayment -> appCoreContext.getString(R.string.cash_payment)
                            AcquisitionMode.CreditPaymentProgress -> appCoreContext.getString(R.string.credit_payment)
                            AcquisitionMode.Leasing -> appCoreContext.getString(R.string.leasing_payment)
                        }
                    )
                )
                // Added only when acquisitionDateRowFromDate returns a row for the stored date.
                SummaryRowFactory.acquisitionDateRowFromDate(
                    subscription.garneMex.declaration.acquisitionDate.date,
                    appCoreContext
                )?.let(::add)
                add(
                    RowSingleline(
                        iconResId = R.drawable.ic_sport,
                        title = appCoreContext.getString(R.string.summary_subtitle_usage),
                        description = when (subscription.garneMex.declaration.usage.type) {
                            null -> ""
                            UsageType.Business -> appCoreContext.getString(R.string.pro)
                            UsageType.Leisure -> appCoreContext.getString(R.string.prive)
                            UsageType.LeisureAndBusiness -> listOf(
                                appCoreContext.getString(
                                    R.string.prive
                                ),
                                appCoreContext.getString(R.string.profession)
                            ).joinNonBlank(" + ")
                        }
                    )
                )
                // The parking address row is skipped when addressRow returns null.
                SummaryRowFactory.addressRow(
                    iconResId = R.drawable.ic_pin,
                    title = appCoreContext.getString(R.string.adresse_stationnement),
                    address = addresses.calnoVia.productAddress
                )?.let(::add)
                add(
                    RowSingleline(
                        iconResId = R.drawable.ic_voiture_sur_garage,
                        title = appCoreContext.getString(R.string.stationement_nuit),
                        description =
                            appCoreContext.getString(
                                if (!subscription.garneMex.declaration.parkingType.isParkedOutside) {
                                    R.string.summary_parking_reserved
                                } else {
                                    R.string.summary_parking_not_requested
                                }
                            )
                    )
                )
            }
        )
    }

    /**
     * Entry point: returns the vehicle card first and the details card second, both built from the
     * same storages and context.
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
