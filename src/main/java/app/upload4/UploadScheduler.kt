/*
 * Lets callers request a background file upload without knowing how it is run.
 */
package app.upload4

interface UploadScheduler {
    fun scheduleUpload()
}
