package app.callback

/** Allows to request results */
interface ResultRequester {

    /** Trigger the loading of results and return them via [onResult] */
    suspend fun loadResults(onResult: (Result<Unit>) -> Unit)
}
