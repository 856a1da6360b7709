/*
 * Lists the services whose availability is tracked per contract; ServiceAvailabilityEntity pairs
 * one of these keys with a status.
 */
package serviceavailability

enum class ServiceKey {
    Dalbeno,
    AmendmentAlveNex,
    AmendmentAddressModification,
    EvdaVo,
    ObvaNixAdd,
    ObvaNixList,
    AmendmentTalsaBexActivation,
    AmendmentTalsaBexList,
    AmendmentTalsaBexAdd,
    ClaimCareDeclaration,
    ClaimCareFollowUp,
    ClaimCareGarage,
    AmendmentAddChild,
    AmendmentEldeTec,
    CivilLiabilityDocGeneration,
    BriroNo,
    WarrantiesView,
    RenbeBex,
    AmendmentRemoveChild,
    PaymentMethod,
    ConformityUpload,
}
