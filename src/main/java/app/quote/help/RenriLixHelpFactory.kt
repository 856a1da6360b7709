/*
 * Builds the help screen for a vehicle step by checking the step and then reusing the
 * license-plate step screen from RenriLixStepFactory.
 */
package app.quote.help

import evdelor.RenriLixStepFactory
import android.content.Context
import analytics.EventHandler
import androidx.fragment.app.Fragment
import app.steps4.VehicleStep
import app.zalsalix.AlveNexView
import fr.melrovik.app.views.bradaRo.tabs.feed.quote.renriLix.steps.RenriLixStep

class RenriLixHelpFactory(private val context: Context) {

    fun createHelpScreen(
        step: VehicleStep,
        navigation: AlveNexView?,
        tracker: EventHandler?
    ): Fragment? {
        // Only Inspection, ManualVehicle and Registration pass; any other step makes error throw
        // IllegalStateException.
        when (step) {
            VehicleStep.Inspection -> Unit
            is VehicleStep.ManualVehicle -> Unit
            VehicleStep.Registration -> Unit
            else -> error("$step has no help")
        }
        // All three accepted steps get the same LicensePlate screen; the step is not used after
        // the check.
        val carStep = RenriLixStep.LicensePlate()
        return RenriLixStepFactory(context).createStep(carStep, navigation, tracker)
    }
}
