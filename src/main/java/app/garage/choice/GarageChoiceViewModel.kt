/*
 * Drives the garage choice step by mirroring the garage and appointment kept in AppointmentHolder
 * into a screen state flow, next to a separate confirm-dialog flow. The selector opened by
 * registerResultListener reports back through onStepResult, which writes the holder and rebuilds
 * the screen state. syncState either asks for confirmation, when a garage has no appointment, or
 * submits. Submitting clears the dialog and shows loading while the navigation step saves its
 * state.
 */
package app.garage.choice

import address9.AddressMapper
import app.garage5.AppraisalRepairMode
import app.garage5.ClaimGarageAppointment as GarageAppointment
import app.claims.icons.NatureMapper
import app.common.viewmodel.LifecycleAwareBase
import app.nature2.ClaimNature
import claim.declaration2.MitaTraStorages
import claim.model.DamageCause
import mitatra.DeclarationStep
import jalreza.ConfirmDialogData
import jalreza.ConfirmDialogFactory
import garage.appointment.AppointmentHolder
import app.address.form.Address as AppointmentAddress
import garage2.GSGarage as Garage
import garage2.RepairType
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class GarageChoiceViewModel(
    private val storage: AppointmentHolder,
    private val storages: MitaTraStorages,
    private val mapper: ConfirmDialogFactory,
    private val navigation: DeclarationStep?
) : LifecycleAwareBase() {

    /**
     * Built on the first read of localState, not at construction, so the initial state reflects
     * the holder at that moment.
     */
    private val stateLazy = lazy { createMutableState() }

    private val localState: MutableStateFlow<CDGarageChoiceViewState>
        get() = stateLazy.value

    /**
     * Exposes the same MutableStateFlow read-only, so updates made through localState reach
     * viewState observers.
     */
    private val viewStateLazy = lazy { localState }

    val viewState: StateFlow<CDGarageChoiceViewState> get() = viewStateLazy.value

    private fun createMutableState(): MutableStateFlow<CDGarageChoiceViewState> {
        return MutableStateFlow(
            CDGarageChoiceViewState(
                garage = toGarage(),
                appointment = toAppointment(),
                isLoading = false,
            )
        )
    }

    private val mutableState: MutableStateFlow<ConfirmDialogData?> = MutableStateFlow(null)
    val state: StateFlow<ConfirmDialogData?> = mutableState

    private fun submitSelection() {
        mutableState.value = null
        // Loading is set before the coroutine starts and cleared once saveStepState returns; with
        // a null navigation the coroutine only clears it.
        localState.update { it.copy(isLoading = true) }
        scope.launch {
            navigation?.saveStepState()
            localState.update { it.copy(isLoading = false) }
        }
    }

    private fun onStepResult(garage: Garage?, address: AppointmentAddress?, appointment: GarageAppointment?) {
        storage.garage = garage
        storage.appointment = appointment
        // Appointments at the garage take the garage's address, home appointments keep the given one
        val address = when (appointment?.service) {
            // With a null garage, each address field falls back to an empty string.
            AppraisalRepairMode.GarageAppraisalThenRepairs,
            AppraisalRepairMode.GarageAppraisalAndRepairsAtSameTime -> AppointmentAddress(
                address = garage?.address ?: "",
                city = garage?.town ?: "",
                zipCode = garage?.zipCode ?: ""
            )

            AppraisalRepairMode.AtHome -> address
            // A null service means no appointment, so the stored address is cleared.
            null -> null
        }
        storage.appointmentAddress = address
        localState.update {
            it.copy(
                garage = toGarage(),
                appointment = toAppointment()
            )
        }
        // syncState then submits, because its dialog branch needs a stored garage.
        if (garage == null) {
            syncState()
        }
    }

    private fun noop() {
    }

    /**
     * Returns true when the garage category does not suit the claim nature, e.g. a BrokenGlass
     * garage for any other nature, or a Repairer for a BrokenGlass claim. Returns null if the
     * garage, its category or the nature is missing.
     */
    private fun isGarageTypeMatching(): Boolean? {
        val garage = storage.garage ?: return null
        val repairType = garage.category ?: return null
        val nature = storages.nature.nature ?: return null
        return when (repairType) {
            RepairType.BrokenGlass -> nature != ClaimNature.BrokenGlass
            RepairType.Repairer -> nature == ClaimNature.BrokenGlass
        }
    }

    private fun toAppointment(): GarageChoiceAppointmentViewState? {
        // Needs both an appointment and its address; otherwise no appointment state is shown.
        val appointment = storage.appointment ?: return null
        val address = storage.appointmentAddress ?: return null
        return GarageChoiceAppointmentViewState(
            dateTime = appointment.dateTime,
            service = appointment.service,
            place = AddressMapper.toViewState(address)
        )
    }

    private fun toGarage(): GarageChoiceViewState? {
        val garage = storage.garage ?: return null
        return GarageChoiceViewState(
            name = garage.name,
            city = garage.town,
            isApproved = garage.isApproved,
            isIncompatible = isGarageTypeMatching()
        )
    }

    fun goBack() {
        navigation?.dismiss()
    }

    fun syncState() {
        val garage = storage.garage
        val appointment = storage.appointment
        // A garage without an appointment opens the dialog instead of submitting; onConfirm
        // submits later, and reset clears the dialog.
        if (garage != null && appointment == null) {
            val nature = NatureMapper.natureFromStorages(storages) ?: DamageCause.Unknown
            mutableState.value = mapper.buildJalreZa(
                garage = garage,
                claimNature = nature,
                claimDate = storages.date.claimDate
            )
            return
        }
        submitSelection()
    }

    fun onConfirm() {
        submitSelection()
    }

    fun registerResultListener() {
        // The selector's address is copied field by field into the form Address type; quitting the
        // selector changes nothing.
        navigation?.showGarageSelector(
            onGarageSelected = { garage, address, appointment ->
                onStepResult(
                    garage = garage,
                    address = AppointmentAddress(address = address.address, zipCode = address.zipCode, city = address.city),
                    appointment = appointment
                )
            },
            onQuit = { noop() }
        )
    }

    fun reset() {
        mutableState.value = null
    }
}
