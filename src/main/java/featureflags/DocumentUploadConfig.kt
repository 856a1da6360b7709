/*
 * Reads document upload settings from Remote Config on each access: a file size limit and a
 * document scanning switch.
 */
package featureflags
import com.google.firebase.Firebase
import com.google.firebase.remoteconfig.remoteConfig

object DocumentUploadConfig {
    /**
     * getLong yields 0 when the key is missing.
     */
    val maxFileSizeMo: Long
        get() = Firebase.remoteConfig
            .getLong("document_upload_max_file_size_mo")

    val isDocumentScanEnabled: Boolean
        get() = Firebase.remoteConfig
            .getBoolean("use_document_scan")
}
