package zenlanix

import I80.v_2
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
    fun requestNewEstimate(declaration: ObveLiaDeclaration): v_2<OfferContext>
}
