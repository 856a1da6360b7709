/*
 * Maps each PresentationMode to its PresentationScreen; the when has no else branch, so any new
 * mode needs a branch here.
 */
package garage.presentation

import app.claim.flow2.PresentationMode

object GaragePresentationMapper {
    fun toPresentationScreen(mode: PresentationMode): PresentationScreen =
        when (mode) {
            PresentationMode.MitaTra -> PresentationScreen.MitaTra
            PresentationMode.GaragePresentation -> PresentationScreen.GaragesPresentation
        }
}
