/*
 * Holds the driver details form state. Each field carries its own text or date state, while
 * canContinue and isLoading default to false until the screen sets them.
 */
package app.claims.driverinfo

import app.domain.DateFlagState
import app.domain.TextFlagField
import app.domain.TextFlagState
import app.domain.TextInfoState
import app.domain.TextIssueState
import app.domain.TextNoticeState

data class CDDriverPersonInfoViewState(
  val isInjured: Boolean,
  val firstName: TextIssueState,
  val lastName: TextInfoState,
  val phoneNumber: TextFlagState,
  val email: TextNoticeState,
  val drivingLicenseNumber: TextFlagField,
  val drivingLicenseDate: DateFlagState,
  val canContinue: Boolean = false,
  val isLoading: Boolean = false,
)
