/*
 * Writes the chosen owner type, or null on skip, into the type storage. It then asks the
 * declaration step to save its state, raising the loading flag while that runs.
 */
package accident.goodowner

import app.common.viewmodel.LifecycleAwareBase
import mitatra.DeclarationStep
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import owner.domain.OwnerHolder

/**
 * The ViewModel for the Declaration Accident Owner Type screen.
 */
class GoodOwnerTypeViewModel(
    private val navigation: DeclarationStep?,
    private val storage: MutableTypeStorage,
    private val ownerStorage: OwnerHolder
) : LifecycleAwareBase() {

    private val currentState: MutableStateFlow<GoodOwnerTypeViewState> by lazy {
        MutableStateFlow(
            GoodOwnerTypeViewState(
                typeList = Visibility.entries,
                isLoading = false
            )
        )
    }

    val viewState: StateFlow<GoodOwnerTypeViewState> by lazy { currentState }

    fun selectType(type: Visibility) {
        storage.setValue(type)
        requestNext()
    }

    fun skip() {
        storage.setValue(null)
        requestNext()
    }

    private fun requestNext() {
        // Any answer except Private, including a skip (null), clears the owner holder, so owner
        // details are kept only for a private owner.
        if (storage.value != Visibility.Private) {
            ownerStorage.value = null
        }
        // isLoading stays true until saveStepState returns. When navigation is null, the flag is
        // reset at once inside the coroutine.
        currentState.update { it.copy(isLoading = true) }
        scope.launch {
            navigation?.saveStepState()
            currentState.update { it.copy(isLoading = false) }
        }
    }

}
