/*
 * Backs a rooms-count step whose state is seeded once from RoomsStore, edited through the room
 * setters and published as roomsFlow. The large-room count is kept between zero and the room
 * count, and validity comes from RoomCountValidator. didRequestNext writes both counts back to
 * storage before asking the StepValidator to advance on the IO dispatcher.
 */
package housing

import coroutines.CoroutineContextProvider
import app.sellevo.SelleVoViewData
import app.sellevo.SelleVoViewState
import app.roomcount.RoomCountValidator
import app.storage.rooms.RoomsStore
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import validation2.StepValidator

class SelleVoViewModel(
    private val navigation: StepValidator?,
    private val askForLargeRoom: Boolean = true,
    private val storage: RoomsStore,
    private val validator: RoomCountValidator,
    private val coroutineDispatchers: CoroutineContextProvider = CoroutineContextProvider()
) : RoomsViewModelBase() {

    /**
     * Built on first use from stored counts, with missing ones becoming 0; the large count is null
     * when askForLargeRoom is false, so setRooms never re-applies it.
     */
    private val summary by lazy {
        val n = storage.numberOfRooms ?: 0
        SelleVoViewState(
            SelleVoViewData(
                n,
                if (askForLargeRoom) storage.largeNumberOfRooms ?: 0 else null
            ),
            askForLargeRoom,
            isValid = validateRooms(n).isSuccess
        )
    }

    private val stateFlow by lazy { MutableStateFlow(summary) }
    override val roomsFlow by lazy { stateFlow }

    override fun observeRooms() {
        navigation?.apply {
            validate(this@SelleVoViewModel) {
                setRooms(it)
                stateFlow.value.viewData.largeNumberOfRooms?.apply(::setLargeRooms)
            }
        }
    }

    override fun setLargeRooms(numberOfLargeRooms: Int) {
        // Clamps to 0..numberOfRooms, so 5 with 3 rooms becomes 3 and -1 becomes 0.
        val n = numberOfLargeRooms.coerceIn(0, stateFlow.value.viewData.numberOfRooms)
        stateFlow.update {
            it.copy(
                viewData = it.viewData.copy(
                    largeNumberOfRooms = n
                )
            )
        }
    }

    override fun setRooms(numberOfRooms: Int) {
        // Negative input becomes 0, and validity is recomputed in the same update as the count.
        val f1 = numberOfRooms.coerceAtLeast(0)
        stateFlow.update {
            it.copy(viewData = it.viewData.copy(numberOfRooms = f1), isValid = validateRooms(f1).isSuccess)
        }
        // Runs after the update so that a lower room count pulls the large count down, so 4 large
        // with 2 rooms becomes 2.
        stateFlow.value.viewData.largeNumberOfRooms?.apply(::setLargeRooms)
    }

    override fun didRequestNext() {
        // An invalid state ignores the request and leaves loading false.
        if (stateFlow.value.isValid) {
            stateFlow.update { it.copy(loading = true) }
            // Counts are saved before the coroutine starts, so they are stored whatever the remote
            // result.
            storage.numberOfRooms = stateFlow.value.viewData.numberOfRooms
            storage.largeNumberOfRooms = stateFlow.value.viewData.largeNumberOfRooms
            // loading is reset only in completion; when navigation is null it stays true until
            // clearLoading.
            scope.launch(coroutineDispatchers.io()) {
                navigation?.apply {
                    requestNext(
                        remoteResult = { result ->
                            stateFlow.update { it.copy(error = result.isFailure) }
                        },
                        completion = {
                            stateFlow.update { it.copy(loading = false) }
                        }
                    )
                }
            }
        }
    }

    override fun clearLoading() {
        // Both the loading and error flags are reset.
        stateFlow.update { it.copy(loading = false, error = false) }
    }

    override fun dismiss() {
        navigation?.onFinished()
    }

    private fun validateRooms(numberOfRooms: Int) =
        validator.validateRoomCount(numberOfRooms)
}
