/*
 * Bundles three click callbacks, each taking an Int index, into one value.
 */
package app.claims.ui3

data class HomePageReassureEvents(
    val onClickSubscription: (index: Int) -> Unit,
    val onClickClaims: (index: Int) -> Unit,
    val onClickCustomerService: (index: Int) -> Unit,
)
