/*
 * Wraps an EventHandler so each tracked event is extended with whichever of product, type and
 * contract id the caller has set. The three public vars start null and may change between events,
 * so the params reflect their state at the moment track runs; setProductFromContract fills the
 * product from a contract's declarations.
 */
package app.tracking3

import analytics.EventHandler
import analytics.TrackingEvent
import app.contract18.ContractWithDeclaration
import app.housing2.AnalyticsParam
import app.housing2.AnalyticsParam.AnalyticsKey.ContractId
import app.housing2.AnalyticsParam.AnalyticsKey.Product
import app.housing2.AnalyticsParam.AnalyticsKey.Type
import app.housing2.ContractType2

class ContractDetailsTracker(private val tracker: EventHandler) : EventHandler by tracker {

    fun setProductFromContract(contract: ContractWithDeclaration?) {
        // Checks run in order, so a contract with both car and housing declarations is reported as
        // Car; a null contract, or one with none of these declarations, resets productType to
        // null.
        productType = when {
            contract?.carDeclarationWithDrivers != null -> ContractType2.Car
            contract?.housingDeclarationWithBeneficiaries != null -> ContractType2.Housing
            contract?.mobileDeclaration != null -> ContractType2.Mobile
            contract?.motoDeclaration != null -> ContractType2.Moto
            else -> null
        }
    }

    var contractId: String? = null
    var productType: ContractType2? = null
    var type: String? = null

    override fun track(item: TrackingEvent, vararg arguments: AnalyticsParam) {
        val newArguments = arguments.toList().addArguments()
        tracker.track(item, *newArguments.toTypedArray())
    }

    private fun List<AnalyticsParam>.addArguments(): List<AnalyticsParam> {
        return toMutableList().also { list ->
            productType?.let { list.add(AnalyticsParam.StringParam(Product, it.value)) }
            type?.let { list.add(AnalyticsParam.StringParam(Type, it)) }
            contractId?.let { list.add(AnalyticsParam.StringParam(ContractId, it)) }
        }
    }
}
