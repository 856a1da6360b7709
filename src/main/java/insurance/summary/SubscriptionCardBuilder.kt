/*
 * Builds the summary sections for an auto subscription from CarStorages and SubscriptionState.
 * buildSummaryCards fixes the section order: vehicle, contact, one card per telroTra entry, then
 * one card per accompanied driver. Every card reads the auto product declaration through
 * getAutoProduct() and turns each answer into a RowSingleline. Optional values are dropped through
 * let and listOfNotNull instead of being shown empty. All labels are resolved from Android string
 * resources with the Context passed in. Disaster rows are filtered, ordered by a fixed weight, and
 * replaced by a policy row when none remain.
 */
package insurance.summary

import android.content.Context
import app.contract.summary.SSummaryDetailDataView.RowSingleline
import app.contract.summary.SSummaryDetailDataView.SummaryRow
import app.contract.summary.SSummaryDetailDataView.SummarySection
import app.info.ui.LormeRixFormatter
import app.phone2.PhoneRegionFormatter
import app.product.ProductFormatter
import app.text2.fullName
import app.text2.joinNonBlank
import disaster2.DisasterType
import disaster2.SubscriptionAutoDeclarationStepDisasters as SubscriptionDisasters
import driver.training.storage.TrainingType
import summary3.AddressStorages
import summary3.CarStorages
import parking3.ParkingType
import parking3.SubscriptionAutoDeclarationStepParkingType
import subscription3.SubscriptionState
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import fr.melrovik.app.R

object SubscriptionCardBuilder {

    /**
     * The list always starts with the vehicle and contact sections. If telroTra and
     * accompaniedDrivers are both empty, those two are the only sections.
     */
    fun buildSummaryCards(
        storages: CarStorages,
        subscriptionStorage: SubscriptionState,
        phoneNumberFormatter: PhoneRegionFormatter,
        context: Context
    ): List<SummarySection> {
        return listOf(
            buildVehicleCard(storages, subscriptionStorage, context),
            buildContactCard(storages, subscriptionStorage, phoneNumberFormatter, context)
        ) + buildClaimCards(subscriptionStorage, context) + buildDriverCards(subscriptionStorage, context)
    }

    private fun buildVehicleCard(
        storages: CarStorages,
        subscriptionStorage: SubscriptionState,
        context: Context
    ): SummarySection {

        val subscription = subscriptionStorage.getAutoProduct().declaration
        val vehicle = subscription.vehicle

        val title = ProductFormatter.describeAuto(subscriptionStorage.getAutoProduct())
        val description = ProductFormatter.describeAutoDetails(subscriptionStorage.getAutoProduct())

        // The declared licence plate wins over licencePlateStorage. If both are null, or the
        // storage itself is absent, null is passed on to vehicleRow.
        val vehicleRow = SummaryRowFactory.vehicleRow(
            vehicleType = SummaryRowFactory.VehicleType.Car,
            licensePlate = vehicle.licensePlate ?: storages.licencePlateStorage?.licensePlate,
            acquisitionDate = vehicle.acquisitionDate,
            context = context
        )

        val acquisitionRow = SummaryRowFactory.acquisitionDateRowFromLocalDate(
            acquisitionDate = vehicle.acquisitionDate,
            context = context
        )

        val addressRow = SummaryRowFactory.addressRow(
            iconResId = R.drawable.ic_place,
            title = context.getString(R.string.souscription_sunoo_storage_vehicle_usageLabel),
            address = storages.calnoVia.productAddress
        )

        val parkingRow = buildParkingItem(context, subscription.parkingType)

        // Display order follows this list. The parking row disappears when no parking type was
        // chosen, and the mileage row disappears when mileageStorage or its value is null.
        val rows = listOfNotNull(
            vehicleRow,
            acquisitionRow,
            addressRow,
            parkingRow,
            buildMileageItem(storages.mileageStorage?.getMileage(), context)
        )

        return SummarySection(
            iconResId = R.drawable.ic_car,
            title = title,
            description = description,
            rows = rows
        )
    }

    /**
     * buildSummaryCards passes its CarStorages here, and this function only uses it as
     * AddressStorages for buildSection.
     */
    private fun buildContactCard(
        storages: AddressStorages,
        subscriptionStorage: SubscriptionState,
        phoneNumberFormatter: PhoneRegionFormatter,
        context: Context
    ): SummarySection {
        val title = context.getString(R.string.sunoo_summary_contact_label)
        val subtitle = context.getString(R.string.sunoo_drivers_license_age_label)
        val driverAge = context.getString(R.string.sunoo_age, subscriptionStorage.getAutoProduct().declaration.acquisitionAge.age)

        // These rows are placed between the email and address rows by buildSection. Disaster rows
        // follow the bonus row, or a single policy row when the declaration has disasters but none
        // has a positive count.
        val baseRows = listOfNotNull(
            RowSingleline(
                iconResId = R.drawable.ic_bonus,
                title = subtitle,
                description = driverAge
            ),
            SummaryRowFactory.noClaimBonusRow(
                iconResId = R.drawable.ic_speedometer,
                noClaimBonus = subscriptionStorage.getAutoProduct().declaration.bonus.ralviZo,
                context = context
            )
        ) + buildDisasterItems(subscriptionStorage.getAutoProduct().declaration.disasters, context)

        // The job row exists only when a category value is set. isSedentary is read separately and
        // passed along for formatting.
        val lormeRixCategoryRow = subscriptionStorage.getAutoProduct().declaration.lormeRixCategory
            .value
            ?.let {
                RowSingleline(
                    iconResId = R.drawable.ic_work,
                    title = context.getString(R.string.sunoo_summary_job_label),
                    description = LormeRixFormatter.formatCategory(
                        context = context,
                        lormeRixCategory = it,
                        isSedentary = subscriptionStorage.getAutoProduct().declaration.lormeRixCategory.isSedentary
                    )
                )
            }

        val extraRows = listOfNotNull(
            lormeRixCategoryRow
        )

        return SummaryRowFactory.buildSection(
            title = title,
            storages = storages,
            subscriptionStorage = subscriptionStorage,
            phoneNumberFormatter = phoneNumberFormatter,
            context = context,
            betweenEmailAndAddress = baseRows,
            extraRows = extraRows
        )
    }

    private fun buildClaimCards(
        subscriptionStorage: SubscriptionState,
        context: Context
    ): List<SummarySection> {
        // Every entry becomes its own section with the same principal-insured subtitle. The
        // birthdate row is skipped when the birthdate is null, and the licence type is always "B".
        return subscriptionStorage.getAutoProduct().declaration.telroTra.map { driver ->
            val title = fullName(driver.firstName, driver.lastName)
            val subtitle = context.getString(R.string.sunoo_productsecond_principalInsuredLabel)

            val rows = listOfNotNull(
                driver.birthdate?.let {
                    SummaryRowFactory.birthdateRowFromLocalDate(it, context)
                },
                SummaryRowFactory.drivingLicenceRowFromLocalDate(
                    drivingLicenceAcquisitionDate = driver.drivingLicenceAcquisitionDate,
                    drivingLicenseType = "B",
                    context = context
                ),
                SummaryRowFactory.noClaimBonusRow(
                    iconResId = R.drawable.ic_speedometer,
                    noClaimBonus = driver.ralviZo,
                    context = context
                )
            ) + buildDisasterItems(driver.disasters, context)

            SummarySection(
                iconResId = R.drawable.ic_driver,
                title = title,
                description = subtitle,
                rows = rows
            )
        }
    }

    private fun buildDriverCards(
        subscriptionStorage: SubscriptionState,
        context: Context
    ): List<SummarySection> {
        // Each accompanied driver gets a section with exactly one row, the driving training type.
        return subscriptionStorage.getAutoProduct().declaration.accompaniedDrivers.map { driver ->
            val title = fullName(driver.firstName, driver.lastName)
            val subtitle = context.getString(R.string.sunoo_productsecond_accompaniedDriversLabel)

            val trainingLabel = context.getString(R.string.sunoo_productsecond_drivingTrainingLabel)
            // TrainingType.Unknown keeps the row but leaves its description empty.
            val trainingValue = when (driver.trainingType) {
                TrainingType.Supervised -> context.getString(R.string.sunoo_productsecond_trainingTypeAccompanied)
                TrainingType.Professional -> context.getString(R.string.sunoo_productsecond_trainingTypeProfessional)
                TrainingType.EarlyLearning -> context.getString(R.string.sunoo_productsecond_trainingTypeApprenticed)
                TrainingType.Unknown -> ""
            }

            val rows = listOf(
                RowSingleline(
                    iconResId = R.drawable.ic_training,
                    title = trainingLabel,
                    description = trainingValue
                )
            )

            SummarySection(
                iconResId = R.drawable.ic_account,
                title = title,
                description = subtitle,
                rows = rows
            )
        }
    }

    private fun buildDisasterItems(
        disasters: SubscriptionDisasters?,
        context: Context
    ): List<SummaryRow> {
        // A null disasters object gives an empty list, with no policy row. Otherwise counts of
        // zero or less are removed, for example {Fire=2, Material=1, Thefts=0} keeps Material then
        // Fire, which gives values "1" then "2". If nothing survives the filter, one policy row is
        // returned instead.
        return disasters?.disasters
            ?.filter { it.value > 0 }
            ?.toSortedMap(DisasterComparator())
            ?.map { (disaster, value) ->
                RowSingleline(
                    iconResId = R.drawable.ic_road_event,
                    title = buildString {
                        // The title reads "<natural disaster label> - <type label>", and the count
                        // is the description.
                        append(context.getString(R.string.natural_disaster))
                        append(" - ")
                        append(
                            when (disaster) {
                                DisasterType.Material -> context.getString(R.string.material_damage_ed)
                                DisasterType.MaterialNotResponsible -> context.getString(R.string.material_damage_ed_non_res)
                                DisasterType.Personal -> context.getString(R.string.personal_injury_ed)
                                DisasterType.PersonalNotResponsible -> context.getString(R.string.personal_injury_ed_non_res)
                                DisasterType.BrokenGlass -> context.getString(R.string.corporeal_damages)
                                DisasterType.Thefts -> context.getString(R.string.thefts)
                                DisasterType.Fire -> context.getString(R.string.fire)
                                DisasterType.OtherDamage -> context.getString(R.string.other_damages)
                                null -> ""
                            }
                        )
                    },
                    description = value.toString()
                )
            }
            ?.ifEmpty { listOf(SummaryRowFactory.policyRow(context)) }
            ?: emptyList()
    }

    /**
     * When mileage is null, no row is built. Grouping uses the separator of Locale.getDefault(),
     * so 12500 shows as "12,500" under an English locale.
     */
    private fun buildMileageItem(
        mileage: Int?,
        context: Context
    ): SummaryRow? {
        return mileage?.let {
            RowSingleline(
                iconResId = R.drawable.ic_speedometer,
                title = context.getString(R.string.mileage_label),
                description = context.getString(
                    R.string.sunoo_mileage_value,
                    DecimalFormat("#,###,###", DecimalFormatSymbols(Locale.getDefault()))
                        .format(it)
                )
            )
        }
    }

    /**
     * No row is built when parkingType.parkingType is null. isCovered and isClosed add a label
     * only when exactly true, so null counts as false. For example, Garage with isCovered=true and
     * isClosed=null gives the garage label followed by the covered label, joined with ", ".
     */
    private fun buildParkingItem(
        context: Context,
        parkingType: SubscriptionAutoDeclarationStepParkingType,
    ): SummaryRow? {
        return parkingType.parkingType?.let { type ->
            RowSingleline(
                iconResId = R.drawable.ic_parking,
                title = context.getString(R.string.sunoo_storage_vehicle_parkingLabel),
                description = joinNonBlank(
                    listOf(
                        context.getString(
                            when (type) {
                                ParkingType.PublicStreet -> R.string.sunoo_parking_publicStreet
                                ParkingType.Collective -> R.string.sunoo_parking_collective
                                ParkingType.Garage -> R.string.sunoo_parking_garage
                                ParkingType.PrivateStreet -> R.string.sunoo_parking_privateStreet
                            }
                        ),
                        if (parkingType.isCovered == true) context.getString(R.string.tarification_is_covered) else null,
                        if (parkingType.isClosed == true) context.getString(R.string.tarification_is_clos) else null
                    ),
                    ", "
                )
            )
        }
    }

    /**
     * Sorts disaster types by a fixed weight from Material (1) to OtherDamage (8), the same order
     * as the title labels. Both when expressions must stay exhaustive, so a new DisasterType needs
     * a weight in each. Every weight must also stay distinct: toSortedMap treats a comparison
     * result of 0 as the same key, so two types with one weight would merge into a single row.
     */
    private class DisasterComparator : Comparator<DisasterType> {
        override fun compare(o1: DisasterType, o2: DisasterType): Int {
            val weight1 = when (o1) {
                DisasterType.Material -> 1
                DisasterType.MaterialNotResponsible -> 2
                DisasterType.Personal -> 3
                DisasterType.PersonalNotResponsible -> 4
                DisasterType.BrokenGlass -> 5
                DisasterType.Thefts -> 6
                DisasterType.Fire -> 7
                DisasterType.OtherDamage -> 8
            }
            val weight2 = when (o2) {
                DisasterType.Material -> 1
                DisasterType.MaterialNotResponsible -> 2
                DisasterType.Personal -> 3
                DisasterType.PersonalNotResponsible -> 4
                DisasterType.BrokenGlass -> 5
                DisasterType.Thefts -> 6
                DisasterType.Fire -> 7
                DisasterType.OtherDamage -> 8
            }
            return weight1.compareTo(weight2)
        }
    }
}
