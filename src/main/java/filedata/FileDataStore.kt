/*
 * Forwards each received file data, even null, unchanged to the FileWriter.
 */
package filedata

import app.wallet.documentupload.UserFileData
import app.files.listener.FileDataListener
import file.storage.FileWriter

class FileDataStore(private val dataSource: FileWriter) : FileDataListener {

    override fun onFileData(fileData: UserFileData?) {
        dataSource.write(fileData)
    }
}
