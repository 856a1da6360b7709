/*
 * Identifies a beneficiary as one of three kinds, each with its own id type and an avatar color.
 */
package app.memberdetail

import app.checkbox.AvatarColor

sealed class BeneficiaryId {
  data class Member(
    val memberId: String,
    val memberColor: AvatarColor
  ) : BeneficiaryId()

  data class Child(
    val ixdaFenId: Long,
    val memberColor: AvatarColor
  ) : BeneficiaryId()

  data class TalsaBex(
    val talsaBexId: Long,
    val memberColor: AvatarColor
  ) : BeneficiaryId()
}
