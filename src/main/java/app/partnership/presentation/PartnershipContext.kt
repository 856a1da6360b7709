/*
 * Lists the partners for which presentation data can be built.
 */
package app.partnership.presentation

enum class PartnershipContext {
    CaRool,
    Certimat,
    LibertyRider
}
