/*
 * Two document kinds, upload or contract, each carrying its lowercase string value.
 */
package app.housing2

enum class DocumentKind(val value: String) {
    Upload("upload"),
    Contract("contract")
}
