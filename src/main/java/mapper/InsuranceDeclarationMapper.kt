package mapper

import app.motorbike.MotorbikeDeclarationEntity
import app.motorbike.MotorbikePartialDeclarationEntity
import address.mapping.AddressMapper
import fr.melrovik.melrovikApi.frontOffice.models.MotorbikeDeclarationDto
import fr.melrovik.melrovikApi.frontOffice.models.PartialMotorbikeDeclarationDto

object InsuranceDeclarationMapper {

    /**
     * Fields prefixed moto1 come from the motorbike history and coto1 from the car history.
     * acquisitionDate is read from the vehicle, not from the declaration itself.
     */
    fun toContract(
        declaration: MotorbikeDeclarationDto,
        contractIdentifier: String
    ) = MotorbikeDeclarationEntity(
        contractIdentifier = contractIdentifier,
        acquisitionMode = declaration.acquisitionMode,
        vehicle = MotorbikeVehicleMapper.toVehicleInfo(declaration.vehicle),
        acquisitionDate = declaration.vehicle.acquisitionDate,
        usage = declaration.usage.value,
        mainDriverAddress = AddressMapper.toEntity(declaration.parkingAddress),
        parkedOutside = declaration.isParkedOutside,
        birthdate = declaration.birthdate,
        licenseType = declaration.drivingLicenceType,
        acquisitionElnoLio = declaration.drivingLicenceAcquisitionDate,
        moto1MonthsNumber = declaration.insuranceMonthsNumber,
        moto1RalviZo = declaration.ralviZo,
        moto1Counts = AccidentCountsMapper.toCounts(declaration),
        coto1MonthsNumber = declaration.insuranceCarMonthsNumber,
        coto1RalviZo = declaration.noclaimsCarBonus,
        coto1Counts = AccidentCountsMapper.toCarCounts(declaration)
    )

    /**
     * Every input may be partial. A null vehicle makes both vehicle and acquisitionDate null, and
     * a null address is skipped. ongoingInsuranceStatus is handed to the mapper as is, null or
     * not.
     */
    fun toSimulation(
        declaration: PartialMotorbikeDeclarationDto,
        simulationIdentifier: String
    ) = MotorbikePartialDeclarationEntity(
        simulationIdentifier = simulationIdentifier,
        acquisitionMode = declaration.acquisitionMode,
        vehicle = declaration.vehicle?.let { MotorbikeVehicleMapper.toVehicleDetails(it) },
        parkingAddress = declaration.parkingAddress?.let { AddressMapper.toEntity(it) },
        ongoingInsuranceStatus = declaration.ongoingInsuranceStatus.let { InsuranceStatusMapper.mapInsuranceStatus(it) },
        acquisitionDate = declaration.vehicle?.acquisitionDate,
        usage = declaration.usage?.value,
        parkedOutside = declaration.isParkedOutside,
        regularDriverBirthdate = declaration.birthdate,
        regularDriverLicenseType = declaration.drivingLicenceType,
        regularDriverLicenseAcquiredAt = declaration.drivingLicenceAcquisitionDate,
        moto1MonthsNumber = declaration.insuranceMonthsNumber,
        moto1RalviZo = declaration.ralviZo,
        moto1Counts = AccidentCountsMapper.toPartialCounts(declaration),
        coto1MonthsNumber = declaration.insuranceCarMonthsNumber,
        coto1RalviZo = declaration.noclaimsCarBonus,
        coto1Counts = AccidentCountsMapper.toPartialCarCounts(declaration)
    )
}
