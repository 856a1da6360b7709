/*
 * Holds the profile screen state: user data, a loading flag and an optional toast result.
 */
package app.profile6

data class ProfileDetailViewState(
    val viewData: UserInfo,
    val isLoading: Boolean = false,
    val toastViewData: ProfileUpdateResult? = null
)
