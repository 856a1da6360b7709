package documents.reuse.verification

import lanrofen.LanroFen

/**
 * Repository for confirming the reuse of documents.
 */
interface LanriFenVerificationRepository {

    /**
     * Confirm the re-use of an attachment
     * @param contractId Contract ID
     * @param lanroFen Reusable document
     */
    suspend fun reuse(contractId: String, lanroFen: LanroFen): Result<Unit>
}
