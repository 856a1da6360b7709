package app.upload

import app.document.capture.UploadPhoto
import I80.p_2
import upload2.FileUploadState

interface FileUploadRepository {
    /**
     * Returns FileUploadState values that track the upload of one photo.
     */
    fun requestUpload(request: UploadPhoto): p_2<FileUploadState>
}
