/*
 * Wraps one of three member DTOs (animal, customer, individual) in a sealed subtype so one
 * FullMembersResponseInner type can hold any of them; FullMembersResponseInnerSerializer selects
 * the subtype from memberType when decoding.
 */
package fr.melrovik.melrovikApi.frontOffice.models

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

@Serializable(with = FullMembersResponseInnerSerializer::class)
sealed class FullMembersResponseInner {
    data class AnimalMember(val value: FullAnimalDto) : FullMembersResponseInner() {
        override fun toString(): String = "TypeFullAnimalDto(value=$value)"
    }
    data class CustomerMember(val value: FullCustomerDto) : FullMembersResponseInner() {
        override fun toString(): String = "TypeFullCustomerDto(value=$value)"
    }
    data class IndividualMember(val value: FullIndividualDto) : FullMembersResponseInner() {
        override fun toString(): String = "TypeFullIndividualDto(value=$value)"
    }
}
