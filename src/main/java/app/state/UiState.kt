package app.state

/**
 * Sealed UI state: initial, cleared, or an update carrying data of type T.
 */
sealed class UiState<T> {
    class Initial<T> : UiState<T>()
    class Cleared<T> : UiState<T>()
    data class Update<T>(val data: T) : UiState<T>()
}
