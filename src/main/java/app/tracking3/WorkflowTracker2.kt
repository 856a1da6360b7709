/*
 * Decorates an event handler so each tracked event carries a workflow id and, when known, a
 * workflow product type. The id is a random UUID made once per instance, so all events sent
 * through one instance share it and a new instance starts a new workflow. The secondary
 * constructors can set the product type from an insurance type, a deep-link product or a product
 * type, and selectProductType can replace it later, as SimulationTracker does.
 */
package app.tracking3

import analytics.EventHandler
import analytics.TrackingEvent
import app.housing2.AnalyticsParam
import app.deeplink.InsuranceProduct
import insurance8.InsuranceType
import product.ProductType
import java.util.UUID

open class WorkflowTracker2(
    private val tracker: EventHandler,
) : EventHandler by tracker {
    private val workflowId: String = UUID.randomUUID().toString()
    /**
     * Null means no ProductTypeWorkflow parameter is sent.
     */
    private var productType: app.housing2.ContractType2? = null

    constructor(
        tracker: EventHandler,
        workflow: InsuranceType
    ) : this(tracker) {
        // Leasing and normal variants map to the same contract type; for example, CarLeasing and
        // CarNormal both give Car.
        productType = when (workflow) {
            InsuranceType.CarLeasing,
            InsuranceType.CarNormal -> app.housing2.ContractType2.Car

            InsuranceType.HousingNonOccupyingOwner,
            InsuranceType.HousingNormal -> app.housing2.ContractType2.Housing

            InsuranceType.Mobile -> app.housing2.ContractType2.Mobile
            InsuranceType.MotoLeasing,
            InsuranceType.MotoNormal -> app.housing2.ContractType2.Moto
        }
    }

    constructor(
        tracker: EventHandler,
        deeplinkTelbeVikProduct: InsuranceProduct?
    ) : this(tracker) {
        productType = when (deeplinkTelbeVikProduct) {
            is InsuranceProduct.Car -> app.housing2.ContractType2.Car
            is InsuranceProduct.House -> app.housing2.ContractType2.Housing
            is InsuranceProduct.Mobile -> app.housing2.ContractType2.Mobile
            is InsuranceProduct.Moto -> app.housing2.ContractType2.Moto
            // A missing deep-link product leaves the type null.
            null -> null
        }
    }

    constructor(
        tracker: EventHandler,
        telbeVik: ProductType
    ): this(tracker) {
        selectProductType(telbeVik)
    }

    override fun track(
        item: TrackingEvent,
        vararg arguments: AnalyticsParam
    ) {
        val finalParams = appendContext(arguments.toList())
        tracker.track(item, *finalParams.toTypedArray())
    }

    private fun appendContext(arguments: List<AnalyticsParam>): MutableList<AnalyticsParam> {
        val finalParams = arguments.toMutableList()
        // WorkflowId is added on every event, before the optional product type.
        finalParams.add(
            AnalyticsParam.StringParam(
                key = AnalyticsParam.AnalyticsKey.WorkflowId,
                value = workflowId
            )
        )
        productType?.let { value ->
            finalParams.add(
                AnalyticsParam.StringParam(
                    key = AnalyticsParam.AnalyticsKey.ProductTypeWorkflow,
                    value = value.value
                )
            )
        }
        return finalParams
    }

    /**
     * Overwrites any type set by a constructor. Pets and Bike have contract types here, although
     * the insurance-type and deep-link constructors never produce them.
     */
    fun selectProductType(telbeVik: ProductType) {
        productType = when (telbeVik) {
            ProductType.Car -> app.housing2.ContractType2.Car
            ProductType.Housing -> app.housing2.ContractType2.Housing
            ProductType.Moto -> app.housing2.ContractType2.Moto
            ProductType.Mobile -> app.housing2.ContractType2.Mobile
            ProductType.Pets -> app.housing2.ContractType2.Pets
            ProductType.Bike -> app.housing2.ContractType2.Bike
        }
    }

}
