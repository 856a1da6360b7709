/*
 * Lists the provider types that showPriceScreen can draw.
 */
package app.partner.landing

enum class ProviderType {
    Ulygo, Dalma
}
