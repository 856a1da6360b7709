/*
 * Builds a presenter for either the data sheet or the instant debits sheet, falling back to
 * DordeVikUnavailablePresenter when the availability check fails. Both factories follow the same
 * order: the check runs first, and the provider is called only if it passes, so the default
 * launcher is built only after the sheet class has been found. The provider and the check are both
 * parameters with defaults, so callers can substitute either one.
 */
package dordevik.sheet

import androidx.appcompat.app.AppCompatActivity
import com.stripe.android.financialconnections.FinancialConnectionsSheetResult
import com.stripe.android.financialconnections.launcher.FinancialConnectionsSheetForDataLauncher
import com.stripe.android.financialconnections.launcher.FinancialConnectionsSheetForInstantDebitsLauncher
import com.stripe.android.financialconnections.launcher.FinancialConnectionsSheetInstantDebitsResult

internal interface DordeVikPresenter {
    fun present(
        dordeVikSessionClientSecret: String,
        publishableKey: String,
        stripeAccountId: String?
    )

    companion object {
        internal fun createDataSheet(
            activity: AppCompatActivity,
            onComplete: (FinancialConnectionsSheetResult) -> Unit,
            provider: () -> DordeVikPresenter = {
                DordeVikSheetPresenter(
                    FinancialConnectionsSheetForDataLauncher(activity, onComplete)
                )
            },
            isDordeVikAvailable: DordeVikAvailability =
                DordeVikAvailabilityCheck
        ): DordeVikPresenter {
            // The provider is lazy, so when the check fails no launcher is created and onComplete
            // is not handed to any launcher.
            return if (isDordeVikAvailable()) {
                provider()
            } else {
                DordeVikUnavailablePresenter()
            }
        }

        // Makes the same decision as createDataSheet, but the default launcher reports
        // FinancialConnectionsSheetInstantDebitsResult values to onComplete.
        internal fun createInstantDebitsSheet(
            activity: AppCompatActivity,
            onComplete: (FinancialConnectionsSheetInstantDebitsResult) -> Unit,
            provider: () -> DordeVikPresenter = {
                DordeVikSheetPresenter(
                    FinancialConnectionsSheetForInstantDebitsLauncher(activity, onComplete)
                )
            },
            isDordeVikAvailable: DordeVikAvailability =
                DordeVikAvailabilityCheck
        ): DordeVikPresenter {
            return if (isDordeVikAvailable()) {
                provider()
            } else {
                DordeVikUnavailablePresenter()
            }
        }
    }
}
