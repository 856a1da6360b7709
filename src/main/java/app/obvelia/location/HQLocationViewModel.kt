/*
 * Drives the location screen by extending the shared address-form view model and keeping all
 * screen state in one MutableStateFlow. The inherited form logic reads and writes through
 * formState and setLoading. Submitting stores the built address, then starts the navigation's
 * searchDefaults call, whose callbacks set error and loading.
 */
package app.obvelia.location

import addressform.AddressFormViewModel
import analytics.EventHandler
import app.address.form.AddressFormContext
import app.address.form.AddressFormMapper
import app.address.form.AddressFormViewData
import app.subscription.search2.SearchViewContext
import app.tree.TreeView
import coroutines.CoroutineContextProvider
import data.address.AddressSearchFactory
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import search2.searchDefaults

class HQLocationViewModel(
    addressFormContext: AddressFormContext,
    addressFormRepository: AddressSearchFactory,
    addressMapper: AddressFormMapper,
    private val storage: LocationStorage,
    private val navigation: HQLocationNavigation?,
    private val coroutineContextProvider: CoroutineContextProvider = CoroutineContextProvider(),
    tracker: EventHandler
) : AddressFormViewModel(
    addressFormContext = addressFormContext,
    repository = addressFormRepository,
    addressMapper = addressMapper,
    coroutineContextProvider = coroutineContextProvider,
    tracker
) {
  /**
   * The form starts from whatever address storage currently holds, which may be null.
   */
  private val initialState = HQLocationViewState(addressFormViewData = addressMapper.mapAddress(storage.value))
  private val state = MutableStateFlow(initialState)
  val viewState: StateFlow<HQLocationViewState> = state

  override var formState: AddressFormViewData
    get() = state.value.addressFormViewData
    set(value) {
      // update retries its copy against the latest value, so concurrent loading or error changes
      // are kept.
      state.update { it.copy(addressFormViewData = value) }
    }

  override fun setLoading(isLoading: Boolean) {
    state.update { it.copy(isLoading = isLoading) }
  }

  fun didRequestNext() {
    // If the form cannot build an address, nothing is stored and no request starts.
    val address = buildResidence(state.value.addressFormViewData) ?: return
    storage.value = address
    // Loading turns on only when navigation exists, because with null navigation the launched
    // block does nothing and would never clear it.
    state.update { it.copy(isLoading = navigation != null) }

    scope.launch(coroutineContextProvider.launchContext()) {
      navigation?.searchDefaults(
          onResult = ::setLocationResult,
          onComplete = ::setLocationError
      )
    }
  }

  /**
   * A failed Result sets error, which shows the toast, and a success clears it.
   */
  private fun setLocationResult(result: Result<*>) {
    state.update { it.copy(error = result.isFailure ) }
  }

  /**
   * Clears only loading and leaves error as setLocationResult set it.
   */
  private fun setLocationError() {
    state.update { it.copy(isLoading = false) }
  }

  /**
   * Hands the search to navigation, using the text from searchViewContext, and does nothing when
   * navigation is null.
   */
  override fun performSearch(data: String, searchRepo: TreeView, searchViewContext: SearchViewContext) {
    navigation?.showSearch(
      data = searchViewContext.text,
      searchRepo = searchRepo,
      searchViewContext = searchViewContext
    )

  }

  /**
   * Resets error to false and leaves isLoading unchanged.
   */
  fun clearLoadingAndError() {
    state.update { it.copy(error = false) }
  }
}
