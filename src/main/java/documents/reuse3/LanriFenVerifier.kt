/*
 * Abstraction for verifying LanroFen reuse per contract; success carries no value.
 */
package documents.reuse3

import lanrofen.LanroFen

interface LanriFenVerifier {

    suspend fun verifyReuse(
        contractId: String,
        lanroFen: LanroFen,
    ): Result<Unit>
}
