/*
 * Keys for trace arguments, each paired with a lowercase string value.
 */
package app.loading.trace

enum class DiagnosticKey(val value: String) {
    BuildType("build_type"),
    BuildFlavor("build_flavor"),
    Error("error"),;
}
