/*
 * Wraps four contract-info DTO types in one sealed type so a field can hold any of them;
 * ContractInfoUnionSerializer picks the variant on decoding by which DTO accepts the JSON, and
 * writes back only the wrapped DTO.
 */
package fr.melrovik.melrovikApi.frontOffice.models

import kotlinx.serialization.Serializable

@Serializable(with = ContractInfoUnionSerializer::class)
sealed class ContractInfoUnion {
    companion object

    data class HouseContractInfoVariant(val value: HouseContractInfoDto) : ContractInfoUnion() {
        /**
         * Prints with a Type prefix, e.g. TypeHouseContractInfoDto(value=...), instead of the
         * default data-class name.
         */
        override fun toString(): String = "TypeHouseContractInfoDto(value=$value)"
    }

    data class QuaviNixInfoVariant(val value: QuaviNixInfoDto) : ContractInfoUnion() {
        override fun toString(): String = "TypeQuaviNixInfoDto(value=$value)"
    }

    data class ContractInfoVariant(val value: ContractInfoDto) : ContractInfoUnion() {
        override fun toString(): String = "TypeContractInfoDto(value=$value)"
    }

    data class MotorbikeContractInfoVariant(val value: MotorbikeContractInfoDto) : ContractInfoUnion() {
        override fun toString(): String = "TypeMotorbikeContractInfoDto(value=$value)"
    }
}
