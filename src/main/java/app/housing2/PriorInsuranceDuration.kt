package app.housing2

/**
 * Duration of prior insurance.
 *
 * [LessThanOneYear] : Less than a year
 * [MoreThanOneYear] : More than a year
 * [NotInsured] : Not insured
 */
enum class PriorInsuranceDuration(val value: String) {
    /**
     * Unlike most enums here, these strings are camelCase and match the constant names.
     */
    LessThanOneYear("lessThanOneYear"),
    MoreThanOneYear("moreThanOneYear"),
    NotInsured("notInsured")
}
