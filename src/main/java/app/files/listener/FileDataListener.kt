/*
 * Callback interface through which a `UserFileData` is delivered; the value may be null.
 */
package app.files.listener

import app.wallet.documentupload.UserFileData

interface FileDataListener {
    fun onFileData(fileData: UserFileData?)
}
