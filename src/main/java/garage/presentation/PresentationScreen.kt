package garage.presentation

/**
 * Which approved garages screen is shown, picked from the PresentationMode.
 */
enum class PresentationScreen {
    MitaTra,
    GaragesPresentation,
}
