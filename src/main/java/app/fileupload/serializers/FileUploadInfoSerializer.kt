/*
 * Adapts FileUploadInfo to SerializedValue with its generated kotlinx serializer.
 */
package app.fileupload.serializers

import app.serial.SerializedValue
import fr.melrovik.database.business.fileUpload.entity.FileUploadInfo

class FileUploadInfoSerializer : SerializedValue<FileUploadInfo>(FileUploadInfo.serializer())
