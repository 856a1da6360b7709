/*
 * One role row on the detail screen, with its type, optional contract id and label.
 */
package app.memberdetail

data class MemberRole(
  val roleType: RoleType,
  val contractId: String?,
  val contractLabel: String,
  val showInvitation: Boolean = false,
)
