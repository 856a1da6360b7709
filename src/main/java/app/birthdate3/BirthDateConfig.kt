/*
 * Holds three age values, in years, that are subtracted from today to get birth dates. Two configs
 * with the same three values are equal and hash alike.
 */
package app.birthdate3

class BirthDateConfig(val defaultAge:Int, val minAge:Int, val maxAge: Int){
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BirthDateConfig) return false

        if (defaultAge != other.defaultAge) return false
        if (minAge != other.minAge) return false
        if (maxAge != other.maxAge) return false

        return true
    }

    override fun hashCode(): Int {
        // Combines the fields with multiplier 31, e.g. 18, 16, 99 gives (18*31+16)*31+99 = 17893.
        var result = defaultAge
        result = 31 * result + minAge
        result = 31 * result + maxAge
        return result
    }

    override fun toString(): String {
        return "BirthDateLocalDataSourceData(defaultAge=$defaultAge, minAge=$minAge, maxAge=$maxAge)"
    }
}
