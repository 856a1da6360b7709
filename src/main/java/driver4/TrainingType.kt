package driver4

import quote.adq.AdqType

/**
 * Enum [TrainingType] represents the possible training type to reach.
 * The key is the representation in the API.
 */
enum class TrainingType(private val key: String) {
    /**
     * The early learning license.
     */
    EarlyLearning("EARLY_LEARNING"),

    /**
     * The driving supervised by the accompanied driver.
     */
    Supervised("SUPERVISED"),

    /**
     * The level corresponding to professional practice.
     */
    Professional("PROFESSIONAL"),

    /**
     * Unknown, unparsable, unavailable type.
     */
    Unknow("");

    /**
     * This key is the value exchanged with the API.
     */
    fun getKey(): String = key

    /**
     * Unknow has no AdqType counterpart, so it maps to null.
     */
    fun toLevel(): AdqType? {
        return when (this) {
            EarlyLearning -> AdqType.EarlyLearning
            Supervised -> AdqType.Supervised
            Professional -> AdqType.Professional
            else -> null
        }
    }

    companion object {

        /**
         * Null or unmatched levels fall back to Unknow, so the result is never null.
         */
        fun fromLevel(value: AdqType?): TrainingType {
            return when (value) {
                AdqType.EarlyLearning -> EarlyLearning
                AdqType.Supervised -> Supervised
                AdqType.Professional -> Professional
                else -> Unknow
            }
        }

        /**
         * Convert string value, to key of [TrainingType].
         *
         * @param value The key as string.
         * @return The new enum value of [TrainingType], [Unknow] if unknow.
         */
        fun fromKey(value: String?): TrainingType {
            // The match is exact and case-sensitive. For example, "SUPERVISED" gives Supervised,
            // while "supervised" or null gives Unknow.
            return entries.firstOrNull { it.getKey() == value } ?: Unknow
        }
    }

}
