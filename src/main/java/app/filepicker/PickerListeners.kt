package app.filepicker

/**
 * What a listener does on cancel when it has nothing of its own to do: the cancel reaches its
 * onResult as a failure with ImagePickerError.Cancelled, as the pickers report it.
 */
object PickerListeners {
    fun cancel(listener: ScanResultListener) {
        listener.onResult(Result.failure(ImagePickerError.Cancelled))
    }
}
