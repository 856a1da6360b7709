/*
 * Decides whether a motorbike's engine size, its category and two month counts trigger an
 * exclusion, and wraps the chosen error together with both counts.
 */
package app.moto

import app.exclusion4.ExclusionHolder
import app.garnemex.vehicle.MotorbikeCategory
import insurance.exclusion.ExclusionDetail
import insurance.exclusion.RenvoNixExclusionData

class EngineCategoryRule(private val engineDisplacement: Int, private val category: MotorbikeCategory) : RuleResolver {

    /**
     * Displacement picks the band: up to 125 goes to the small-engine rule, 126 to 750 goes to the
     * medium rule, and anything larger never excludes. For example, 600 with Sport and
     * motoNumberMonth 5 gives SportRecentMotoError whatever the car count.
     */
    override fun resolve(motoNumberMonth: Int, carNumberMonth: Int): ExclusionHolder? {
        val error = when {
            engineDisplacement <= 125 -> resolveSmallEngine(motoNumberMonth, carNumberMonth)
            engineDisplacement <= 750 -> resolveMediumEngine(motoNumberMonth, carNumberMonth)
            else -> null
        }

        return error?.let { ExclusionDetail.RenvoNix(it, RenvoNixExclusionData(motoNumberMonth, carNumberMonth)) }
    }

    private fun resolveSmallEngine(motoNumberMonth: Int, carNumberMonth: Int): CategoryRuleError? {
        if (category != MotorbikeCategory.Sport) return null

        // Both counts must be under 12; counts of 11 and 12 give null.
        return if (motoNumberMonth < 12 && carNumberMonth < 12) CategoryRuleError.SportRecentNumberError
        else null
    }

    private fun resolveMediumEngine(motoNumberMonth: Int, carNumberMonth: Int): CategoryRuleError? {

        return if (category == MotorbikeCategory.Sport) {
            if (motoNumberMonth < 12) CategoryRuleError.SportRecentMotoError
            else null
        } else {
            if (motoNumberMonth < 12 && carNumberMonth < 12) CategoryRuleError.RecentNumberError
            else null
        }
    }

}
