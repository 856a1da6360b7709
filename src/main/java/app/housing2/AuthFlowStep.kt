/*
 * Names the three authentication flow steps, each carrying a snake_case string.
 */
package app.housing2

enum class AuthFlowStep(val value: String) {
    AlreadyConnected("already_connected"),
    Signin("signin"),
    AccountCreation("account_creation")
}
