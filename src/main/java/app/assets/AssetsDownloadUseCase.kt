/*
 * Downloads a fixed list of eight PDF documents one at a time through the DocumentRepository, and
 * stops at the first failure, which is reported to the tracker and returned as a failed Result.
 */
package app.assets

import app.analytics.GlobalTracker
import documents.DocumentRepository
import kotlinx.coroutines.rx3.awaitFirst

class AssetsDownloadUseCase(
    private val repository: DocumentRepository,
    private val tracker: GlobalTracker
) {

    suspend fun downloadAssetsSequentially(): Result<Unit> {
        val urls = listOf(
            "https://insurance.example/fr/documents/assistance/europ-assistance-auto-convention-1.pdf",
            "https://insurance.example/fr/documents/assistance/axa-assistance-auto-convention.pdf",
            "https://insurance.example/fr/documents/assistance/axa-assistance-elec-auto-convention.pdf",
            "https://insurance.example/fr/documents/assistance/mondial-assistance-car-convention.pdf",
            "https://insurance.example/fr/documents/assistance/mondial-assistance-moto-convention.pdf",
            "https://insurance.example/fr/documents/assistance/mondial-assistance-cyclo-convention.pdf",
            "https://insurance.example/fr/documents/assistance/europ-assistance-mrh-convention.pdf",
            "https://insurance.example/fr/documents/sinistre/constat-amiable-habitation.pdf"
        )

        // Each fetch is awaited before the next one starts, so if the third URL fails, URLs four
        // to eight are never requested.
        for (url in urls) {
            try {
                // awaitFirst suspends until the first emission and throws if the stream errors or
                // completes without emitting, which sends control to the catch.
                repository.fetchDocument(url).awaitFirst()
            } catch (exception: Throwable) {
                // Catching Throwable also catches coroutine cancellation, so a cancelled download
                // is tracked and returned as a failure.
                tracker.onError(exception)
                return Result.failure(exception)
            }
        }

        // Reached only when all eight fetches have emitted.
        return Result.success(Unit)
    }

}
