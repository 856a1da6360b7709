/*
 * Form header data: display name plus icon resource, per-theme icon URLs and tinting flag.
 */
package app.formheader

import strings.DisplayName

data class FormHeaderInformation(
    val displayName: DisplayName,
    val shouldShowIcon: Boolean,
    val iconResource: Int,
    val lightThemeIconUrl: String?,
    val darkThemeIconUrl: String?,
    val iconRequiresTinting: Boolean
)
