/*
 * Builds a fragment for the acquisition-type step from a storage object, a string-resource context
 * and a tracker. The navigation gateway may be null and is passed on unchanged.
 */
package app.housing.storage

import acquisition.AcquisitionTypeSource
import acquisition.type.AcquisitionTypeContext
import analytics.EventHandler
import androidx.fragment.app.Fragment
import app.R
import app.acquisition3.AcquisitionTypeModel
import app.base.Gateway
import app.navigation.factory.NavigationFactory
import app.quatadex.SwapStep

internal object ObvaRoFactory {

  fun createFragment(
    storage: SwapStep,
    navigation: Gateway?,
    tracker: EventHandler
  ): Fragment {
    // Any storage that is not an AcquisitionTypeSource makes error throw an IllegalStateException
    // before a model is built.
    storage as? AcquisitionTypeSource
      ?: error("Attempt to cast an incompatible storage")
    val context = AcquisitionTypeContext(R.string.landing_our_purchase_package)
    val model = AcquisitionTypeModel(storage, context)
    // NavigationFactory receives the model, the tracker and the nullable gateway.
    return NavigationFactory.create(model, tracker, navigation)
  }

}
