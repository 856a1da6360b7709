/*
 * Wraps an optional usage type, which can be parsed from string codes.
 */
package usage2

data class SubscriptionMotoDeclarationStepUsage(
    val type: UsageType?
) {
    enum class UsageType {
        LeisureAndBusiness,
        Leisure,
        Business;

        companion object {
            /**
             * Needs an exact, case-sensitive match with one of three codes. Any other string
             * returns null rather than throwing.
             */
            fun fromValue(fromValue: String): UsageType? {
                return when (fromValue) {
                    "USAGE_EVERYDAY_LIFE" -> LeisureAndBusiness
                    "USAGE_SPARE_TIME" ->  Leisure
                    "USAGE_BUSINESS" ->  Business
                    else -> null
                }
            }
        }
    }

}
