package app.userkey

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject

// State machine of the user's rights
class UserKeyHolder {

    /**
     * Transitions: Rightless to Anonymous through activateAnonymous; Rightless or Anonymous to
     * FirstLeo through markAsOldUser; FirstLeo back to Rightless through resetToRightless.
     * Anonymous leaves only through markAsOldUser.
     */
    sealed class UserState {
        data class Rightless(val userKey: String) : UserState()
        data class Anonymous(val userKey: String) : UserState()
        /**
         * Holds the previous anonymous key; null when entered from Rightless or after
         * clearOldUserKey.
         */
        data class FirstLeo(val oldUserKey: String?) : UserState()
    }

    // Every new state is also emitted to the state stream
    var state: UserState = UserState.Rightless("")
        set(value) {
            // The field is set before emitting, so a subscriber reading state during emission sees
            // the new value.
            field = value
            stateSubject.onNext(value)
        }

    /**
     * The initial Rightless value goes straight to the backing field without the setter, so it is
     * never emitted, and declaring this after state causes no problem.
     */
    private val stateSubject: BehaviorSubject<UserState> = BehaviorSubject.create()

    fun isAnonymous() = state is UserState.Anonymous

    fun getStates(): Observable<UserState> = stateSubject

    // Does nothing if not rightless
    fun activateAnonymous(forceUserKey: String?): UserState {
        when (val currentState = state) {
            is UserState.Rightless -> {
                // An explicit forceUserKey wins over the key held while rightless.
                state = UserState.Anonymous(forceUserKey ?: currentState.userKey)
            }

            is UserState.Anonymous -> {
                // Already anonymous
            }

            is UserState.FirstLeo -> {
                // Does nothing
            }
        }
        return this.state
    }

    // Does nothing if already FirstLeo
    fun markAsOldUser(): UserState {
        when (val currentState = state) {
            is UserState.Rightless -> {
                state = UserState.FirstLeo(null)
            }

            is UserState.Anonymous -> {
                // Carries the anonymous key over so it survives the switch to FirstLeo.
                state = UserState.FirstLeo(currentState.userKey)
            }
            is UserState.FirstLeo -> {
                // Already here
            }
        }
        return this.state
    }

    // Does nothing if not FirstLeo
    fun resetToRightless(): UserState {
        when (state) {
            is UserState.Rightless -> {
                // Already reset
            }

            is UserState.Anonymous -> {
                // Can't be reset if anonymous
            }

            is UserState.FirstLeo -> {
                state = UserState.Rightless("")
            }
        }
        return this.state
    }

    // Does nothing if not FirstLeo
    fun clearOldUserKey(): UserState {
        when (state) {
            is UserState.Rightless -> {
                // Does nothing
            }

            is UserState.Anonymous -> {
                // Does nothing
            }

            is UserState.FirstLeo -> {
                state = UserState.FirstLeo(null)
            }
        }
        return this.state
    }
}
