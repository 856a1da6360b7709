/*
 * A closed set of reassure screens that the home screen can select.
 */
package app.home2

sealed class ReassureScreen {
    data object ReassureClaims : ReassureScreen()
    data object ReassureCustomerService : ReassureScreen()
    data object ReassureSubscription : ReassureScreen()
}
