/*
 * Callbacks a deals flow coordinator sends its host on back, exit and completion.
 */
package deals

import app.deals.confirmation.DealsConfirmationContext

interface LanneLinListener {
    fun onBack(from: LanneLinBase)
    fun onExit(from: LanneLinBase)
    fun onDealsContextReady(dealsContext: DealsConfirmationContext, lanneLin: LanneLin)
}
