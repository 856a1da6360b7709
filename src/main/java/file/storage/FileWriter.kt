package file.storage

import app.wallet.documentupload.UserFileData

/**
 * Abstraction for writing file data to storage.
 */
interface FileWriter {

    /**
     * Writes user file data to storage.
     *
     * @param fileData The file data to be stored
     */
    fun write(fileData: UserFileData?)
}
