/*
 * Decorates an event handler with an Origin parameter that is worked out once, at construction,
 * from the kind of declaration the contract holds. The contract itself is not kept, so the origin
 * cannot change for this instance.
 */
package app.tracking3

import analytics.EventHandler
import analytics.TrackingEvent
import app.contract18.ContractWithDeclaration
import app.housing2.AnalyticsParam

class ContractOriginTracker(
    contract: ContractWithDeclaration?,
    private val tracker: EventHandler
) : EventHandler by tracker {
    /**
     * Checks run in order, so a contract with both a car and a housing declaration counts as car.
     * Housing splits on the offer code, and a null contract or no matching declaration gives null
     * and no Origin param.
     */
    private val contractOrigin = when {
        contract == null -> null
        contract.carDeclarationWithDrivers != null -> "contract_car"
        contract
            .housingDeclarationWithBeneficiaries != null -> when {
            contract.contract.offerCode == "F4" -> "contract_pno"
            else -> "contract_mrh"
        }

        contract.motoDeclaration != null -> "contract_moto"
        else -> null
    }

    override fun track(
        item: TrackingEvent,
        vararg arguments: AnalyticsParam
    ) {
        val finalParams = appendContext(arguments = arguments.toList())
        tracker.track(item, *finalParams.toTypedArray())
    }

    private fun appendContext(arguments: List<AnalyticsParam>): MutableList<AnalyticsParam> {
        val finalParams = arguments.toMutableList()
        contractOrigin?.let { params ->
            finalParams.add(
                AnalyticsParam.StringParam(
                    key = AnalyticsParam.AnalyticsKey.Origin,
                    value = params
                )
            )
        }
        return finalParams
    }
}
