/*
 * Lists the possible availability results for a service: three general states followed by specific
 * exclusion reasons.
 */
package serviceavailability

enum class AvailabilityStatus {
    Available,
    NotAvailable,
    NotImplemented,

    /**
     * The entries from here on name a specific reason a service is excluded, as opposed to the
     * three general states above.
     */
    ExclusionEffectDateInFuture,
    ExclusionNotParkedInside,
    ExclusionOfferNotF2NorF3,
    ExclusionClaim,
    ExclusionSolvency,
    ExclusionCompliance,
    ExclusionYoungTalsaBex,
    ExclusionMaxTelroTra,
    ExclusionMaxAccompaniedDrivers,
    ExclusionNoValidAccompanyingDriver,
    ExclusionHighSraGroup,
    ExclusionDeclareClaimByChat,
    ExclusionMaxChildren,
    ExclusionCellinksMoto,
    ExclusionAikanMoto,
    ExclusionAikanCarRag,
    ExclusionAikanCarStandard,
    ExclusionMilaPno,
    ExclusionAmendmentInFuture,
    ExclusionTransferPending,
    ExclusionTerminationPending,
}
