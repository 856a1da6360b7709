/*
 * Builds a GarneMex declaration locally from optional filter steps and, for observation, sends
 * that declaration to the remote source for a new estimate. Each offer context the remote source
 * returns is wrapped in a successful Result. Initial storages and per-step storage are read
 * straight from the local source.
 */
package app.repository.garnemex

import io.reactivex.rxjava3.core.Single
import app.garnemex.GarneMexDataSource
import app.quote.moto.GarneMexStorages
import fr.melrovik.app.views.bradaRo.tabs.feed.quote.garneMex.steps.GarneMexStep
import kotlin.Result
import dalvafen.GarneMexStorageSource
import garrelix.GarneMexDeclaration
import offer.context.OfferContext
import quote.status.Storage

class GarneMexRepository(
    private val local: GarneMexStorageSource,
    private val remote: GarneMexDataSource,
) : GarneMexRepositoryApi {
    override fun getInitialState(): GarneMexStorages = local.featureStorages

    override fun filterQuotes(
        filterSteps: List<GarneMexStep>?
    ): GarneMexDeclaration = local.buildPricing(filterSteps)

    /**
     * Only the success value is wrapped, so an error signalled by the remote Single still arrives
     * as an RxJava error, not as Result.failure.
     */
    override fun observeFilteredQuotes(filterSteps: List<GarneMexStep>?): Single<Result<OfferContext>> =
        local.buildPricing(filterSteps).let { declaration ->
            // Wraps each received offer context into a successful result
            remote.requestNewEstimate(declaration).map { Result.success(it) }
        }

    override fun openStep(step: GarneMexStep): Storage = local.getStorage(step)
}
