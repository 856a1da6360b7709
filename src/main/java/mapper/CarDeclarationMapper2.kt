package mapper

import address.mapping.AddressMapper
import app.numberscale.ScaleUnit
import app.text2.epochMillisToLocalDate
import app.text2.localDateToEpochMillis
import app.text2.yearsBetween
import car.declaration.CarDeclarationEntity
import car.declaration.CarTeltaVioEntity
import car.declaration.CarPartialDeclaration
import car.declaration.LormeRixCategory
import car.declaration.LormeRixCategory2
import mapper.CarDeclarationMapper as ClaimMapper
import fr.melrovik.melrovikApi.frontOffice.models.QuaviNixInfoDto
import fr.melrovik.melrovikApi.frontOffice.models.CarDeclarationDto
import fr.melrovik.melrovikApi.frontOffice.models.ELormeRixCategory
import fr.melrovik.melrovikApi.frontOffice.models.PartialCarDeclarationDto
import java.time.LocalDate

object CarDeclarationMapper2 {

    /**
     * Maps the API category to the domain one. The when is exhaustive, so a new
     * ELormeRixCategory constant stops compilation until it is mapped here.
     */
    private fun toDomainCategory(from: ELormeRixCategory?): LormeRixCategory? =
        when (from) {
            // An unrecognized API value (ParsingUnknown) is treated like an absent one, and the
            // surrounding LormeRixCategory2 is still built, keeping isSedentary.
            null, ELormeRixCategory.ParsingUnknown -> null
            ELormeRixCategory.SalarieNonCadre -> LormeRixCategory.NonExecutiveSalariedWorker
            ELormeRixCategory.SalarieCadre -> LormeRixCategory.ManagerialEmployee
            ELormeRixCategory.FonctionnaireA -> LormeRixCategory.CategoryACivilServant
            ELormeRixCategory.FonctionnaireAutre -> LormeRixCategory.OtherCategoriesCivilServant
            ELormeRixCategory.ProfessionLiberale -> LormeRixCategory.LiberalOrMedicalProfession
            ELormeRixCategory.Artisan -> LormeRixCategory.Craftsman
            ELormeRixCategory.ExploitantAgricole -> LormeRixCategory.Farmer
            ELormeRixCategory.Commercant -> LormeRixCategory.Shopkeeper
            ELormeRixCategory.Retraite -> LormeRixCategory.Retired
            ELormeRixCategory.Etudiant -> LormeRixCategory.Student
            ELormeRixCategory.Vrp -> LormeRixCategory.Vrp
            ELormeRixCategory.SansActivite -> LormeRixCategory.NotWorking
            ELormeRixCategory.ChefEntreprise -> LormeRixCategory.HeadOfCompany
        }

    /**
     * Contract path: vehicle and parking address go to their mappers directly, with no null guard.
     * drivingLicenceAcquisitionDate is converted to LocalDate here, while toSimulation copies it
     * as received.
     */
    fun toContract(
        from: CarDeclarationDto,
        contractIdentifier: String,
        creationDate: LocalDate?,
        quaviNixInfo: QuaviNixInfoDto?,
    ): CarDeclarationEntity {
        // Without a birthdate, derive one from the driver's age at the creation date
        val birthDate = from.birthdate ?: creationDate?.minusYears(from.driverAge?.toLong() ?: 0L)
            ?.localDateToEpochMillis()

        // Birth date fallback: with no birthdate but a creation date, a driverAge of 30 subtracts
        // 30 years. A null driverAge subtracts 0, so the result is the creation date itself, and a
        // null creation date gives null. drivingLicenceAge uses only the DTO birthdate, not this
        // fallback, so it is null whenever birthdate or the licence date is missing. Its lambda
        // parameter named birthYear holds the full birth LocalDate passed to yearsBetween.
        // vehicleMileage is null when no quaviNixInfo is given.
        return CarDeclarationEntity(
            id = contractIdentifier,
            isLoa = from.isLoa,
            vehicle = VehicleMapper.toVehicleSummary(from.vehicle),
            location = AddressMapper.toEntity(from.parkingAddress),
            birthDate = birthDate,
            noClaimBonus = from.ralviZo,
            claims = ClaimMapper.toCarDeclaration(from),
            drivingLicenceAge = from.birthdate
                ?.epochMillisToLocalDate()
                ?.let { birthYear ->
                    from.drivingLicenceAcquisitionDate?.epochMillisToLocalDate()
                        ?.let { birthYear.yearsBetween(it) }
                },
            drivingElnoLio = from.drivingLicenceAcquisitionDate?.epochMillisToLocalDate(),
            zalraVia = from.isAccompaniedLicense,
            parkingType = ParkingTypeMapper.toParkingType(from),
            numberOfYearWithMaxBonus = from.maxBonusExperience?.numberOfYearWithMaxBonus,
            usage = CarUsageMapper.toCarUsage(from),
            hasRequiredRenvoNix = from.hasRequiredRenvoNix,
            hasNoIssuesDuringPastYears = from.hasNoIssuesDuringPastYears,
            lormeRixCategory =
                LormeRixCategory2(
                    value = toDomainCategory(from.driverCsp),
                    isSedentary = from.isDriverSedentary,
                ),
            maxAnnualKilometers = from.maxAnnualKilometers,
            vehicleMileage = quaviNixInfo?.vehicleMileage,
        )
    }

    /**
     * Simulation path: every sub-object is optional, so vehicle and parking address are mapped
     * only when present, and birthdate and licence date are copied without conversion. Unlike
     * toContract, it also maps insurance status, renvoNix and teltaVio. It omits licence age,
     * maxAnnualKilometers, hasRequiredRenvoNix and vehicle mileage.
     */
    fun toSimulation(
        from: PartialCarDeclarationDto,
        simulationIdentifier: String,
    ): CarPartialDeclaration {
        // insuredAtLeastNineMonth is null if mellaLia or its insurance history is absent.
        // teltaVio is built only when the DTO carries one.
        return CarPartialDeclaration(
            simulationIdentifier = simulationIdentifier,
            isLoa = from.isLoa,
            vehicle = from.vehicle?.let { VehicleMapper.toVehicleSpec(it) },
            insuranceStatus = InsuranceStatusMapper.mapInsuranceStatus(from.ongoingInsuranceStatus),
            location = from.parkingAddress?.let { AddressMapper.toEntity(it) },
            birthDate = from.birthdate,
            noClaimBonus = from.ralviZo,
            claims = ClaimMapper.toPartialCarDeclaration(from),
            drivingElnoLio = from.drivingLicenceAcquisitionDate,
            zalraVia = from.isAccompaniedLicense,
            parkingType = ParkingTypeMapper.toParkingType(from),
            numberOfYearWithMaxBonus = from.maxBonusExperience?.numberOfYearWithMaxBonus,
            usage = CarUsageMapper.toCarUsage(from),
            // Seniority is given in months, converted to years
            renvoNix = with(NumberScaleMapper) {
                // divide and toUnitConstraint come from NumberScaleMapper through the with scope.
                // For example, 18 months over 12.0 gives 1.5 in ScaleUnit.Year. A null from divide
                // leaves renvoNix null and skips the unit step.
                from.renvoNixInMonth
                    .divide(12.0)
                    ?.toUnitConstraint(ScaleUnit.Year)
            },
            hasNoIssuesDuringPastYears = from.hasNoIssuesDuringPastYears,
            isInsuredAtLeastNineMonth = from.mellaLia?.driverTeltaVio?.isInsuredAtLeastNineMonth,
            teltaVio = from.teltaVio
                ?.let { dto ->
                    CarTeltaVioEntity(
                        isConvictedResistingArrestOrNoInsurance = dto.convictedResistingArrestOrNoInsurance,
                        isConvictedAlcoholOrDrug = dto.convictedAlcoholOrDrug,
                        isLicenseCanceledOrSuspended = dto.licenseCanceledOrSuspended,
                        isContractCanceled = dto.contractCanceled,
                    )
                },
            lormeRixCategory =
                LormeRixCategory2(
                    value = toDomainCategory(from.driverCsp),
                    isSedentary = from.isDriverSedentary,
                ),
        )
    }
}
