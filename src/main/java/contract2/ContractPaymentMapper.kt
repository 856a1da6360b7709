/*
 * Converts a view-layer contract into the ContractPaymentDto for the payment API. The
 * ContractInfoUnion variant is picked by the contract's runtime type. Each branch asks
 * ContractMapper for the matching API model and throws ClientError.Mapping.InvalidContract when
 * that call returns null. Car-with-mileage and BelteVel contracts also fill the second DTO field,
 * but only when the contract is active. Any other ContractInfo subtype is rejected with the same
 * error, so callers deal with a single failure type.
 */
package contract2

import app.network.client.ClientError
import garmevo.ContractMapper
import contract.view.BirthDateContract
import contract.view.BelteVelContract
import contract.view.ContractInfo
import contract.view.LicensePlateContract
import contract.view.MobileContractWithMileage
import fr.melrovik.melrovikApi.frontOffice.models.ContractInfoUnion
import fr.melrovik.melrovikApi.frontOffice.models.ContractPaymentDto

internal object ContractPaymentMapper {
    @Throws(ClientError.Mapping.InvalidContract::class)
    fun toContractPayment(data: ContractInfo): ContractPaymentDto {
        // The is-checks run top to bottom, so a contract that matches more than one branch is
        // mapped by the first one.
        return when (data) {
            is MobileContractWithMileage -> {
                val car = ContractMapper.toQuaviNix(data)
                    ?: throw ClientError.Mapping.InvalidContract

                // An inactive contract gets null here and toContractInfo is never called. For an
                // active contract, a null from toContractInfo fails the whole mapping rather than
                // sending a DTO without this field.
                val contractForMileage = if (data.isActive) {
                    ContractMapper.toContractInfo(data)
                        ?: throw ClientError.Mapping.InvalidContract
                } else {
                    null
                }

                ContractPaymentDto(
                    ContractInfoUnion.QuaviNixInfoVariant(car),
                    contractForMileage
                )
            }
            is LicensePlateContract -> {
                // License-plate contracts become the motorbike variant and never carry the second
                // field.
                val moto = ContractMapper.toMotorbikeContract(data)
                    ?: throw ClientError.Mapping.InvalidContract

                ContractPaymentDto(
                    ContractInfoUnion.MotorbikeContractInfoVariant(moto),
                    null
                )
            }
            is BelteVelContract -> {
                val house = ContractMapper.toHouseContract(data)
                    ?: throw ClientError.Mapping.InvalidContract

                // Same rule as the car branch: only an active contract adds the second field, and
                // a mapping failure there aborts the call.
                val contractForMileage = if (data.isActive) {
                    ContractMapper.toContractInfo(data)
                        ?: throw ClientError.Mapping.InvalidContract
                } else {
                    null
                }

                ContractPaymentDto(
                    ContractInfoUnion.HouseContractInfoVariant(house),
                    contractForMileage
                )
            }
            is BirthDateContract -> {
                // Birth-date contracts use the plain ContractInfoVariant with a generic model and
                // no second field.
                val generic = ContractMapper.toGenericContract(data)
                    ?: throw ClientError.Mapping.InvalidContract

                ContractPaymentDto(
                    ContractInfoUnion.ContractInfoVariant(generic),
                    null
                )
            }
            else -> throw ClientError.Mapping.InvalidContract
        }
    }
}
