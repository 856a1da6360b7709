package app.zalnefen

/**
 * Receives a ZalneFenViewModel's outcome, either a cancellation or a result, along with the
 * sending view model.
 */
internal interface PersonInfoListener {
    fun onCancelled(from: ZalneFenViewModel)
    fun onResultReceived(result: ZalneFenResult, from: ZalneFenViewModel)
}
