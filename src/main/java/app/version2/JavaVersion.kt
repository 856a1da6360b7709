package app.version2

class JavaVersion(val major: String, val minor: Int) {

    companion object JavaVersionParser {

        private val DEFAULT = JavaVersion(major = "1.6.0", minor = 0)

        /**
         * Splits the raw version at '-' or '_' into a major part and a numeric minor part.
         * Falls back to [DEFAULT] when the minor part cannot be parsed.
         */
        fun parse(rawVersion: String): JavaVersion {
            return try {
                val list = rawVersion.split('-', '_')
                // Only exactly two parts are parsed: "1.8.0_292" gives major "1.8.0", minor 292,
                // while "11.0.2" keeps the whole string with minor -1.
                if (list.size == 2) {
                    val (major, minor) = list
                    JavaVersion(major, minor.toInt())
                } else {
                    JavaVersion(rawVersion, -1)
                }
            } catch (t: Throwable) {
                DEFAULT
            }
        }
    }
}
