/*
 * Loads appointment categories from the statistics source on the IO context, maps them into view
 * data and exposes the result as a StateFlow that starts in a loading state. Because stateIn uses
 * SharingStarted.Eagerly, the load starts at construction, not on first collection. A failure both
 * reports a generic error to the navigation callbacks and yields a failed result in the view data.
 * Selecting a type saves it and restarts the booking flow, while onCleared cancels the scope and
 * any load still running.
 */
package advisor.booking.typechoice

import app.booking.type2.AppointmentTypeInfo
import app.booking.type2.AppointmentTypeMapper
import app.booking.type2.TypeChoicesViewData
import app.booking2.BookingFlowCallbacks
import coroutines.CoroutineContextProvider
import app.documents.source.DocumentSourceAdapter
import app.statistics.categories.StatisticsCategorySource
import appointment2.AppointmentType
import appointment3.AppointmentError
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.withContext

class TypeChoiceViewModel(
    private val navigation: BookingFlowCallbacks?,
    val useCase: StatisticsCategorySource,
    private val repository: DocumentSourceAdapter,
    private val typeChoiceViewDataMapper: AppointmentTypeMapper = AppointmentTypeMapper(),
    coroutineContextProvider: CoroutineContextProvider = CoroutineContextProvider()
) : TypeChoiceContract {

    /**
     * Collection and the createUiState mapping run in this main-context scope, which lives until
     * onCleared cancels it.
     */
    private val coroutineScope: CoroutineScope = CoroutineScope(coroutineContextProvider.main())

    private val typesResultFlow: Flow<Result<List<AppointmentType>>> = flow {
        emit(
            withContext(coroutineScope.coroutineContext + coroutineContextProvider.io()) {
                useCase.getCategories()
            }
        )
    }

    override val availableTypes: StateFlow<TypeChoicesViewData> = typesResultFlow
        .map(this::createUiState)
        .stateIn(coroutineScope, SharingStarted.Eagerly, initialValue = TypeChoicesViewData(app.core.Result.loading()))

    override fun onCleared() {
       coroutineScope.cancel()
    }

    override fun onTypeSelected(baTypeChoiceViewData: AppointmentTypeInfo) {
        // The type is saved before navigation is asked to restart; with a null navigation the type
        // is still saved.
        repository.saveType(baTypeChoiceViewData.type)
        navigation?.restart()
    }

    private fun createUiState(result: Result<List<AppointmentType>>): TypeChoicesViewData {
        if (result.exceptionOrNull() != null) {
            navigation?.onError(AppointmentError.Generic)
        }
        // A Result holds exactly one of an exception or a value, so the !! runs only for a
        // success, where each type becomes an info through the mapper.
        val types = result.exceptionOrNull()?.let {
            app.core.Result.failure(it)
        } ?: app.core.Result.success(
            result.getOrNull()!!.map { typeChoiceViewDataMapper.infoFor(it) }
        )

        return TypeChoicesViewData(
            typeChoices = types
        )
    }
}
