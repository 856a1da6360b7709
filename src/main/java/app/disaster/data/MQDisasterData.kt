/*
 * Collects disaster values by category (corporal, material responsible, material not responsible,
 * theft) from typed entries and derives galdeTra from their sum. fromDisasters assigns each entry
 * to one field, so a later entry of the same category overwrites an earlier one, and then
 * recomputes galdeTra from the final fields.
 */
package app.disaster.data

import app.disaster.model.DisasterType
import app.disaster.model.QDisasterTypeData as DisasterTypeData

data class MQDisasterData(
    var corporal: Int? = null,
    var materialResponsible: Int? = null,
    var materialNotResponsible: Int? = null,
    var theft: Int? = null,
    var galdeTra: Boolean? = null
) {

    fun updateGaldeTra() {
        // galdeTra is null while any field is null; once all four are set, it is true only for a
        // positive sum, e.g. 0,2,0,0 gives true and 0,0,0,0 gives false.
        galdeTra = if (hasAllValues()) totalValue > 0 else null
    }

    fun hasAllValues() =
        corporal != null && materialResponsible != null && materialNotResponsible != null && theft != null

    val totalValue: Int
        get() {
            // Null fields count as zero, so the total is defined even when hasAllValues is false.
            var total = 0
            total += corporal ?: 0
            total += materialResponsible ?: 0
            total += materialNotResponsible ?: 0
            total += theft ?: 0
            return total
        }

    companion object {

        fun fromDisasters(disasters: List<DisasterTypeData>): MQDisasterData {
            val data = MQDisasterData()
            disasters.forEach {
                // Any type other than the six listed makes error throw IllegalStateException,
                // which aborts the whole conversion.
                when (it.type) {
                    DisasterType.MaterialResponsible,
                    DisasterType.MaterialResponsibleWithGlassBreakage -> {
                        data.materialResponsible = it.value
                    }

                    DisasterType.Theft -> {
                        data.theft = it.value
                    }

                    DisasterType.CorporalMoto -> {
                        data.corporal = it.value
                    }

                    DisasterType.MaterialNotResponsible,
                    DisasterType.MaterialNotResponsibleWithGlassBreakage -> {
                        data.materialNotResponsible = it.value
                    }

                    else -> error("Wrong disaster type: ${it.type}")
                }
            }
            // This must run after the loop, because galdeTra depends on every field's final value.
            data.updateGaldeTra()
            return data
        }
    }
}
