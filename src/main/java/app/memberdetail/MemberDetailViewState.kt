/*
 * Detail screen state; by default it is not loading, has no error and holds no data.
 */
package app.memberdetail

data class MemberDetailViewState(
  val isLoading: Boolean = false,
  val hasError: Boolean = false,
  val memberDetailViewData: MemberDetailViewData? = null,
  val canDeleteMember: Boolean = false
)
