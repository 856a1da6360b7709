/*
 * Converts vehicles between the API QualifiedVehicleDto and two entity shapes. toVehicleSummary
 * feeds contracts with a compact entity holding labels, SRA class and group, and dates.
 * toVehicleSpec feeds simulations with a near-complete copy including ids, and toQualifiedVehicle
 * turns that partial entity back into a DTO. The last two mirror each other, so a field added to
 * one is absent from the other unless added there too.
 */
package mapper

import app.text2.parseIsoLocalDateOrNull
import app.vehicle14.CarPartialVehicleEntity
import app.vehicle14.CarPartialVehicleMakeEntity
import app.vehicle14.CarPartialVehicleModelEntity
import app.vehicle14.CarPartialVehicleVersionEntity
import app.vehicle14.CarTechnicalSpecificationEntity
import app.vehicle14.CarVehicleEntity
import fr.melrovik.melrovikApi.frontOffice.models.MakeDto
import fr.melrovik.melrovikApi.frontOffice.models.ModelDto
import fr.melrovik.melrovikApi.frontOffice.models.QualifiedVehicleDto
import fr.melrovik.melrovikApi.frontOffice.models.VersionDto
import vehicle6.VehicleSraEntity

object VehicleMapper {

    /**
     * Make, model and version are reduced to their labels, and their ids are dropped. The summary
     * is trimmed and a null summary becomes an empty string, so the specification's summary is
     * never null. annee becomes salesStartYear, and acquisitionDate is parsed only when present,
     * so a null stays null.
     */
    fun toVehicleSummary(vehicle: QualifiedVehicleDto): CarVehicleEntity {
        return CarVehicleEntity(
            licensePlate = vehicle.registrationNumber,
            sra = VehicleSraEntity(
                sClass = vehicle.sraClass,
                sGroup = vehicle.sraGroup,
            ),
            technicalSpecification = CarTechnicalSpecificationEntity(
                make = vehicle.make.label,
                model = vehicle.model.label,
                version = vehicle.version.label,
                summary = vehicle.summary?.trim() ?: "",
            ),
            registrationDate = vehicle.registrationDate,
            salesStartYear = vehicle.annee,
            acquisitionDate = vehicle.acquisitionDate?.parseIsoLocalDateOrNull(),
        )
    }

    /**
     * Copies the DTO field by field without trimming or parsing.
     */
    fun toVehicleSpec(vehicle: QualifiedVehicleDto): CarPartialVehicleEntity {
        // The nested make, model and version entities keep both their own ids and their parent
        // links (makeId, modelId), which toQualifiedVehicle reads back when rebuilding the DTO.
        return CarPartialVehicleEntity(
            id = vehicle.id,
            summary = vehicle.summary,
            registrationNumber = vehicle.registrationNumber,
            make = CarPartialVehicleMakeEntity(
                id = vehicle.make.id,
                label = vehicle.make.label,
            ),
            makeLabel = vehicle.makeLabel,
            model = CarPartialVehicleModelEntity(
                id = vehicle.model.id,
                label = vehicle.model.label,
                makeId = vehicle.model.makeId,
            ),
            modelLabel = vehicle.modelLabel,
            version = CarPartialVehicleVersionEntity(
                id = vehicle.version.id,
                label = vehicle.version.label,
                modelId = vehicle.version.modelId,
            ),
            versionLabel = vehicle.versionLabel,
            registrationDate = vehicle.registrationDate,
            antidemarrage = vehicle.antidemarrage,
            annee = vehicle.annee,
            year = vehicle.year,
            month = vehicle.month,
            fiscalPower = vehicle.fiscalPower,
            sraClass = vehicle.sraClass,
            sraGroup = vehicle.sraGroup,
            acquisitionDate = vehicle.acquisitionDate,
            isModified = vehicle.isModified,
        )
    }

    fun toQualifiedVehicle(vehicle: CarPartialVehicleEntity?): QualifiedVehicleDto? {
        // A null entity returns null at once. Below, each ?: return null exits the whole function,
        // so a missing make, model or version also yields null.
        if (vehicle == null) return null

        // Example: an entity with make and model but no version returns null even if every other
        // field is set. The remaining fields are copied back one for one, and isModified is not
        // passed here.
        return QualifiedVehicleDto(
            make = vehicle.make?.let { MakeDto(id = it.id, label = it.label) } ?: return null,
            model = vehicle.model?.let { ModelDto(id = it.id, label = it.label, makeId = it.makeId) } ?: return null,
            version = vehicle.version?.let { VersionDto(id = it.id, label = it.label, modelId = it.modelId) } ?: return null,
            id = vehicle.id,
            sraClass = vehicle.sraClass,
            sraGroup = vehicle.sraGroup,
            summary = vehicle.summary,
            registrationNumber = vehicle.registrationNumber,
            makeLabel = vehicle.makeLabel,
            modelLabel = vehicle.modelLabel,
            versionLabel = vehicle.versionLabel,
            registrationDate = vehicle.registrationDate,
            antidemarrage = vehicle.antidemarrage,
            annee = vehicle.annee,
            year = vehicle.year,
            month = vehicle.month,
            fiscalPower = vehicle.fiscalPower,
            acquisitionDate = vehicle.acquisitionDate,
        )
    }

}
