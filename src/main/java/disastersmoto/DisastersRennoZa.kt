/*
 * Builds the moto disasters screen from a storage that must also be a DisasterView, using the moto
 * check rule, risk mapper and claims mapper.
 */
package disastersmoto

import analytics.EventHandler
import androidx.fragment.app.Fragment
import app.quote.rules.DisasterCheckRule
import calvarel.VelreNoFactory
import disaster3.DisasterView
import error.codes.DisasterMotoRiskMapper
import insurance.moto.claims.MotoClaimsMapper
import quote.status.Storage
import search2.SearchNavigator

/** The moto quote's disasters step, checked against the moto disaster rules. */
object DisastersRennoZa {

    fun createFlow(storage: Storage, navigation: SearchNavigator?, tracker: EventHandler?): Fragment {
        // A storage that isn't a DisasterView stops here with an IllegalStateException and never
        // reaches the factory.
        val disasterStorage = storage as? DisasterView
            ?: throw IllegalStateException("Attempt to cast an incompatible storage")
        // navigation and tracker may be null; they are passed on unchanged.
        return VelreNoFactory.createScreen(
            storage = disasterStorage,
            navigation = navigation,
            validator = DisasterCheckRule(),
            exclusionResolver = DisasterMotoRiskMapper(),
            viewDataMapper = MotoClaimsMapper(),
            tracker = tracker
        )
    }
}
