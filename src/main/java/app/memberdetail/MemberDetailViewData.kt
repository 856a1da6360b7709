/*
 * Display data for a member's detail screen; only the beneficiary-list mapping sets memberId.
 */
package app.memberdetail

import app.checkbox.AvatarColor

data class MemberDetailViewData(
  val memberId: String? = null,
  val fullName: String,
  val avatarColor: AvatarColor,
  val birthInfo: String,
  val roles: List<MemberRole>
)
