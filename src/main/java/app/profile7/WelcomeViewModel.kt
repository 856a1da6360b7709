/*
 * Computes the welcome state once, at construction, from the user's first name and the stored
 * effect date. onClose hands control to the navigation, and reset only clears the date flag.
 */
package app.profile7

import app.searchable.Searchable
import app.profile7.welcome.WelcomeRepository
import app.profile7.welcome.WelcomeState
import app.repository.UserRepository
import java.time.LocalDate
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

internal class WelcomeViewModel(
    profileRepository: UserRepository,
    private val repository: WelcomeRepository,
    private val navigation: Searchable,
) : BaseViewModel() {

    private val mutableState: MutableStateFlow<WelcomeState>

    override val state: StateFlow<WelcomeState>

    init {
        val user = profileRepository.getUser()

        // A null user or null first name yields an empty string.
        mutableState = MutableStateFlow(
            WelcomeState(
                user?.firstname.orEmpty(), isDateNotPast()
            )
        )
        state = mutableState
    }

    private fun isDateNotPast(): Boolean {
        // A missing effect date counts as past, giving false.
        val date = repository.getEffectDate() ?: return false
        // An effect date equal to today still gives true, since the check is >= against
        // LocalDate.now() in the default time zone.
        return (date >= LocalDate.now())
    }

    override fun onClose() {
        navigation.close()
    }

    override fun reset() {
        mutableState.update { currentState ->
            currentState.copy(
                isDateNotPast = false
            )
        }
    }

    companion object {

        private val TAG = WelcomeViewModel::class.java.simpleName
    }
}
