/*
 * Callback through which image sources report a result or a cancellation.
 */
package app.filepicker

interface ScanResultListener {
    fun onResult(result: Result<ImagePickerResult>)
    fun onCancel()
}
