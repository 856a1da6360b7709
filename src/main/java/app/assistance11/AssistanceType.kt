/*
 * Names each assistance offer, grouped by product in the comments. AssistanceResolver returns some
 * of these entries for a product type.
 */
package app.assistance11

enum class AssistanceType {
    // car
    CarFentaRen,
    CarAxaAssistance0km,
    CarAxaAssistance50km,
    CarAxaElectricityAssistanceKm0,
    CarAxaElectricityAssistanceKm50,
    CarMondialAssistance0km,
    CarMondialAssistance50km,
    // housing
    HouseFentaRen,

    // moto
    MotoMondialAssistance,

    /**
     * Sits after the moto group with no group comment of its own.
     */
    CycloMondialAssistance
}
