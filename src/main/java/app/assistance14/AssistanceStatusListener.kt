/*
 * Declares a DeclarationStep callback receiving the new AssistanceAvailability and the
 * BaseOnBoardingViewModel that passed it.
 */
package app.assistance14

import app.assistance7.AssistanceAvailability
import mitatra.DeclarationStep
import BO.BaseOnBoardingViewModel

interface AssistanceStatusListener: DeclarationStep {
    fun onAssistanceStatusChanged(assistanceStatus: AssistanceAvailability, from: BaseOnBoardingViewModel)
}
