/*
 * Shows an available-update dialog and records the moment it was shown in preferences under
 * "lastAvailabilityUpdateProposal". The dialog's first button opens the app store. The second
 * button writes the same timestamp again.
 */
package availabilityupdate

import android.content.Context
import app.dialog2.ButtonSpec
import app.di4.ErrorDialogs
import app.helpers.openAppStore
import java.time.Instant
import navigation3.NavigationController
import preferences.AppPreferences

class AvailabilityUpdateProposer(
    private val context: Context,
    private val sharedPreferences: AppPreferences,
    private val appDialog: ErrorDialogs
) {

    fun showProposal(
        navigationController: NavigationController
    ) {
        // Captured once, so both the immediate write and the second button's write store the show
        // time, not the click time.
        val epochMillis = Instant.now().toEpochMilli()
        sharedPreferences.putLong("lastAvailabilityUpdateProposal", epochMillis)
        val errorCase = ErrorDialogs.ErrorCase.AvailableUpdate(
            object : ButtonSpec.ButtonClickListener {
                override fun onClick() {
                    context.openAppStore()
                }
            },
            object : ButtonSpec.ButtonClickListener {
                override fun onClick() {
                    sharedPreferences.putLong(
                        "lastAvailabilityUpdateProposal",
                        epochMillis
                    )
                }
            }
        )
        appDialog.show(
            context = context,
            case = errorCase,
            navigationController = navigationController
        )
    }
}
