/*
 * Builds the car claims screen Fragment. It checks the storage type, turns the optional moto
 * storage into counts through DisasterCountMapper, and passes both to VelreNoFactory with a check
 * rule, a calculator and a mapper.
 */
package app.disaster6

import analytics.EventHandler
import app.disaster.car.DisasterCarDataHolder
import app.disaster7.DisasterCarCalculator
import calvarel.VelreNoFactory
import app.eltavan.model.DisasterCarContext
import app.quote.rules.DisasterCheckRule
import disaster3.DisasterView
import insurance.moto.claims.MotoClaimsMapper
import quote.status.Storage
import search2.SearchNavigator
import androidx.fragment.app.Fragment

object DisasterFactory {

    fun create(
        storage: Storage,
        motoDisasterStorage: Storage?,
        navigation: SearchNavigator?,
        tracker: EventHandler?
    ): Fragment {
        // The storage must be a DisasterCarDataHolder; any other type throws instead of building
        // the screen.
        val disasterStorage = storage as? DisasterCarDataHolder
            ?: throw IllegalStateException("Attempt to cast an incompatible storage")
        // A moto storage that is null or not a DisasterView gives a null context.
        val context = DisasterCountMapper.map(motoDisasterStorage = motoDisasterStorage as? DisasterView)
        return VelreNoFactory.createScreen(
            storage = disasterStorage,
            navigation = navigation,
            validator = DisasterCheckRule(),
            exclusionResolver = DisasterCarCalculator(DisasterCarContext(context)),
            viewDataMapper = MotoClaimsMapper(),
            tracker = tracker
        )
    }
}
