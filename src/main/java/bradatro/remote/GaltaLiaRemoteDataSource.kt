/*
 * Builds a car-address amendment step from stored parking data, asks the API to validate it and
 * turns the outcome into a list of exclusion messages. The address is sent only for certain
 * tracked steps, and the parking type only when the vehicle step is tracked; either may be null. A
 * successful response yields its exclusions, an HTTP error with a detail message yields that
 * message, and any other failure is returned as a failure.
 */
package bradatro.remote

import bradatro.GaltaLiaStorages
import api.AmendmentsApi
import app.flow5.TrackedStep
import app.quote.parkingtype.ParkingLocation
import fr.melrovik.alohomora.ktor.client.core.AlohomoraException
import fr.melrovik.melrovikApi.frontOffice.models.AddressDto
import fr.melrovik.melrovikApi.frontOffice.models.AmendmentCarAddressStepDataDto
import fr.melrovik.melrovikApi.frontOffice.models.AmendmentStepData
import fr.melrovik.melrovikApi.frontOffice.models.AmendmentType
import fr.melrovik.melrovikApi.frontOffice.models.EParkingTypeOptions
import fr.melrovik.melrovikApi.frontOffice.models.ParkingTypeDto
import fr.melrovik.melrovikApi.frontOffice.models.ValidateAmendmentStepBodyDto

public class GaltaLiaRemoteDataSource(private val amendmentsApi: AmendmentsApi) {
	public suspend fun checkCarGaltaLia(
		contractId: String,
		storages: GaltaLiaStorages,
		steps: List<TrackedStep>,
	): Result<List<String>> {
		val address = storages.parkingStorage.parkingAddress
		val addressDto = if ((address != null)) {
				val addressDto5 = AddressDto(
					town = address.city,
					street = address.address,
					zipCode = address.zipCode,
					additionalAddress = address.additional,
				)
				// The address is kept when ParkingStep is tracked, or when ContractStep is tracked
				// and the parking address matches the residence; e.g. steps [ContractStep] with
				// identical false gives null.
				if (((TrackedStep.ContractStep !in steps) || !storages.residenceAddress.isParkingAddressIdentical) && (TrackedStep.ParkingStep !in steps)) null else {
					addressDto5
				}
			} else {
				null
			}
		val parkingLocation = storages.parkingTypeStorage.value
		val parkingTypeDto = if ((parkingLocation != null)) {
				val parkingTypeDto22 = ParkingTypeDto(
					(when(parkingLocation) {
						ParkingLocation.PublicStreet -> fr.melrovik.melrovikApi.frontOffice.models.EParkingTypeOptions.Street
						ParkingLocation.Collective -> fr.melrovik.melrovikApi.frontOffice.models.EParkingTypeOptions.Collective
						ParkingLocation.Garage -> fr.melrovik.melrovikApi.frontOffice.models.EParkingTypeOptions.Garage
						ParkingLocation.PrivateStreet -> fr.melrovik.melrovikApi.frontOffice.models.EParkingTypeOptions.Private
					}),
					storages.parkingTypeDetailStorage.isCovered,
					storages.parkingTypeDetailStorage.isClosed,
				)
				// A stored parking type is dropped unless the vehicle step is tracked.
				if ((TrackedStep.VehicleStep !in steps)) null else {
					parkingTypeDto22
				}
			} else {
				null
			}
		val amendmentCarAddressStepDataDto = AmendmentCarAddressStepDataDto(addressDto, parkingTypeDto)
		val validateAmendmentStepBodyDto = ValidateAmendmentStepBodyDto(
			AmendmentStepData.CarAddressStep(amendmentCarAddressStepDataDto),
			AmendmentType.VehicleGaltaLia,
		)
		val result = amendmentsApi.validateStepAmendment(contractId, validateAmendmentStepBodyDto)
		val exceptionOrNull = result.exceptionOrNull()
		return if ((exceptionOrNull == null)) {
				// Null exclusions become an empty list, so an empty result means the step passed
				// with no exclusions.
				Result.success(result.getOrThrow().exclusions ?: emptyList())
			} else {
				val localException = exceptionOrNull
				// The message of an HTTP error is returned as the only exclusion
				if ((localException is AlohomoraException.Http)) {
					// A missing error body, details or message falls through to a failure.
					val details = localException.error?.details
					val message = details?.message
					if ((message != null)) {
						Result.success(listOf(message))
					} else {
						Result.failure(exceptionOrNull)
					}
				} else {
					Result.failure(exceptionOrNull)
				}
			}
	}
}
