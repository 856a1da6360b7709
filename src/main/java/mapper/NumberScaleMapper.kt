/*
 * Scales and converts number constraints. divide and multiply return a copy of a possibly null
 * NumberScaleDto with the same type and with its value and both bounds scaled. toUnitConstraint
 * turns a DTO into a NumberScaleEntity with a comparison operator and a unit. A null DTO stays
 * null through scaling, and so does each null field.
 */
package mapper

import app.numberscale.ComparisonOperator
import app.numberscale.NumberScaleEntity
import app.numberscale.ScaleUnit
import fr.melrovik.melrovikApi.frontOffice.models.ENumberScaleType
import fr.melrovik.melrovikApi.frontOffice.models.NumberScaleDto

object NumberScaleMapper {

    /**
     * For example, value 2000.0 divided by 1000.0 gives 2.0, and bounds of 1000.0 and 3000.0
     * become 1.0 and 3.0.
     */
    fun NumberScaleDto?.divide(divider: Double) = this?.run {
        NumberScaleDto(
            type,
            value?.div(divider),
            betweenMin?.div(divider),
            betweenMax?.div(divider)
        )
    }

    fun NumberScaleDto?.multiply(multiplier: Int) = this?.run {
        NumberScaleDto(
            type,
            value?.times(multiplier),
            betweenMin?.times(multiplier),
            betweenMax?.times(multiplier)
        )
    }

    /**
     * Single-value types carry only value, and Between carries only the two bounds. Any other type
     * maps to null, so callers must handle a missing constraint.
     */
    fun NumberScaleDto.toUnitConstraint(
        unit: ScaleUnit
    ): NumberScaleEntity? = when (type) {
        ENumberScaleType.Equal -> NumberScaleEntity(
            type = ComparisonOperator.Equal,
            value = value,
            unit = unit
        )

        ENumberScaleType.LessThan -> NumberScaleEntity(
            type = ComparisonOperator.LessThan,
            value = value,
            unit = unit
        )

        ENumberScaleType.GreaterThan -> NumberScaleEntity(
            type = ComparisonOperator.GreaterThan,
            value = value,
            unit = unit
        )

        ENumberScaleType.Between -> NumberScaleEntity(
            type = ComparisonOperator.Between,
            betweenMin = betweenMin,
            betweenMax = betweenMax,
            unit = unit
        )

        else -> null
    }
}
