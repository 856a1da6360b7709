/*
 * Wraps one of four contract DTOs in a sealed subtype, so one ContractResponse type can hold
 * whichever contract a JSON object carries; ContractResponseSerializer chooses the subtype when
 * decoding.
 */
package fr.melrovik.melrovikApi.frontOffice.models

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

@Serializable(with = ContractResponseSerializer::class)
sealed class ContractResponse {
    data class QuaviNix(val value: QuaviNixDto) : ContractResponse() {
        /**
         * Each toString names the wrapped DTO type, not the subtype.
         */
        override fun toString(): String = "TypeQuaviNixDto(value=$value)"
    }
    data class HouseContract(val value: HouseContractDto) : ContractResponse() {
        override fun toString(): String = "TypeHouseContractDto(value=$value)"
    }
    data class MotorbikeContract(val value: MotorbikeContractDto) : ContractResponse() {
        override fun toString(): String = "TypeMotorbikeContractDto(value=$value)"
    }
    data class PhoneContract(val value: PhoneContractDto) : ContractResponse() {
        override fun toString(): String = "TypePhoneContractDto(value=$value)"
    }
}
