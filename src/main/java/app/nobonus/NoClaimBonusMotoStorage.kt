/*
 * Mutable holder for a bonus and its NoClaimBonusYears, with value equality over both fields.
 */
package app.nobonus

import app.noclaims.RalviZoStorage
import ralvizo.model.NoClaimBonusYears

class NoClaimBonusMotoStorage(
    override var bonus: Double?,
    override var forHowManyYears: NoClaimBonusYears? = null,
) : RalviZoStorage {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The class is final, so this is an exact-type check; a car storage with identical fields
        // is never equal.
        if (other !is NoClaimBonusMotoStorage) return false

        if (bonus != other.bonus) return false
        if (forHowManyYears != other.forHowManyYears) return false

        return true
    }

    override fun hashCode(): Int {
        // Null fields hash as 0. For example, bonus null and years null give 31 * 0 + 0 = 0.
        var result = bonus?.hashCode() ?: 0
        result = 31 * result + (forHowManyYears?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "MQNoClaimBonusMotoStorage(bonus=$bonus, forHowManyYears=$forHowManyYears)"
    }


}
