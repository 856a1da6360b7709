/*
 * Backs a manual garage entry form whose first state is mapped from the context's address. Each
 * edit to the address or the garage name updates that field, its blank-field error and
 * canValidate. Submit builds a garage from the two fields plus the context's city and zip code and
 * fetches it in the background. On success it hands the garage to the listener; on failure it sets
 * hasError, which dismissError clears.
 */
package jQ

import app.garage.source.GarageSource
import app.garage.validation.GarageAddressValidator
import app.helpers.addTo
import app.injury.garage.GarageAddressItemFactory
import claims.garage.GSManualTalmeLinContext
import claims.garage.GSManualTalmeLinViewState
import garage2.GSGarage as Garage
import vallevia.TalmeLinListener
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import fr.melrovik.app.R

internal class DeclarationGarageViewModel(
    private val context: GSManualTalmeLinContext,
    private val navigation: TalmeLinListener,
    private val repository: GarageSource,
    private val validator: GarageAddressValidator,
    mapper: GarageAddressItemFactory
) : GarageViewModelBase() {

    /**
     * The mapper's result for context.address becomes the first value of the state flow.
     */
    private val garage: GSManualTalmeLinViewState =
        mapper.createAddressItem(context.address)

    private val mutableUiState = MutableStateFlow(garage)

    override val stateFlow: StateFlow<GSManualTalmeLinViewState> = mutableUiState

    // Same error message for any blank field.
    private fun missingValueError(value: String): Int? =
        if (validator.isNotBlank(value)) {
            null
        } else {
            R.string.claim_item_declaration_garage_missing_address_error
        }

    /**
     * canValidate is recomputed from the new address and the garage name already in state.
     * onAltValueChanged does the same with the roles swapped.
     */
    override fun onValueChanged(value: String) {
        mutableUiState.update {
            it.copy(
                address = value,
                addressError = missingValueError(value),
                canValidate = validator.isValidLocation(value, it.garageName, context.address)
            )
        }
    }

    override fun onAltValueChanged(value: String) {
        mutableUiState.update {
            it.copy(
                garageName = value,
                garageNameError = missingValueError(value),
                canValidate = validator.isValidLocation(it.address, value, context.address)
            )
        }
    }

    override fun submit() {
        // The call is ignored unless the latest edit left the form valid, so no fetch starts with
        // invalid fields.
        if (!stateFlow.value.canValidate) return

        mutableUiState.update { it.copy(isValidating = true) }

        // These fields are read after the isValidating update, which copy leaves unchanged.
        val hint = stateFlow.value.garageName
        val address = stateFlow.value.address

        val selectedGarage = Garage(
            address = address,
            name = hint,
            town = context.address.city,
            zipCode = context.address.zipCode,
            garageServices = null
        )

        // The fetch runs on the io scheduler and its callbacks run on the main thread. On
        // completion the listener gets the built garage and this view model. The error consumer
        // passed to subscribe keeps a failure from reaching RxJava's global handler, since
        // doOnError already updates the state. The subscription joins disposables.
        repository.fetchGarage(selectedGarage)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnError {
                // Ends validation and raises hasError, which stays set until dismissError is
                // called.
                mutableUiState.update { current ->
                    current.copy(
                        hasError = true,
                        isValidating = false
                    )
                }
            }
            .doOnComplete { navigation.onGarageSelected(selectedGarage, this) }
            .subscribe({}, {})
            .addTo(disposables)
    }

    override fun dismissError() {
        mutableUiState.update { it.copy(hasError = false) }
    }

    override fun goBack() {
        navigation.dismiss()
    }
}
