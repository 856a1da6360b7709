package claims.documents

/**
 * Where the claim documents screen was opened from: the claim's dashboard or the declaration flow.
 */
enum class ClaimDocumentUploadType {
    Dashboard,
    Declaration,
}
