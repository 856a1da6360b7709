/*
 * Groups the redirection choices shown together, in list order.
 */
package app.redirection

data class PSRedirectionChoicesViewData(
    val choices: List<PSRedirectionChoiceViewData>
)
