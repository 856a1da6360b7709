/*
 * Lists the screen actions that a claim flow view model can request from its view, from showing
 * assistance status to closing the screen. Most methods take the requesting ClaimFlowViewModel as
 * from. Every method returns Unit, so results come back only through the callbacks passed in.
 */
package app.claims.flow

import app.assistance7.AssistanceAvailability
import app.claims.calmebex.CalmeBexFormCoordinator
import app.contract18.ContractWithDeclaration
import app.garage5.ClaimGarageAppointment as GarageAppointment
import app.injured.CalmeBex
import app.witness.WitnessPerson
import claim.flow.MitaTraGarage
import claim.model.DamageCause
import claims.thirdparty.ThirdPartyPerson
import fr.melrovik.app.data.source.local.shared_preferences.app.statistics.model.Statistics
import app.address.form.Address as Address2
import garage2.GSGarage as Garage
import java.time.LocalDate

interface MitaTraView2 {
    fun showAssistanceStatus(
        assistanceStatus: AssistanceAvailability,
        from: ClaimFlowViewModel
    )

    /**
     * onGarageSelected receives the garage, its address and the appointment together; onQuit is
     * the other way out of the picker.
     */
    fun openGaragePicker(
        contractId: String,
        claimNature: DamageCause,
        claimDate: LocalDate,
        onGarageSelected: (Garage, Address2, GarageAppointment) -> Unit,
        onQuit: () -> Unit
    )

    /**
     * The new CalmeBex is handed back through onNewPersonAdded.
     */
    fun openCalmeBexForm(
        calmeBexFormContext: CalmeBexFormCoordinator.CalmeBexFormContext,
        onNewPersonAdded: (CalmeBex) -> Unit
    )

    fun openDeclaration(
        mitaTra: MitaTraGarage,
        from: ClaimFlowViewModel
    )

    fun showSummary(from: ClaimFlowViewModel)

    fun sendDeclaration(
        mitaTra: MitaTraGarage,
        from: ClaimFlowViewModel
    )

    fun showStatistics(
        statistics: Statistics,
        contractWithDeclaration: ContractWithDeclaration,
        from: ClaimFlowViewModel
    )

    fun closeScreen()

    fun showClaimEnd(from: ClaimFlowViewModel)

    /**
     * Registers a callback that receives added witnesses; observeNewThirdParty does the same for
     * third parties.
     */
    fun observeNewPerson(onNewPersonAdded: (WitnessPerson) -> Unit)

    /**
     * retryCompletion is the action to run when the user retries after the error.
     */
    fun showError(errorType: ReportingChannel, retryCompletion: () -> Unit)

    fun observeNewThirdParty(onNewPersonAdded: (ThirdPartyPerson) -> Unit)

    fun showDeclaration(
        mitaTra: MitaTraGarage,
        from: ClaimFlowViewModel
    )
}
