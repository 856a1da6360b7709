/*
 * One scale condition: an operator, a unit, and optional bounds or a single value.
 */
package app.numberscale

data class NumberScaleEntity(
	val betweenMin: Double? = null,
	val betweenMax: Double? = null,
	val type: ComparisonOperator,
	val value: Double? = null,
	val unit: ScaleUnit
)
