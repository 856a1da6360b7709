/*
 * Picker entry that pairs a claim reason with its label and test id, whose toString uses a fixed
 * prefix rather than the class name.
 */
package insurance.termination

import app.insurance.termination.ClaimReason
import app.picker3.PickerItem

data class TerminationPickerValue(
  val value: ClaimReason,
  override val label: String,
  override val testId: String
) : PickerItem {

  override fun toString(): String =
    "CQRagInsuranceTerminationPickerValue(value=$value, label=$label, testId=$testId)"
}
