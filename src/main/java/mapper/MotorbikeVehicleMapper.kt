/*
 * Converts motorbike vehicle data between the front-office DTOs and the stored vehicle entities.
 * toVehicleInfo builds the contract vehicle, nesting the SRA class and group and a technical
 * specification, while toVehicleDetails keeps a flat copy for simulations. toQualifiedFromDetails
 * maps that flat copy back into a QualifiedMotorbikeDto. toQualifiedFromVehicle fills one from a
 * MotorbikeVehicleDto, putting defaults in place of missing values. Each method is a pure field
 * mapping over its argument, with no shared state.
 */
package mapper

import app.vehicle.MotorbikePartialVehicleEntity
import app.vehicle.MotorbikeTechnicalSpecificationEntity
import app.vehicle.MotorbikeVehicleEntity
import vehicle6.VehicleSraEntity
import fr.melrovik.melrovikApi.frontOffice.models.EMotorbikeCategory
import fr.melrovik.melrovikApi.frontOffice.models.EMotorbikeFinalCategory
import fr.melrovik.melrovikApi.frontOffice.models.EMotorbikeSubCategory
import fr.melrovik.melrovikApi.frontOffice.models.MotorbikeVehicleDto
import fr.melrovik.melrovikApi.frontOffice.models.QualifiedMotorbikeDto

object MotorbikeVehicleMapper {

    /**
     * toInt drops the fractional part of a Double weight, so 187.9 becomes 187. Brand id, mine
     * type, CNIT, subcategories and acquisition date are not kept in this entity.
     */
    fun toVehicleInfo(
        vehicle: QualifiedMotorbikeDto
    ): MotorbikeVehicleEntity = MotorbikeVehicleEntity(
        id = vehicle.id,
        licensePlate = vehicle.registrationNumber,
        sra = VehicleSraEntity(
            sClass = vehicle.sraClass,
            sGroup = vehicle.sraGroup
        ),
        technicalSpecification = MotorbikeTechnicalSpecificationEntity(
            brand = vehicle.brandName,
            model = vehicle.vehicleName,
            category = vehicle.category,
            wheels = vehicle.wheels,
            weight = vehicle.weight.toInt(),
            realCC = vehicle.realCC,
            commercialCC = vehicle.commercialCC,
            realPowerCEE = vehicle.realPowerCEE,
            realPowerDIN = vehicle.realPowerDIN
        ),
        registrationDate = vehicle.registrationDate,
        salesStartYear = vehicle.salesStartYear
    )

    /**
     * A field-for-field copy that keeps weight unrounded.
     */
    fun toVehicleDetails(
        vehicle: QualifiedMotorbikeDto
    ): MotorbikePartialVehicleEntity = MotorbikePartialVehicleEntity(
        id = vehicle.id,
        brandId = vehicle.brandId,
        brandName = vehicle.brandName,
        vehicleName = vehicle.vehicleName,
        cleanVehicleName = vehicle.cleanVehicleName,
        category = vehicle.category,
        subCategory = vehicle.subCategory,
        finalCategory = vehicle.finalCategory,
        wheels = vehicle.wheels,
        weight = vehicle.weight,
        mineType = vehicle.mineType,
        cnit = vehicle.cnit,
        realCC = vehicle.realCC,
        commercialCC = vehicle.commercialCC,
        realPowerCEE = vehicle.realPowerCEE,
        realPowerDIN = vehicle.realPowerDIN,
        sraGroup = vehicle.sraGroup,
        sraClass = vehicle.sraClass,
        salesStartYear = vehicle.salesStartYear,
        registrationNumber = vehicle.registrationNumber,
        registrationDate = vehicle.registrationDate,
        acquisitionDate = vehicle.acquisitionDate,
        annee = vehicle.annee
    )

    /**
     * The unnamed 0 after wheels fills, by position, the constructor parameter that follows
     * wheels. Kotlin accepts it only because every named argument before it also sits in its own
     * position, so reordering those arguments would break the call.
     */
    @Suppress("unused")
    fun toQualifiedFromDetails(
        vehicle: MotorbikePartialVehicleEntity
    ): QualifiedMotorbikeDto = QualifiedMotorbikeDto(
        id = vehicle.id,
        brandId = vehicle.brandId,
        brandName = vehicle.brandName,
        vehicleName = vehicle.vehicleName,
        cleanVehicleName = vehicle.cleanVehicleName,
        category = vehicle.category,
        subCategory = vehicle.subCategory,
        finalCategory = vehicle.finalCategory,
        wheels = vehicle.wheels,
        0,
        weight = vehicle.weight,
        mineType = vehicle.mineType,
        cnit = vehicle.cnit,
        realCC = vehicle.realCC,
        commercialCC = vehicle.commercialCC,
        realPowerCEE = vehicle.realPowerCEE,
        realPowerDIN = vehicle.realPowerDIN,
        sraGroup = vehicle.sraGroup,
        sraClass = vehicle.sraClass,
        salesStartYear = vehicle.salesStartYear,
        registrationDate = vehicle.registrationDate,
        acquisitionDate = vehicle.acquisitionDate,
        registrationNumber = vehicle.registrationNumber,
        annee = vehicle.annee
    )

    /**
     * A missing string becomes an empty string, and a missing number becomes 0 or 0.0. An enum
     * that parsed as ParsingUnknown is treated like a missing one. For example, a subCategory of
     * ParsingUnknown gives an empty string, while any other value gives its value string. The 0
     * after wheels fills the next parameter by position. Registration date is always empty and
     * acquisition date is always 0L. registrationNumber and annee are not passed, so they take the
     * constructor defaults.
     */
    fun toQualifiedFromVehicle(
        vehicle: MotorbikeVehicleDto
    ): QualifiedMotorbikeDto = QualifiedMotorbikeDto(
        id = vehicle.id ?: "",
        brandId = vehicle.brandId,
        brandName = vehicle.brandName ?: "",
        vehicleName = vehicle.vehicleName ?: "",
        cleanVehicleName = vehicle.cleanVehicleName ?: "",
        category = vehicle.category.takeUnless { it == EMotorbikeCategory.ParsingUnknown }?.value ?: "",
        subCategory = vehicle.subCategory.takeUnless { it == null || it == EMotorbikeSubCategory.ParsingUnknown }?.value ?: "",
        finalCategory = vehicle.finalCategory.takeUnless { it == null || it == EMotorbikeFinalCategory.ParsingUnknown }?.value ?: "",
        wheels = vehicle.wheels ?: 0,
        0,
        weight = vehicle.weight ?: 0.0,
        mineType = vehicle.mineType ?: "",
        cnit = vehicle.cnit ?: "",
        realCC = vehicle.realCC ?: "",
        commercialCC = vehicle.commercialCC ?: "",
        realPowerCEE = vehicle.realPowerCEE ?: "",
        realPowerDIN = vehicle.realPowerDIN ?: "",
        sraGroup = vehicle.sraGroup ?: "",
        sraClass = vehicle.sraClass ?: "",
        salesStartYear = vehicle.salesStartYear ?: "",
        registrationDate = "",
        acquisitionDate = 0L
    )
}
