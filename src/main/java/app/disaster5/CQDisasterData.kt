/*
 * Holds eight nullable disaster counts and a galdeTra flag derived from them. fromDisasters routes
 * each typed entry to one count through the setters and then calls updateGaldeTra. updateGaldeTra
 * sets the flag to whether the counts add up to more than zero, but only once all eight counts are
 * present; otherwise the flag is null. The flag is stored, not computed on read, so any count
 * changed later leaves it stale until updateGaldeTra runs again.
 */
package app.disaster5

import app.disaster.model.DisasterType
import app.disaster.model.QDisasterTypeData as DisasterTypeData

/**
 * Every property is a private constructor var, so outside code reads and writes only through the
 * get and set functions below. Being a data class, equals, hashCode and copy still cover all nine
 * values, including galdeTra.
 */
data class CQDisasterData(
    private var materialResponsible: Int? = null,
    private var materialNotResponsible: Int? = null,
    private var corporalResponsible: Int? = null,
    private var corporalNotResponsible: Int? = null,
    private var glassBreakage: Int? = null,
    private var theft: Int? = null,
    private var fire: Int? = null,
    private var otherDamage: Int? = null,
    private var galdeTra: Boolean? = null
) {

    companion object {

        /**
         * Later entries of the same type overwrite earlier ones. Any type outside the eight listed
         * throws IllegalStateException. An empty list leaves every count null, so galdeTra
         * stays null.
         */
        fun fromDisasters(disasters: List<DisasterTypeData>) : CQDisasterData {
            // Every field starts null, so a type missing from the list keeps its count null, and
            // hasAllValues then forces galdeTra to null.
            val data = CQDisasterData()

            disasters.forEach { disaster ->
                when (disaster.type) {
                    // Each branch passes disaster.value through unchanged; no range or sign check
                    // is made on it.
                    DisasterType.MaterialCarResponsible -> data.setMaterialResponsible(disaster.value)
                    DisasterType.MaterialCarNotResponsible -> data.setMaterialNotResponsible(disaster.value)
                    DisasterType.CorporalCarResponsible -> data.setCorporalResponsible(disaster.value)
                    DisasterType.CorporalCarNotResponsible -> data.setCorporalNotResponsible(disaster.value)
                    DisasterType.GlassBreakage -> data.setGlassBreakage(disaster.value)
                    DisasterType.Theft -> data.setTheft(disaster.value)
                    DisasterType.Fire -> data.setFire(disaster.value)
                    DisasterType.CarOtherDamage -> data.setOtherDamage(disaster.value)
                    else -> error("Wrong disaster type: ${disaster.type}")
                }
            }

            // The setters never recompute galdeTra, so this must run after the last value is
            // set.
            data.updateGaldeTra()

            return data
        }
    }

    /**
     * Example: all eight counts at 0 give a sum of 0, so galdeTra is false. Setting fire to 2 with
     * the rest at 0 gives true. Leaving theft null gives null, whatever the other counts are.
     */
    fun updateGaldeTra() {
        galdeTra = when {
            // The test is on the total, so a negative count can cancel a positive one: 3 and -3
            // with six zeros give false.
            hasAllValues() -> sumValues() > 0
            else -> null
        }
    }

    fun getCorporalNotResponsible(): Int? {
        return corporalNotResponsible
    }

    fun getCorporalResponsible(): Int? {
        return corporalResponsible
    }

    /**
     * galdeTra itself is not checked here; only the eight counts are.
     */
    fun hasAllValues(): Boolean {
        return (
            materialResponsible != null
            && materialNotResponsible != null
            && corporalResponsible != null
            && corporalNotResponsible != null
            && glassBreakage != null
            && theft != null
            && fire != null
            && otherDamage != null
            )
    }

    fun getFire(): Int? {
        return fire
    }

    fun getGlassBreakage(): Int? {
        return glassBreakage
    }

    fun getGaldeTra(): Boolean? {
        return galdeTra
    }

    fun getMaterialNotResponsible(): Int? {
        return materialNotResponsible
    }

    fun getMaterialResponsible(): Int? {
        return materialResponsible
    }

    fun getOtherDamage(): Int? {
        return otherDamage
    }

    fun getTheft(): Int? {
        return theft
    }

    fun setCorporalNotResponsible(value: Int?) {
        corporalNotResponsible = value
    }

    fun setCorporalResponsible(value: Int?) {
        corporalResponsible = value
    }

    fun setFire(value: Int?) {
        fire = value
    }

    fun setGlassBreakage(value: Int?) {
        glassBreakage = value
    }

    /**
     * The next updateGaldeTra call overwrites a value set here.
     */
    fun setGaldeTra(value: Boolean?) {
        galdeTra = value
    }

    fun setMaterialNotResponsible(value: Int?) {
        materialNotResponsible = value
    }

    fun setMaterialResponsible(value: Int?) {
        materialResponsible = value
    }

    fun setOtherDamage(value: Int?) {
        otherDamage = value
    }

    fun setTheft(value: Int?) {
        theft = value
    }

    /**
     * Null counts are read as 0, so this can be called on partial data. updateGaldeTra relies on
     * it only after hasAllValues is true. Int addition wraps on overflow without raising an error.
     */
    fun sumValues() : Int {
        return (
            (materialResponsible ?: 0)
                + (materialNotResponsible ?: 0)
                + (corporalResponsible ?: 0)
                + (corporalNotResponsible ?: 0)
                + (glassBreakage ?: 0)
                + (theft ?: 0)
                + (fire ?: 0)
                + (otherDamage ?: 0)
            )
    }
}
