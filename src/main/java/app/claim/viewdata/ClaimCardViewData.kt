/*
 * Display values for one claim card; updatedDate, title, situationIcon, step and contract may be
 * null.
 */
package app.claim.viewdata

import app.claims.viewdata.ClaimStepViewData
import java.util.Date

data class ClaimCardViewData(
  val claimId: String,
  val backgroundColor: Int,
  val warning: Boolean,
  val isEnded: Boolean,
  val updatedDate: Date?,
  val title: Int?,
  val situation: Int,
  val situationIcon: Int?,
  val reference: String,
  val step: ClaimStepViewData?,
  val contract: ClaimContractViewData?
)
