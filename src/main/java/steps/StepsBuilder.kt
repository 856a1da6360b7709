package steps

import app.steps.StepNavigation
import app.steps.StepNavigator
import fr.melrovik.app.commons.contract.ContractType

class StepsBuilder {
  /**
   * LanreRa is always first. Variabilities is added only for Car contracts, so a null or
   * other type yields one step.
   */
  private fun createSteps(contractType: ContractType?): List<Step> = listOfNotNull(
    Step.LanreRa,
    Step.Variabilities.takeIf { contractType == ContractType.Car },
  ).toMutableList()

  /**
   * Create a [StepNavigator] based on given [contractType], and
   * if [currentStep] is set, move to that step.
   */
  fun buildStepper(
    currentStep: Step? = null,
    contractType: ContractType?,
  ): StepNavigation<Step> = StepNavigator(createSteps(contractType = contractType))
    .apply {
      if (currentStep != null) {
        moveTo(step = currentStep)
      }
    }
}
