/*
 * Wraps one amendment step payload in one of four subclasses, each holding a single DTO in value.
 * Serialization of the whole hierarchy goes through the serializer named on the sealed class.
 * Equality and hashing depend only on the wrapped value. toString prints a label that differs from
 * the subclass name.
 */
package fr.melrovik.melrovikApi.frontOffice.models

import kotlinx.serialization.Serializable

/**
 * Sealed class handling parsing for amendment steps
 **/
@Serializable(with = ValidateAmendmentStepBodyDtoAmendmentDeclarationSerializer::class)
sealed class AmendmentStepData {

    /**
     * Holds the car vehicle step payload. It is a plain class rather than a data class, so the
     * overrides below provide value semantics.
     */
    class CarVehicleStep(
        val value: AmendmentCarVehicleStepDataDto
    ) : AmendmentStepData() {

        /**
         * Identity check first, then a type check, so only another CarVehicleStep whose value is
         * equal matches, even if it is a distinct instance.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is CarVehicleStep) return false
            if (value != other.value) return false
            return true
        }

        /**
         * Uses the value's hash alone, which matches equals, so equal wrappers collapse in sets
         * and map keys.
         */
        override fun hashCode(): Int {
            return value.hashCode()
        }

        /**
         * The label starts with TypeAmendmentCarVehicleStepDataDto, not CarVehicleStep, so logs
         * show the DTO name.
         */
        override fun toString(): String {
            return "TypeAmendmentCarVehicleStepDataDto(value=$value)"
        }
    }

    class CarAddressStep(
        val value: AmendmentCarAddressStepDataDto
    ) : AmendmentStepData() {
        /**
         * Same rule as the other steps: it never equals another subclass, even one holding an
         * equal-looking payload.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is CarAddressStep) return false
            if (value != other.value) return false
            return true
        }

        override fun hashCode(): Int {
            return value.hashCode()
        }

        override fun toString(): String {
            return "TypeAmendmentCarAddressStepDataDto(value=$value)"
        }
    }

    class TalsaBexAdd(
        val value: AmendmentTalsaBexAddDataDto
    ) : AmendmentStepData() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is TalsaBexAdd) return false
            if (value != other.value) return false
            return true
        }

        override fun hashCode(): Int {
            return value.hashCode()
        }

        override fun toString(): String {
            return "TypeAmendmentTalsaBexAddDataDto(value=$value)"
        }
    }

    class EldeTecStep(
        val value: AmendmentEldeTecStepDataDto
    ) : AmendmentStepData() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is EldeTecStep) return false
            if (value != other.value) return false
            return true
        }

        override fun hashCode(): Int {
            return value.hashCode()
        }

        override fun toString(): String {
            return "TypeAmendmentEldeTecStepDataDto(value=$value)"
        }
    }
}
