/*
 * Supported countries; CountryDetector falls back to France when nothing matches.
 */
package region

enum class Country {
    France,
    Spain
}
