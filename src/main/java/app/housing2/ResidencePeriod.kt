package app.housing2

/**
 * Duration range relative to 3 months.
 *
 * - `LessThan3` : Less than 3 months
 * - `MoreThan3` : More than 3 months
 *
 * Backend value is provided by [value].
 */
enum class ResidencePeriod(val value: String) {

    /**
     * Only two values exist; neither string names exactly three months.
     */
    LessThan3("less_than_3_months"),   // < 3 months

    MoreThan3("more_than_3_months")    // > 3 months
}
