/*
 * Starts background reads of the image paths held by contract proofs, using a file reader from
 * WalletServiceFactory, and logs each outcome. Each downloadDocuments call builds its own Rx chain
 * on the io scheduler and adds it to one shared CompositeDisposable.
 */
package app.contract.usecase

import app.contract8.ContractProofEntity
import app.helpers.addTo
import app.logging.Logger
import app.wallet.di.WalletServiceFactory
import io.reactivex.rxjava3.schedulers.Schedulers
import file.read.LocalFileReader
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable

class DocumentDownloader {
    private val compositeDisposable = CompositeDisposable()
    private val documentApi: LocalFileReader = WalletServiceFactory().createFileReader()

    fun downloadDocuments(contractProofs: List<ContractProofEntity>) {
        // Proofs with a null imagePath are dropped, so three proofs with one null path log a count
        // of 2.
        val urlPaths = contractProofs.mapNotNull { it.imagePath }
        Logger.logInfo(TAG, "Download Documents for paths (${urlPaths.size}) : $urlPaths")
        // buffer(5) groups paths into lists of five, which the next step flattens back, so paths
        // still reach flatMap one at a time.
        Observable.just(urlPaths)
            .flatMapIterable { paths: List<String> -> paths }
            .buffer(5)
            .flatMapIterable { paths: List<String> -> paths }
            .flatMap { path: String ->
                // Failures are wrapped so one failed document does not end the stream
                documentApi.readFile(path)
                    .map { Result.success(it) }
                    .onErrorReturn { Result.failure(it) }
            }
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .doOnError { t -> Logger.logThrowable(TAG, t) }
            .doOnNext { Logger.logDebug(TAG, "Next Buffered Document: $it") }
            .subscribe()
            .addTo(compositeDisposable)
    }

    companion object {
        private val TAG: String = DocumentDownloader::class.java.simpleName
    }
}
