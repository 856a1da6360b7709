/*
 * Wraps an EventHandler so every tracked event also carries the product workflow and the
 * assistance partner for an assistance flow. The secondary constructors work out both values once,
 * from either an assistance contract or a bare assistance type, through the companion's private
 * mappers; the primary constructor takes them directly. Only track is overridden. It copies the
 * caller's params, appends the two derived ones when they are non-null, and forwards everything to
 * the wrapped handler, while all other EventHandler members go straight to that handler through
 * delegation.
 */
package app.tracking3

import analytics.EventHandler
import analytics.TrackingEvent
import app.assistance11.AssistanceType
import app.assistance9.AssistanceDispatcherContext
import app.contract.proof.ContractTypes
import app.housing2.AnalyticsParam
import app.housing2.AnalyticsParam.AnalyticsKey.AssistancePartner
import app.housing2.AnalyticsParam.AnalyticsKey.ProductTypeWorkflow
import app.housing2.ContractType2
import assistance5.AssistanceEntity
import assistance5.AssistanceProvider.Axa
import assistance5.AssistanceProvider.FentaRen
import assistance5.AssistanceProvider.MondialAssistance
import assistance5.AssistanceProvider.Unknown
import fr.melrovik.app.commons.contract.ContractType
import fr.melrovik.app.commons.contract.ContractType.Car
import fr.melrovik.app.commons.contract.ContractType.Mobile
import fr.melrovik.app.commons.contract.ContractType.Motorbike
import fr.melrovik.app.commons.contract.ContractType.Mrh
import fr.melrovik.app.commons.contract.ContractType.Pno

class AssistanceTracker(
        private val tracker: EventHandler,
        productType: ContractType2?,
        assistancePartner: String? = null,
) : EventHandler by tracker {
    private var productType: ContractType2? = productType

    private var assistancePartner: String? = assistancePartner

    /**
     * Both when blocks branch on the same sealed context. A contract context takes the product
     * from the contract's converted type and the partner from its assistance entity's assister. A
     * type context takes both from the AssistanceType; for example,
     * CarAxaElectricityAssistanceKm50 gives Car and "axapartners".
     */
    constructor(context: AssistanceDispatcherContext, tracker: EventHandler) : this(
            tracker,
            when (context) {
                is AssistanceDispatcherContext.AssistanceDispatcherContractContext ->
                    getProductTypeForContract(ContractTypes.toContractType(context.assistance.contract))
                is AssistanceDispatcherContext.AssistanceDispatcherTypeContext -> getProductType(context.assistanceType)
            },
            when (context) {
                is AssistanceDispatcherContext.AssistanceDispatcherContractContext -> getPartnerName(context.assistance.assistance)
                is AssistanceDispatcherContext.AssistanceDispatcherTypeContext -> getPartnerNameForCoverage(context.assistanceType)
            },
    )

    /**
     * No partner is passed here, so events from this tracker carry only the product param, and
     * none at all when contractType is null.
     */
    constructor(contractType: ContractType?, tracker: EventHandler) : this(tracker, getProductTypeForContract(contractType))

    override fun track(item: TrackingEvent, vararg arguments: AnalyticsParam) {
        // The caller's params come first and the derived ones are appended after them; keys are
        // not deduplicated, so a caller-supplied product or partner param is sent alongside the
        // derived one.
        val newArguments = arguments.toList().addProductAndPartner()
        tracker.track(item, *newArguments.toTypedArray())
    }

    private fun List<AnalyticsParam>.addProductAndPartner(): List<AnalyticsParam> {
        return toMutableList().also { list ->
            productType?.let { list.add(AnalyticsParam.StringParam(ProductTypeWorkflow, it.value)) }
            assistancePartner?.let { list.add(AnalyticsParam.StringParam(AssistancePartner, it)) }
        }
    }

    companion object AssistanceMapper {
        private fun getPartnerName(assistance: AssistanceEntity): String {
            return when (assistance.assister) {
                FentaRen -> "fentaren"
                Axa -> "axapartners"
                MondialAssistance -> "mondialassistance"
                Unknown -> ""
            }
        }

        private fun getPartnerNameForCoverage(type: AssistanceType): String {
            return when (type) {
                AssistanceType.CarFentaRen, AssistanceType.HouseFentaRen -> "fentaren"
                AssistanceType.CarAxaAssistance0km,
                AssistanceType.CarAxaAssistance50km,
                AssistanceType.CarAxaElectricityAssistanceKm0,
                AssistanceType.CarAxaElectricityAssistanceKm50 -> "axapartners"
                AssistanceType.CarMondialAssistance0km,
                AssistanceType.CarMondialAssistance50km,
                AssistanceType.MotoMondialAssistance,
                AssistanceType.CycloMondialAssistance -> "mondialassistance"
            }
        }

        /**
         * Every AssistanceType maps to a non-null product, so trackers built from a type context
         * always add the product param; HouseFentaRen is the only Housing case.
         */
        private fun getProductType(type: AssistanceType): ContractType2 = when (type) {
            AssistanceType.CarFentaRen,
            AssistanceType.CarAxaAssistance0km,
            AssistanceType.CarAxaAssistance50km,
            AssistanceType.CarAxaElectricityAssistanceKm0,
            AssistanceType.CarAxaElectricityAssistanceKm50,
            AssistanceType.CarMondialAssistance0km,
            AssistanceType.CarMondialAssistance50km-> ContractType2.Car
            AssistanceType.HouseFentaRen -> ContractType2.Housing
            AssistanceType.MotoMondialAssistance,
            AssistanceType.CycloMondialAssistance -> ContractType2.Moto
        }

        /**
         * A null contract type yields a null product, which makes track skip the product param;
         * Mrh and Pno both report as Housing.
         */
        private fun getProductTypeForContract(contractType: ContractType?): ContractType2? {
            return when (contractType) {
                null -> null
                Car -> ContractType2.Car
                Mrh, Pno -> ContractType2.Housing
                Mobile -> ContractType2.Mobile
                Motorbike -> ContractType2.Moto
            }
        }
    }
}
