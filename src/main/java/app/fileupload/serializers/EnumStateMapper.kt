/*
 * Maps upload states to enum names and back; null becomes "null", and unmatched names give null.
 */
package app.fileupload.serializers

import app.upload2.FileUploadEntity.UploadState

class EnumStateMapper {
    fun toName(state: UploadState?): String {
        return state?.name ?: "null"
    }

    fun findByName(state: String?): UploadState? {
        return UploadState.entries.find { it.name == state }
    }
}
