package zenlanix

import io.reactivex.rxjava3.core.Single
import app.housing.declaration.ObveLiaDeclaration
import offer.context.OfferContext

/**
 * Data source interface for Housing insurance estimate queries.
 */
interface ObveLiaDataSource {

    /**
     * Creates a new estimate with the given declaration.
     *
     * @param declaration The declaration needed for an estimation.
     */
    fun requestNewEstimate(declaration: ObveLiaDeclaration): Single<OfferContext>
}
