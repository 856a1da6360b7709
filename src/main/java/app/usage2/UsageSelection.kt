/*
 * Declares a housing type paired with an action that applies a chosen usage.
 */
package app.usage2

import hq.usage.HqType
import housing.type.HousingType

interface UsageSelection {
    val type: HousingType
    fun applyUsage(usage: HqType)
}
