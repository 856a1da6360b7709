/*
 * Turns an UploadPhoto upload request into an observable stream of upload states.
 */
package app.upload

import app.document.capture.UploadPhoto
import io.reactivex.rxjava3.core.Observable
import upload2.FileUploadState

interface FileUploadRepository {
    fun requestUpload(request: UploadPhoto): Observable<FileUploadState>
}
