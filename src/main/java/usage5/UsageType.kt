/*
 * Lists the three usage kinds and maps the fixed string codes onto them.
 */
package usage5

enum class UsageType {
    LeisureAndBusiness,
    Leisure,
    Business;

    companion object {
        /**
         * Matching is exact and case-sensitive, so "USAGE_SPARE_TIME" gives Leisure, while any
         * other string, including an empty one, gives null.
         */
        fun fromValue(fromValue: String) =
            when (fromValue) {
                "USAGE_EVERYDAY_LIFE" -> LeisureAndBusiness
                "USAGE_SPARE_TIME" -> Leisure
                "USAGE_BUSINESS" -> Business
                else -> null
            }
    }
}
