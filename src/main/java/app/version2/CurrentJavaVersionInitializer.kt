/*
 * Reads the java.version system property and parses it into a JavaVersion.
 */
package app.version2

internal object CurrentJavaVersionInitializer : () -> JavaVersion {

    override fun invoke(): JavaVersion {
        val property = System.getProperty("java.version")
        return JavaVersion.parse(property)
    }
}
