/*
 * Implements FileDataListener with a callback that ignores every file data value, including null.
 */
package app.filedata

import app.files.listener.FileDataListener
import app.wallet.documentupload.UserFileData

class FileDataHandler : FileDataListener {

    override fun onFileData(fileData: UserFileData?) {
    }

}
