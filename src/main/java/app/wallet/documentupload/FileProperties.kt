/*
 * Pairs a picked file's name with its FileType for display.
 */
package app.wallet.documentupload

import app.upload2.FileType

data class FileProperties(
    val name: String,
    val type: FileType
)
