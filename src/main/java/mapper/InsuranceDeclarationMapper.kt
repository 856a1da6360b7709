/*
 * Turns the front-office motorbike declaration DTOs into stored entities. A complete declaration
 * becomes a contract entity keyed by the given contract identifier, and a partial one becomes a
 * simulation entity keyed by the simulation identifier. Vehicle, address and claim counts are
 * handed to MotorbikeVehicleMapper, AddressMapper and AccidentCountsMapper, and the other fields
 * are copied across. The contract path reads vehicle, usage and parking address directly, while
 * the simulation path uses safe calls and keeps nulls, so a half-filled form can still be stored.
 */
package mapper

import app.motorbike.MotorbikeDeclarationEntity
import app.motorbike.MotorbikePartialDeclarationEntity
import address.mapping.AddressMapper
import fr.melrovik.melrovikApi.frontOffice.models.MotorbikeDeclarationDto
import fr.melrovik.melrovikApi.frontOffice.models.PartialMotorbikeDeclarationDto

object InsuranceDeclarationMapper {

    /**
     * Fields prefixed moto come from the motorbike history and car from the car history.
     * acquisitionDate is read from the vehicle, not from the declaration itself.
     */
    fun toContract(
        declaration: MotorbikeDeclarationDto,
        contractIdentifier: String
    ) = MotorbikeDeclarationEntity(
        id = contractIdentifier,
        acquisitionMode = declaration.acquisitionMode,
        vehicle = MotorbikeVehicleMapper.toVehicleInfo(declaration.vehicle),
        acquisitionDate = declaration.vehicle.acquisitionDate,
        usage = declaration.usage.value,
        address = AddressMapper.toEntity(declaration.parkingAddress),
        isParkedOutside = declaration.isParkedOutside,
        birthDate = declaration.birthdate,
        drivingLicenseType = declaration.drivingLicenceType,
        drivingLicenseDate = declaration.drivingLicenceAcquisitionDate,
        motoMonthsSeniority = declaration.insuranceMonthsNumber,
        motoBonus = declaration.ralviZo,
        motoClaims = AccidentCountsMapper.toCounts(declaration),
        carMonthsSeniority = declaration.insuranceCarMonthsNumber,
        carBonus = declaration.noclaimsCarBonus,
        carClaims = AccidentCountsMapper.toCarCounts(declaration)
    )

    /**
     * Only the simulation records the ongoing insurance status, which goes through
     * InsuranceStatusMapper. The vehicle goes through toVehicleDetails rather than toVehicleInfo,
     * so the simulation keeps the flat vehicle fields with weight unrounded. Claims come from the
     * partial count mappers, which give null when no count is set.
     */
    fun toSimulation(
        declaration: PartialMotorbikeDeclarationDto,
        simulationIdentifier: String
    ) = MotorbikePartialDeclarationEntity(
        simulationIdentifier = simulationIdentifier,
        acquisitionMode = declaration.acquisitionMode,
        vehicle = declaration.vehicle?.let { MotorbikeVehicleMapper.toVehicleDetails(it) },
        address = declaration.parkingAddress?.let { AddressMapper.toEntity(it) },
        insuranceStatus = declaration.ongoingInsuranceStatus.let { InsuranceStatusMapper.mapInsuranceStatus(it) },
        acquisitionDate = declaration.vehicle?.acquisitionDate,
        usage = declaration.usage?.value,
        isParkedOutside = declaration.isParkedOutside,
        birthDate = declaration.birthdate,
        drivingLicenseType = declaration.drivingLicenceType,
        drivingLicenseDate = declaration.drivingLicenceAcquisitionDate,
        motoMonthsSeniority = declaration.insuranceMonthsNumber,
        motoBonus = declaration.ralviZo,
        motoClaims = AccidentCountsMapper.toPartialCounts(declaration),
        carMonthsSeniority = declaration.insuranceCarMonthsNumber,
        carBonus = declaration.noclaimsCarBonus,
        carClaims = AccidentCountsMapper.toPartialCarCounts(declaration)
    )
}
