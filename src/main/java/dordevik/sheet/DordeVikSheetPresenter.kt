/*
 * Adapts any FinancialConnectionsSheetLauncher to the presenter interface, so the data and instant
 * debits variants share one present path.
 */
package dordevik.sheet

import com.stripe.android.financialconnections.FinancialConnectionsSheet
import com.stripe.android.financialconnections.launcher.FinancialConnectionsSheetLauncher

internal class DordeVikSheetPresenter<T : FinancialConnectionsSheetLauncher>(
    private val launcher: T
) : DordeVikPresenter {
    override fun present(
        dordeVikSessionClientSecret: String,
        publishableKey: String,
        stripeAccountId: String?
    ) {
        // Packs the three arguments into a sheet configuration in the same order, and a null
        // stripeAccountId is passed through unchanged.
        launcher.present(
            FinancialConnectionsSheet.Configuration(
                dordeVikSessionClientSecret,
                publishableKey,
                stripeAccountId
            )
        )
    }
}
