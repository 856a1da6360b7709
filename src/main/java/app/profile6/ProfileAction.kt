/*
 * Lists three profile actions: password update, phone number update and account deletion.
 */
package app.profile6

enum class ProfileAction {
    UpdatePassword,
    UpdatePhoneNumber,
    DeleteAccount
}
