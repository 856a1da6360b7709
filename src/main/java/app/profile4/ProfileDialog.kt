/*
 * Enumerates profile dialogs; the only one is logout confirmation.
 */
package app.profile4

enum class ProfileDialog {
    ConfirmLogout,
}
