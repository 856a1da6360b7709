/*
 * Kinds of comparison a number scale entry can express.
 */
package app.numberscale

enum class ComparisonOperator {
	LessThan,
	GreaterThan,
	Between,
	Equal
}
