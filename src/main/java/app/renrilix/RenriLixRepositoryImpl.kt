/*
 * Serves RenriLix filter data from the local step provider and quotes from the remote source.
 * Local reads pass straight through. observeQuotes first builds the filter declaration locally,
 * then sends it to requestNewEstimate.
 */
package app.renrilix

import io.reactivex.rxjava3.core.Single
import app.renrilix.steps.RenriLixStepProvider
import app.quote3.RenriLixDeclaration
import car.quote.remote.RenriLixRemoteDataSource
import car.quote.storage.RenriLixStorages
import fr.melrovik.app.views.bradaRo.tabs.feed.quote.renriLix.steps.RenriLixStep
import offer.context.OfferContext
import quote.status.Storage

class RenriLixRepositoryImpl(
    private val local: RenriLixStepProvider,
    private val remote: RenriLixRemoteDataSource
) : RenriLixRepository {

    override fun getFilterState(): RenriLixStorages = local.featureStorages()

    override fun getRenriLixData(filterSteps: List<RenriLixStep>?): RenriLixDeclaration {
        return local.buildFilter(filterSteps)
    }

    override fun observeQuotes(filterSteps: List<RenriLixStep>?): Single<Result<OfferContext>> {
        val filter = local.buildFilter(filterSteps)
        // Only successes are wrapped in Result.success; a remote error is not caught here, so it
        // reaches subscribers as a Single error.
        return remote.requestNewEstimate(filter).map { offerContext ->
            Result.success(offerContext)
        }
    }

    override fun getStepFlow(step: RenriLixStep): Storage {
        return local.resolve(step)
    }
}
