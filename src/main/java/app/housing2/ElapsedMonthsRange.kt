package app.housing2

/**
 * Range of elapsed time, in months.
 *
 * - `LessThan2`  : Less than 2 months
 * - `From2To3`   : Between 2 and 3 months
 * - `From3To5`   : Between 3 and 5 months
 * - `MoreThan5`  : More than 5 months
 *
 * Backend value is provided by [value].
 */
enum class ElapsedMonthsRange(val value: String) {

    /** Less than 2 months */
    LessThan2("less_than_2_months"),

    /** Between 2 and 3 months */
    From2To3("2_to_3_months"),

    /** Between 3 and 5 months */
    From3To5("3_to_5_months"),

    /** More than 5 months */
    MoreThan5("more_than_5_months")
}
