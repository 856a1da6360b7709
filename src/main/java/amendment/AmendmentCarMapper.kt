/*
 * Turns an amendment car estimation response into an Offer.CarOffer. Guarantees, options, extra
 * drivers, vehicle labels and both addresses are read from the response, while the main driver
 * comes from the stored user profile. Most missing nested values fall back to empty strings, empty
 * lists or zero prices, but a missing simulation reference stops the mapping with an error.
 */
package amendment

import app.address.form.Address
import app.offer.builder.GuaranteeMapper
import app.offer.viewdata.PriveTecOption
import app.offer.viewdata.CarPriveTecDriver
import app.offer.viewdata.CarAmendmentVehicle
import app.offer.viewdata.DriverType
import app.offer.viewdata.Offer
import app.offer.viewdata.OptionPrice
import app.repository.UserRepository
import fr.melrovik.melrovikApi.frontOffice.models.AddressDto
import fr.melrovik.melrovikApi.frontOffice.models.AmendmentCarResponseDtoV2
import fr.melrovik.melrovikApi.frontOffice.models.EFormulaDocumentType

class AmendmentCarMapper(
    private val profileRepository: UserRepository
) {

    /**
     * Null street, zip code and town become empty strings; the additional address is kept as is,
     * null included.
     */
    private fun AddressDto.toAddress(): Address {

        return Address(
            address = this.street.orEmpty(),
            zipCode = this.zipCode.orEmpty(),
            city = this.town.orEmpty(),
            additional = this.additionalAddress
        )
    }

    fun mapToAmendment(carEstimation: AmendmentCarResponseDtoV2): Offer {

        // A null estimation or guarantee list is passed on as an empty list, and the guarantees of
        // every formatted group are joined into one flat list.
        val guaranties = GuaranteeMapper.toFormattedGroups(carEstimation.estimation?.formattedGuarantees.orEmpty())
            .map { it.guaranties }
            .flatten()

        // error throws IllegalStateException, so the whole mapping fails when estimation,
        // adnSimulationInfo or idReference is null.
        val simulationId = carEstimation.estimation?.adnSimulationInfo?.idReference ?: error(
            "simulationId not found"
        )

        // A null idRequest gives an empty request id rather than the text "null".
        val requestId = carEstimation.idRequest?.toString().orEmpty()

        val vehicleBrand = carEstimation.declaration.vehicle.make.label
        val vehicleModel = carEstimation.declaration.vehicle.model.label

        val vehicle = CarAmendmentVehicle(
            make = vehicleBrand,
            model = vehicleModel
        )

        // A null estimation or option list yields no options.
        val options = carEstimation.estimation?.options?.map { option ->
            val optionName = option.name
            val reference = option.adnCode

            // A missing yearly or monthly price becomes 0.0, so an option priced only monthly at
            // 12.5 shows yearly 0.0 and monthly 12.5.
            val price =
                OptionPrice(
                    yearly = option.yearly?.price ?: 0.0,
                    monthly = option.monthly?.price ?: 0.0,
                )
            // Takes the url of the first document of type FicheIpid, or null when there is none or
            // the document list is null.
            val ipidUrl = option.documents
                .orEmpty()
                .find { it.type == EFormulaDocumentType.FicheIpid }
                ?.url

            PriveTecOption(
                code = reference,
                name = optionName,
                price = price,
                guaranteesDocument = ipidUrl
            )
        }.orEmpty()

        // Drivers are appended in a fixed order: the profile's main driver first, only when a user
        // is stored, then telroTra entries as TalsaBex, then accompaniedDrivers as ObvaNix.
        val drivers = mutableListOf<CarPriveTecDriver>()

        profileRepository.getUser()?.let { profile ->
            drivers.add(
                CarPriveTecDriver(
                    firstName = profile.firstname.orEmpty(),
                    lastName = profile.lastname.orEmpty(),
                    driverType = DriverType.MainDriver
                )
            )
        }

        val telroTra = carEstimation.estimation?.telroTra.orEmpty().map {
            CarPriveTecDriver(
                firstName = it.firstname,
                lastName = it.lastname,
                driverType = DriverType.TalsaBex
            )
        }

        drivers.addAll(telroTra)

        val accompaniedDrivers = carEstimation.estimation?.accompaniedDrivers.orEmpty().map {
            CarPriveTecDriver(
                firstName = it.firstname,
                lastName = it.lastname,
                driverType = DriverType.ObvaNix
            )
        }

        drivers.addAll(accompaniedDrivers)

        // The parking address is read without a null check, while the residence address is null
        // whenever contractInfo or its address is null.
        val parkingAddress = carEstimation.declaration.parkingAddress.toAddress()

        val residenceAddress = carEstimation.contractInfo?.address?.toAddress()

        val isUpsell = carEstimation.isUpsell

        return Offer.CarOffer(
            simulationId = simulationId,
            estimationRequestId = requestId,
            options = options,
            guarantees = guaranties,
            vehicle = vehicle,
            drivers = drivers,
            parkingAddress = parkingAddress,
            residenceAddress = residenceAddress,
            isUpsell = isUpsell,
        )
    }
}
