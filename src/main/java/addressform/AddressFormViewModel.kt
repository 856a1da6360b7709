/*
 * Drives an address form whose UI state lives in the abstract formState. Field edits rebuild that
 * state through the mapper, and a search started by searchAddress reports a picked prediction back
 * through onSearchResult. Subclasses supply the state holder, the search call and the loading
 * flag. buildResidence turns a complete form into an address value.
 */
package addressform

import analytics.EventHandler
import app.address.form.Address as Address2
import app.address.form.AddressField
import app.address.form.AddressFormContext
import app.address.form.AddressFormMapper
import app.address.form.AddressFormViewData
import app.address.form.AddressPrediction
import coroutines.CoroutineContextProvider
import app.common.viewmodel.LifecycleAwareBase
import app.housing2.AnalyticsParam.IntParam
import app.housing2.AnalyticsParam.AnalyticsKey.InputLength
import app.housing2.AnalyticsParam.AnalyticsKey.RequestCount
import app.housing2.AnalyticsParam.AnalyticsKey.Type
import app.housing2.AnalyticsParam.StringParam
import app.subscription.search2.SearchViewContext
import app.tree.TreeItem as Listable
import app.tree.TreeView
import data.address.AddressSearchFactory
import data.address.SearchProperties
import kotlinx.coroutines.launch

abstract class AddressFormViewModel(
	private val addressFormContext: AddressFormContext,
	private val repository: AddressSearchFactory,
	private val addressMapper: AddressFormMapper,
	private val coroutineContextProvider: CoroutineContextProvider,
	private val tracker: EventHandler
) : LifecycleAwareBase() {
	companion object {
		private val TAG3 = AddressFormViewModel::class.java.simpleName
	}

	/**
	 * Callback handed to each search session; anything that is not an AddressPrediction is
	 * ignored. The mapping and setLoading(false) run in a launched coroutine, so the tracking
	 * event below may be sent before formState changes.
	 */
	private fun onSearchResult(listable: Listable<*>, searchProperties: SearchProperties) {
		(listable as? AddressPrediction ?: return).apply {
			scope.launch {
				formState = when (this@apply) {
					is AddressPrediction.SearchResultPrediction -> addressMapper.mapPrediction(this@apply)
					is AddressPrediction.FreeTextPrediction -> addressMapper.mapFreeText(this@apply)
				}
				setLoading(false)
			}
			// Tracking is skipped when the context has no click event; the type is vendor-api for
			// a search result and manual for free text.
			addressFormContext.choiceTrackerClick?.let { event ->
				val type = when (this@apply) {
					is AddressPrediction.SearchResultPrediction -> "vendor-api"
					is AddressPrediction.FreeTextPrediction -> "manual"
				}
				tracker.track(
					event,
					IntParam(InputLength, searchProperties.inputLength),
					IntParam(RequestCount, searchProperties.requestCount),
					StringParam(Type, type)
				)
			}
		}
	}

	abstract var formState: AddressFormViewData

	abstract fun performSearch(
		data: String,
		searchRepo: TreeView,
		searchViewContext: SearchViewContext
	)

	abstract fun setLoading(isLoading: Boolean)

	/**
	 * Rebuilds the whole state from the current values, swapping in newValue only for the matching
	 * field; address is always taken from the current state. For example, calling it with ZipCode
	 * keeps additional and city as they are.
	 */
	fun updateField(newValue: String, inputField: AddressField) =
		with(formState) {
			formState = addressMapper.mapFields(
				address = address.value,
				additional = if (inputField == AddressField.Additional) newValue else additional.value,
				zipCode = if (inputField == AddressField.ZipCode) newValue else zipCode.value,
				city = if (inputField == AddressField.City) newValue else city.value
			)
		}

	/**
	 * Each call opens a new search session bound to onSearchResult.
	 */
	fun searchAddress(searchViewContext: SearchViewContext) = performSearch(
		data = searchViewContext.text,
		searchRepo = repository.createSearchSession(::onSearchResult, coroutineContextProvider),
		searchViewContext = searchViewContext
	)

	/**
	 * Returns null unless address, zipCode and city all have values; additional may stay null.
	 */
	protected fun buildResidence(sResidenceViewState: AddressFormViewData): Address2? = sResidenceViewState.run {
		Address2(
			address = address.value ?: return null,
			zipCode = zipCode.value ?: return null,
			city = city.value ?: return null,
			additional = additional.value
		)
	}
}
