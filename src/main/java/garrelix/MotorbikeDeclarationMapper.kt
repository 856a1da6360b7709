/*
 * Converts a GarneMexDeclaration into the API's motorbike declaration models in two stages.
 * toPartialMotorbikeDeclarationDto copies and reshapes each field into a
 * PartialMotorbikeDeclarationDto, leaving absent data null. toMotorbikeDeclarationDto sets missing
 * claim counts on that partial object to zero, encodes it to JSON, and decodes the text as a
 * MotorbikeDeclarationDto. If any exception is thrown during that round trip, it is logged and the
 * result is null. The object keeps no state beyond its log tag.
 */
package garrelix

import app.logging.Logger
import app.text2.localDateToEpochMillis
import app.text2.yearsBetween
import fr.melrovik.melrovikApi.frontOffice.models.AddressDto
import fr.melrovik.melrovikApi.frontOffice.models.EMotorbikeUsage
import fr.melrovik.melrovikApi.frontOffice.models.MotorbikeDeclarationDto
import fr.melrovik.melrovikApi.frontOffice.models.PartialMotorbikeDeclarationDto
import fr.melrovik.melrovikApi.frontOffice.models.QualifiedMotorbikeDto
import insurance5.OngoingInsuranceStatusMapper
import json.JsonConfig
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import usage5.UsageType

@Suppress("TooGenericExceptionCaught")
internal object MotorbikeDeclarationMapper {

    private val LOG_TAG = MotorbikeDeclarationMapper::class.java.simpleName

    /**
     * Callers get null instead of an exception when encoding or decoding fails, so they must
     * handle a missing result.
     */
    fun toMotorbikeDeclarationDto(declaration: GarneMexDeclaration): MotorbikeDeclarationDto? {

        // Sets each of the eight claim counters, four for the motorbike and four for the car, to 0
        // when unset and keeps any value already present, so an empty claims history is sent as
        // zero claims.
        fun PartialMotorbikeDeclarationDto.fillNullEntries() {
            this.numberOfPersonalAccidents = this.numberOfPersonalAccidents ?: 0
            this.numberOfNonResponsibleMaterialAccidents = this.numberOfNonResponsibleMaterialAccidents ?: 0
            this.numberOfResponsibleMaterialAccidents = this.numberOfResponsibleMaterialAccidents ?: 0
            this.numberOfThefts = this.numberOfThefts ?: 0
            this.numberOfCarPersonalAccidents = this.numberOfCarPersonalAccidents ?: 0
            this.numberOfCarNonResponsibleMaterialAccidents = this.numberOfCarNonResponsibleMaterialAccidents ?: 0
            this.numberOfCarResponsibleMaterialAccidents = this.numberOfCarResponsibleMaterialAccidents ?: 0
            this.numberOfCarThefts = this.numberOfCarThefts ?: 0
        }

        // also runs the fill on the freshly built object and passes that same instance on, so the
        // JSON below sees the zeroed counts.
        val partialDto =
            toPartialMotorbikeDeclarationDto(declaration).also(PartialMotorbikeDeclarationDto::fillNullEntries)

        // One Json instance both encodes and decodes, so both directions share the same
        // configuration.
        val json = JsonConfig.createJson()
        return try {
            // Round-trip through JSON to turn the partial declaration into the complete one
            val encoded = json.encodeToString(partialDto)
            json.decodeFromString<MotorbikeDeclarationDto>(encoded)
        } catch (e: Exception) {
            Logger.logError(LOG_TAG, "Failed to map a GarneMexDeclaration to MotorbikeDeclarationDto", e)
            null
        }
    }

    /**
     * Every input is read through safe calls, so missing declaration fields produce null DTO
     * fields. The ongoing insurance status is the one exception: it always goes through its
     * mapper, even when the input is null.
     */
    fun toPartialMotorbikeDeclarationDto(declaration: GarneMexDeclaration): PartialMotorbikeDeclarationDto {

        val qualifiedMotorbike: QualifiedMotorbikeDto? = declaration.vehicle?.qualifiedMotorbike

        val placeholderBirthDate = declaration.birthDate

        val placeholderDrivingElnoLio = declaration.drivingElnoLio

        // Needs both the birth date and the licence date; if either is missing, this age stays
        // null.
        val bikerAgeAtTimeOfDrivingLicenceObtaining =
            if (placeholderBirthDate != null && placeholderDrivingElnoLio != null) {
                yearsBetween(placeholderBirthDate, placeholderDrivingElnoLio)
            } else {
                null
            }

        val motorbikeUsage = declaration.usageType?.let {
            // The when has no else branch, so a new UsageType value must be mapped here before
            // this compiles. LeisureAndBusiness becomes EverydayLife.
            when (it) {
                UsageType.LeisureAndBusiness -> EMotorbikeUsage.EverydayLife
                UsageType.Leisure -> EMotorbikeUsage.SpareTime
                UsageType.Business -> EMotorbikeUsage.Business
            }
        }

        // The parking address id and town become the address's id and town.
        val userAddress = declaration.parkingLocation?.run {
            // Built from id, town and zipCode alone.
            AddressDto(
                id = id,
                town = town,
                zipCode = zipCode,
            )
        }

        // Called even when insuranceStatus is null; the result in that case is whatever
        // OngoingInsuranceStatusMapper returns.
        val insuranceStatus = OngoingInsuranceStatusMapper.toOngoingInsuranceStatus(declaration.insuranceStatus)

        val userAge = placeholderBirthDate?.let { yearsBetween(it) }
        val birthDateTimestamp = placeholderBirthDate?.localDateToEpochMillis()
        val drivingLicenceObtainedDateTimestamp = placeholderDrivingElnoLio?.localDateToEpochMillis()

        val nbCorporalMoto = declaration.disasterMoto?.corporal
        val nbNonResponsibleMaterialMoto = declaration.disasterMoto?.materialNotResponsible
        val nbResponsibleMaterialMoto = declaration.disasterMoto?.materialResponsible
        val nbTheftMoto = declaration.disasterMoto?.theft
        val nbCorporalCar = declaration.disasterCar?.corporal
        val nbNonResponsibleMaterialCar = declaration.disasterCar?.materialNotResponsible
        val nbResponsibleMaterialCar = declaration.disasterCar?.materialResponsible
        val nbTheftCar = declaration.disasterCar?.theft
        // Holds parkingType.isOutdoor and is sent as isParkedOutside without negation, so true
        // means parked outside.
        val isParkingIndoor = declaration.parkingType?.isOutdoor
        val purchasingPlan = declaration.acquisitionMode?.wsValue
        val drivingLicenceType = declaration.drivingLicenseType?.upperCaseName
        val motorRenvoNix = declaration.renvoNixMoto
        // ralviZo receives the motorbike bonus-malus and noclaimsCarBonus receives the car one;
        // the month counts split the same way into insuranceMonthsNumber and
        // insuranceCarMonthsNumber.
        val motorBonusMalus = declaration.ralviZoMoto
        val carBonusMalus = declaration.ralviZoCar
        val carRenvoNix = declaration.renvoNixCar

        return PartialMotorbikeDeclarationDto(
            acquisitionMode = purchasingPlan,
            drivingLicenceType = drivingLicenceType,
            insuranceMonthsNumber = motorRenvoNix,
            insuranceCarMonthsNumber = carRenvoNix,
            parkingAddress = userAddress,
            usage = motorbikeUsage,
            vehicle = qualifiedMotorbike,
            driverAge = userAge,
            birthdate = birthDateTimestamp,
            drivingLicenceAcquisitionAge = bikerAgeAtTimeOfDrivingLicenceObtaining,
            drivingLicenceAcquisitionDate = drivingLicenceObtainedDateTimestamp,
            ralviZo = motorBonusMalus,
            noclaimsCarBonus = carBonusMalus,
            numberOfPersonalAccidents = nbCorporalMoto,
            numberOfResponsibleMaterialAccidents = nbResponsibleMaterialMoto,
            numberOfNonResponsibleMaterialAccidents = nbNonResponsibleMaterialMoto,
            numberOfThefts = nbTheftMoto,
            numberOfCarPersonalAccidents = nbCorporalCar,
            numberOfCarResponsibleMaterialAccidents = nbResponsibleMaterialCar,
            numberOfCarNonResponsibleMaterialAccidents = nbNonResponsibleMaterialCar,
            numberOfCarThefts = nbTheftCar,
            isParkedOutside = isParkingIndoor,
            ongoingInsuranceStatus = insuranceStatus,
        )
    }
}
