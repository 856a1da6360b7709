/*
 * Receives a load's Result and its Begin and End loading-state changes.
 */
package app.loading

interface ResultCallback<T : Any> {
    enum class LoadingState {
        Begin,
        End
    }

    fun onResult(result: Result<T>)

    fun onLoadingStateChanged(loadingState: LoadingState)
}
