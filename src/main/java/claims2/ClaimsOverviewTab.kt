/*
 * Lists the three tabs of the claims overview, in declaration order.
 */
package claims2

enum class ClaimsOverviewTab {
    Claims,
    Assistance,
    Garages,
}
