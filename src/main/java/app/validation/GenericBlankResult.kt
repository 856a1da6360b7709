/*
 * Package-level enum with the single outcome IsBlank, declared outside any validator object.
 */
package app.validation

@Suppress("ReturnUnprefixedEnum")
enum class GenericBlankResult {
    IsBlank
}
