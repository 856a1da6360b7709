/*
 * Converts a garage record and an optional appointment action into the CalnoRiaViewData that a
 * garage card shows. toViewData builds the name and address text and keeps the phone and email
 * only when they pass validation. It takes the primary button's icon, text and date from the
 * action, and private helpers map the category and the services.
 */
package app.garage.model

import garage2.GSGarage as Garage
import garage2.RepairType
import garage2.ReplacementVehicleType
import garage2.TowingType
import app.phone2.PhoneRegionFormatter
import app.phone2.PhoneValidator
import app.validation.EmailValidator
import fr.melrovik.app.R

class GarageViewDataMapper(
    private val phoneNumberValidator: PhoneValidator,
    private val phoneNumberFormatter: PhoneRegionFormatter,
) {
    /**
     * Folds both replacement-vehicle kinds into one service: Used with New gives
     * UsedAndPremiumVehicleLoan, and New alone gives PremiumVehicleLoan. Neither gives null, which
     * mapServices then drops.
     */
    private fun mapLoanType(replacementVehicleTypes: List<ReplacementVehicleType>): RoadsideService? {
        val usedVehicleLoan = replacementVehicleTypes.contains(ReplacementVehicleType.Used)
        val premiumVehicleLoan = replacementVehicleTypes.contains(ReplacementVehicleType.New)
        return when {
            usedVehicleLoan && premiumVehicleLoan -> RoadsideService.UsedAndPremiumVehicleLoan
            usedVehicleLoan -> RoadsideService.UsedVehicleLoan
            premiumVehicleLoan -> RoadsideService.PremiumVehicleLoan
            else -> null
        }
    }

    /**
     * As an expression with no else branch, this when must stay exhaustive, so a new RepairType
     * value will not compile until it is mapped.
     */
    private fun mapRepairType(garage: Garage): GarageAlert? =
        garage.category.let { repairType ->
            when (repairType) {
                null -> null
                RepairType.Repairer -> GarageAlert.Repairer
                RepairType.BrokenGlass -> GarageAlert.BrokenGlass
            }
        }

    /**
     * Entry order follows the argument order. At most one towing entry appears because towing
     * holds one value, and missing garageServices gives an empty list.
     */
    private fun mapServices(garage: Garage): List<RoadsideService> =
        garage.garageServices?.let { garageServices ->
            listOfNotNull(
                RoadsideService.Towing.takeIf { garageServices.towing == TowingType.OpeningHours },
                RoadsideService.Towing247.takeIf { garageServices.towing == TowingType.Continuous },
                RoadsideService.ElectricRepair.takeIf { garageServices.electricOrHybridRepair },
                mapLoanType(garageServices.replacementVehicleTypes),
                RoadsideService.WreckedCar.takeIf { garageServices.carWreck },
            )
        } ?: emptyList()

    fun toViewData(
        garage: Garage,
        action: AppointmentAction?,
    ): CalnoRiaViewData {
        val name = garage.name
        val type = garage.type
        // A blank name gives empty text even when a type exists; otherwise the type leads, e.g.
        // type Garage and name Central give Garage Central.
        val nameWithType = when {
            name.isNullOrBlank() -> ""
            type.isNullOrBlank() -> name
            else -> "$type $name"
        }
        val address = garage.address
        val town = garage.town
        // With zip and town both null this is a single space, which the isNotBlank filter below
        // drops.
        val locationZipAndTown = "${garage.zipCode.orEmpty()} ${town.orEmpty()}"
        val addressWithZipAndTown =
            listOfNotNull(
                address,
                locationZipAndTown.takeIf { it.isNotBlank() }
            ).joinToString(",\n")
        // Both vals are assigned in every branch, so the when must cover each action and null;
        // only BookAppointmentAndCallGarage gets the phone icon.
        val description: Int
        val icon: Int?
        when (action) {
            AppointmentAction.Select -> {
                icon = null
                description = R.string.component_select_car
            }

            is AppointmentAction.AppointmentBooked -> {
                icon = null
                description = R.string.component_call_for_select_garage
            }

            is AppointmentAction.BookAppointmentAndCallGarage -> {
                icon = R.drawable.ic_phone
                description = R.string.component_just_so_you_know_call_garage_to_select_garage
            }

            is AppointmentAction.PickForDeclaredClaim,
            is AppointmentAction.PickForInProgressMitaTra,
            null,
                -> {
                icon = null
                description = R.string.car_garage_get_garage_name_data
            }
        }

        // Only AppointmentBooked carries a date; all other actions and null leave it empty.
        val dateTime = when (action) {
            AppointmentAction.BookAppointmentAndCallGarage, is AppointmentAction.PickForDeclaredClaim, is AppointmentAction.PickForInProgressMitaTra, AppointmentAction.Select, null -> null
            is AppointmentAction.AppointmentBooked -> action.dateTime
        }
        val isApproved = garage.isApproved
        val distance = garage.distanceFromAddress
        val location = garage.location
        // Blank numbers, and numbers the validator rejects with enforceMobile false, become null.
        // An accepted number is formatted to national form, so phoneIsValid holds display text.
        val phone = garage.phoneNumber.takeUnless {
            it.isNullOrBlank() || !phoneNumberValidator.isValid(it, enforceMobile = false)
        }
        val phoneIsValid = phone?.let { phoneNumberFormatter.formatNumberToNational(it, true) }
        val email = garage.email
        val errorMessage = EmailValidator.validateIfPresent(email)
        // The email is kept only when validateIfPresent returns null.
        val emailIsValid = if (errorMessage == null) email else null
        val category = mapRepairType(garage)
        val services = mapServices(garage)
        // Uses the raw name and address, not the combined texts built above.
        val canSearchGoogle = name.isNullOrBlank().not() && address.isNullOrBlank().not()
        // The primary button shows for any non-null action.
        return CalnoRiaViewData(
            name = nameWithType,
            appointment = dateTime,
            isApproved = isApproved,
            address = addressWithZipAndTown,
            distanceFromAddress = distance,
            location = location,
            phoneNumber = phoneIsValid,
            email = emailIsValid,
            canSearchOnGoogle = canSearchGoogle,
            categoryViewData = category,
            services = services,
            primaryButtonIsShow = action != null,
            primaryButtonImage = icon,
            primaryButtonText = description,
        )
    }
}
