package featureflags

object DocumentUploadConfig {
    /**
     * A whole Long count of Mo, read anew on every access.
     */
    val maxFileSizeMo: Long
        get() = c7.a_2.a(I6.a_2.a)
            .o("document_upload_max_file_size_mo")

    val isDocumentScanEnabled: Boolean
        get() = c7.a_2.a(I6.a_2.a)
            .k("use_document_scan")
}
