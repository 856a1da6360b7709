/*
 * Builds a record of per-category disaster counts from a list of typed entries. Each of eight
 * known types goes to one counter, and any other type stops the build with an exception. After
 * filling the counters, fromDisasters derives galdeTra through updateGaldeTra, which combines
 * isComplete and totalAmount. galdeTra stays null until all eight counters are set; it then
 * becomes true when their sum is above zero. totalNbOfMatRespTheftFire is never written here.
 */
package app.disaster3

import app.disaster.model.DisasterType
import app.disaster.model.QDisasterTypeData as DisasterTypeData

data class SdqDisasterData(
    var materialResponsible: Int? = null,
    var materialNotResponsible: Int? = null,
    var corporalResponsible: Int? = null,
    var corporalNotResponsible: Int? = null,
    var glassBreakage: Int? = null,
    var theft: Int? = null,
    var fire: Int? = null,
    var otherDamage: Int? = null,
    var totalNbOfMatRespTheftFire: Int? = null,
    var galdeTra: Boolean? = null,
) {

    companion object {
        fun fromDisasters(disasters: List<DisasterTypeData>) : SdqDisasterData {
            val disaster = SdqDisasterData()
            // Entries are applied in list order, so when a type appears twice the later value
            // overwrites the earlier one.
            disasters.forEach {
                when (it.type) {
                    DisasterType.MaterialCarResponsible -> {
                        disaster.materialResponsible = it.value
                    }
                    DisasterType.MaterialCarNotResponsible -> {
                        disaster.materialNotResponsible = it.value
                    }
                    DisasterType.CorporalCarResponsible -> {
                        disaster.corporalResponsible = it.value
                    }
                    DisasterType.CorporalCarNotResponsible -> {
                        disaster.corporalNotResponsible = it.value
                    }
                    DisasterType.GlassBreakage -> {
                        disaster.glassBreakage = it.value
                    }
                    DisasterType.Theft -> {
                        disaster.theft = it.value
                    }
                    DisasterType.Fire -> {
                        disaster.fire = it.value
                    }
                    DisasterType.CarOtherDamage -> {
                        disaster.otherDamage = it.value
                    }
                    else -> {
                        // A single unexpected type aborts the whole conversion, and no partially
                        // filled record is returned.
                        throw IllegalStateException("Wrong disaster type: ${it.type}")
                    }
                }
            }
            // This is computed only here. If counters change afterwards, updateGaldeTra must be
            // called again.
            disaster.updateGaldeTra()
            return disaster
        }
    }

    // Only decided once every counter is known
    fun updateGaldeTra() {
        // Example: all eight counters at 0 gives false, and one counter at 2 with the rest at 0
        // gives true. If any counter is null, the result is null whatever the others hold.
        galdeTra = if (isComplete) {
            totalAmount > 0
        } else {
            null
        }
    }

    val isComplete: Boolean get() {
        // totalNbOfMatRespTheftFire and galdeTra play no part in completeness.
        return materialResponsible != null &&
                materialNotResponsible != null &&
                corporalResponsible != null &&
                corporalNotResponsible != null &&
                glassBreakage != null &&
                theft != null &&
                fire != null &&
                otherDamage != null
    }

    val totalAmount: Int get() {
        // Null counters count as 0, so an incomplete record can still have a positive total. For
        // example, theft = 3 with everything else null gives 3 while isComplete is false.
        return (materialResponsible ?: 0) +
                (materialNotResponsible ?: 0) +
                (corporalResponsible ?: 0) +
                (corporalNotResponsible ?: 0) +
                (glassBreakage ?: 0) +
                (theft ?: 0) +
                (fire ?: 0) +
                (otherDamage ?: 0)
    }
}
