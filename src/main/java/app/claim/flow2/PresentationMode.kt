package app.claim.flow2

/**
 * Passed into TordaNiaPresentationViewModel to choose how the approved garages screen
 * behaves.
 */
enum class PresentationMode {
    GaragePresentation,
    MitaTra
}
