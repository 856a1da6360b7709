/*
 * Describes a numeric filter as one of four comparisons against a scale unit; every bound is
 * nullable.
 */
package app.filter

/**
 * Each subclass overrides unit and also passes it to this constructor, so unit gives the same
 * value whether read as the subclass or as ValueFilter.
 */
sealed class ValueFilter(open val unit: ScaleUnit) {

    data class LessThan(val value: Double?, override val unit: ScaleUnit): ValueFilter(unit)
    data class GreaterThan(val value: Double?, override val unit: ScaleUnit): ValueFilter(unit)
    data class Between(val min: Double?, val max: Double?, override val unit: ScaleUnit): ValueFilter(unit)
    data class Equal(val value: Double?, override val unit: ScaleUnit): ValueFilter(unit)

}
