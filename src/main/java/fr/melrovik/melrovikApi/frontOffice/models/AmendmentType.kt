/*
 * Lists the kinds of amendment, each constant paired with an uppercase code string. Serialization
 * goes through AmendmentTypeSerializer, and toString returns the code string rather than the
 * constant name.
 */
package fr.melrovik.melrovikApi.frontOffice.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable
import serializers.AmendmentTypeSerializer

@Keep
@Serializable(with = AmendmentTypeSerializer::class)
enum class AmendmentType(val value: String) {
    EldeTec("AMENDMENT_ADDRESS_MOVE"),
    BriroNo("AMENDMENT_FORMULA_CHANGE"),
    ChildDelete("AMENDMENT_CHILD_DELETE"),
    VehicleGaltaLia("AMENDMENT_VEHICLE_ADDRESS_SWAP"),
    AlveNex("AMENDMENT_VEHICLE_SWAP"),
    TalsaBexAdd("AMENDMENT_SECONDARY_DRIVER_ADD"),
    /**
     * Unlike the other codes, PARSING_UNKNOWN has no AMENDMENT_ prefix.
     */
    ParsingUnknown("PARSING_UNKNOWN");

    /**
     * Prints the code string rather than the constant name, so AlveNex appears as
     * AMENDMENT_VEHICLE_SWAP.
     */
    override fun toString(): String {
        return value
    }

}
