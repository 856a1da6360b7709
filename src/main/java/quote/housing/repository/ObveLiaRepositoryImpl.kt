/*
 * Joins a local flow source with a remote data source. localState, buildQuery and describeStep
 * each call the flow source directly. fetchQuotes builds a declaration locally and sends it to the
 * remote source.
 */
package quote.housing.repository

import io.reactivex.rxjava3.core.Single
import app.housing.declaration.ObveLiaDeclaration
import fr.melrovik.app.views.bradaRo.tabs.feed.quote.obveLia.steps.ObveLiaStep
import housing.quote.flow.ObveLiaFlowSource
import offer.context.OfferContext
import quote.housing.ObveLiaStorages
import zenlanix.ObveLiaDataSource
import quote.status.Storage

class ObveLiaRepositoryImpl(
    private val local: ObveLiaFlowSource,
    private val remote: ObveLiaDataSource
) : ObveLiaRepository {

    override fun localState(): ObveLiaStorages {
        return local.featureStorages
    }

    override fun buildQuery(filterSteps: List<ObveLiaStep>?): ObveLiaDeclaration {
        return local.buildFlow(filterSteps)
    }

    override fun fetchQuotes(filterSteps: List<ObveLiaStep>?): Single<Result<OfferContext>> {
        val declaration: ObveLiaDeclaration = local.buildFlow(filterSteps)
        // Only a successful response reaches map and becomes Result.success. A failing remote
        // Single stays an error signal rather than turning into Result.failure.
        return remote.requestNewEstimate(declaration)
            .map(::wrapResult)
    }

    override fun describeStep(step: ObveLiaStep): Storage {
        return local.getFeatureForStep(step)
    }

    private fun wrapResult(offerContext: OfferContext): Result<OfferContext> {
        return Result.success(offerContext)
    }

}
