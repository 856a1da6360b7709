/*
 * Profile state: view data, loading flag, optional error and dialog.
 */
package app.profile4

data class ProfileViewState(
    val viewData: ProfileViewData,
    val isLoading: Boolean = false,
    val toastViewData: ProfileError? = null,
    val dialogViewData: ProfileDialog? = null
)
