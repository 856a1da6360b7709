/*
 * Holds an address form with a product address and a billing address, and exposes it through a
 * StateFlow. Edits from publishAddress are debounced 500 ms once subscribe has run. They are then
 * stored and checked with the AddressComparator to enable the next button. City picks from a
 * navigation search are routed by FieldType and published like edits, and confirm saves the form
 * to the repository.
 */
package app.address2

import addressview.SAddressViewState as AddressViewState
import addressview.SAddressViewStateModel as AddressViewStateModel
import app.address.Address2
import app.address.AddressForm
import app.address.model.CityItem
import app.address.match.AddressComparator
import app.enable.EnableState
import app.helpers.addTo
import app.search5.SearchViewCallbacks
import app.subscription.search2.SearchViewContext
import app.tree.TreeItem
import fr.melrovik.patronum.edit_text.PatronumEditText
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.PublishSubject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import subscription.moto.repository.SubscriptionMotoRepositoryContract
import java.util.concurrent.TimeUnit

/**
 * The private state is the source of truth; every change goes through setState, which also pushes
 * a copy to uiState.
 */
data class SAddressViewModel(
    private val navigation: SearchViewCallbacks?,
    private val repository: SubscriptionMotoRepositoryContract,
    private val validator: AddressComparator,
) : AddressViewModelBase() {

    private var state: AddressViewState = AddressViewState()
    private val addressSubject = PublishSubject.create<AddressForm>()
    private var disposable: Disposable? = null
    private val uiState: MutableStateFlow<AddressViewState> = MutableStateFlow(state)

    init {
        val current = repository.address
        // Billing counts as editable when street, complement, key or country is non-empty, or
        // sameAsBilling is set; a billing with only a street gives true.
        val addressEditable = AddressForm::billing.get(current).let {
            sequenceOf(
                Address2::street,
                Address2::complement,
                Address2::key,
                Address2::country,
            ).any { prop -> prop(it).isNullOrEmpty().not() }
        } || current.sameAsBilling

        setState(
            AddressViewState(
                state = AddressViewState.AddressViewStep.Setup,
                model = AddressViewStateModel(
                    dataView = current,
                    billingAddressEditable = addressEditable,
                ),
                nextButtonState = EnableState.Disable,
            )
        )
        // Recomputes the next button from the loaded form while keeping the Setup step.
        refreshState(AddressViewState.AddressViewStep.Setup)
    }

    private fun refreshState(state: AddressViewState.AddressViewStep = AddressViewState.AddressViewStep.Normal) {
        val form = this.state.model.dataView
        // With no form the button is disabled, and the step argument is dropped in favour of the
        // default Normal.
        if (form == null) {
            emitState(enable = false)
        } else {
            val productComplete = validator.isComplete(form.product)
            // With sameAsBilling false and billing not editable this gives true, so only the
            // product address decides.
            val billingComplete = if(!form.sameAsBilling && !this.state.model.billingAddressEditable)
                true
            else
                validator.isComplete(form.billing)

            emitState(productComplete && billingComplete, state)
        }
    }

    private fun onCitySelected(fieldType: FieldType, item: TreeItem<*>) {
        applyCity(item, fieldType)
    }

    private fun emitState(
        enable: Boolean,
        state: AddressViewState.AddressViewStep = AddressViewState.AddressViewStep.Normal,
    ) {
        setState(
            this.state.copy(
                state = state,
                nextButtonState = if (enable) EnableState.Enable else EnableState.Disable
            )
        )
    }

    private fun subscribeToAddress() {
        if (disposable == null || disposable!!.isDisposed)
            addressSubject
                .doOnNext {
                    onAddressChangedEditable(it)
                }
                .debounce(500, TimeUnit.MILLISECONDS, Schedulers.io())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    onAddressLoaded(it)
                }.also {
                    // Kept in the inherited disposables and in the field, so unsubscribe can
                    // dispose this one alone.
                    it.addTo(disposables)
                }.let {
                    disposable = it
                }
    }

    private fun onAddressChangedEditable(it: AddressForm) {
        emitState(false, AddressViewState.AddressViewStep.Editable)
    }

    private fun onAddressLoaded(address: AddressForm) {
        setState(
            state.copy(
                state = AddressViewState.AddressViewStep.Normal,
                model = state.model.copy(dataView = address)
            )
        )
        refreshState()
    }

    private fun disposeSubscription() {
        disposable?.dispose()
        disposable = null
    }

    private fun setState(state: AddressViewState) {
        this.state = state
        val form = state.model.dataView
        // The published value gets copies of the form and its product and billing addresses, not
        // the objects held in this.state.
        val form2 = form?.copy(product = form.product.copy(), billing = form.billing.copy())

        uiState.update {
            this.state.copy(model = this.state.model.copy(dataView = form2))
        }
    }

    /**
     * The city pick goes through publishAddress like a typed edit, so it is debounced before it
     * reaches the state.
     */
    private fun applyBillingCity(city: CityItem) {
        state.model.dataView?.copy()?.apply {
            billing?.city = city.name
            billing?.postalCode = city.postalCode
        }.also {
            it?.let { publishAddress(it) }
        }
    }

    private fun applyProductCity(city: CityItem) {
        state.model.dataView?.copy()?.apply {
            product?.city = city.name
            product?.postalCode = city.postalCode
        }.also {
            it?.let { publishAddress(it) }
        }
    }

    private fun applyCity(element: TreeItem<*>, type: FieldType) {
        (element as? CityItem)?.also {
            when (type) {
                FieldType.Billing -> applyBillingCity(it)
                FieldType.Product -> applyProductCity(it)
            }
        }
    }

    /**
     * Changes only the step; the form and button state stay as they are.
     */
    override fun setSetupState() = setState(state.copy(state = AddressViewState.AddressViewStep.Setup))

    override fun openFieldEditor(
        address: Address2,
        view: PatronumEditText,
        fieldType: FieldType,
    ) {
        // The listener carries fieldType, so the picked city lands in the address matching the
        // field that was opened.
        repository.setItemClickListener { city: TreeItem<*> ->
            onCitySelected(fieldType, city)
        }
        // A missing key searches with an empty string; without navigation no search starts.
        navigation?.startSearch(
            address.key ?: "",
            repository,
            SearchViewContext(
                view.fieldTitle,
                view.inputTypeText,
                view.hint,
                view.text,
            )
        )
    }

    override fun publishAddress(query: AddressForm) = addressSubject.onNext(query)

    override fun setEditable(editable: Boolean) {
        // Publishes a disabled state first; refreshState below sets the real button state for the
        // new flag.
        emitState(enable = false)
        setState(
            state.copy(
                state = AddressViewState.AddressViewStep.Normal,
                model = state.model.copy(billingAddressEditable = editable)
            )
        )
        refreshState()
    }

    override fun subscribe() = subscribeToAddress()

    override fun getUiState(): StateFlow<AddressViewState> = uiState

    override fun unsubscribe() {
        disposeSubscription()
    }

    override fun confirm() {
        with(state) {
            model.dataView?.also {
                if(!model.billingAddressEditable && !it.sameAsBilling){
                    // A billing neither editable nor same-as-billing is stored empty, matching
                    // refreshState, which skips checking it.
                    repository.address = it.copy(billing = Address2())
                }else{
                    repository.address = it
                }
                navigation?.reset()
            }
        }
    }

    /**
     * Selects which address of the form a picked city is written to.
     */
    enum class FieldType {
        Product,
        Billing
    }
}
