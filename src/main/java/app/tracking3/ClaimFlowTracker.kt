/*
 * Wraps another EventHandler and, on every track call, appends claim-flow analytics params to the
 * caller's arguments before forwarding the event. The contract and claim nature are mutable state
 * filled in through setContract and setNature. Both are read afresh on each track call, so events
 * sent before the setters run carry no origin or flow type. Errors and the handler name pass
 * straight through to the wrapped handler.
 */
package app.tracking3

import analytics.EventHandler
import analytics.TrackingEvent
import app.contract18.ContractWithDeclaration
import app.housing2.AnalyticsParam
import app.housing2.AnalyticsParam.AnalyticsKey
import app.housing2.AnalyticsParam.StringParam
import app.housing2.DamageCause
import app.nature2.ClaimNature

/**
 * EventHandler decorator class that adds a specific analytics tag on the claim flow
 */
class ClaimFlowTracker(private val tracker: EventHandler) : EventHandler {

    /**
     * Stays null until setContract is called; while null, neither the origin nor the flow type is
     * added.
     */
    private var contract: ContractWithDeclaration? = null
    private var nature: ClaimNature? = null

    /**
     * Checks the declarations in a fixed order, so a contract carrying both car and housing
     * declarations reports "contract_car". Returns null when there is no contract or it has none
     * of the three declarations.
     */
    private fun contractOrigin(): String? {
        return contract?.let {
            when {
                it.carDeclarationWithDrivers != null -> "contract_car"
                it.housingDeclarationWithBeneficiaries != null -> {
                    // Housing contracts split on offer code: "F4" gives "contract_pno", and any
                    // other code gives "contract_mrh".
                    if (it.contract.offerCode == "F4")
                        "contract_pno"
                    else
                        "contract_mrh"
                }
                it.motoDeclaration != null -> "contract_moto"
                else -> null
            }
        }
    }
    private fun addClaimFlowArguments(arguments: List<AnalyticsParam>): List<AnalyticsParam> {
        val all = arguments.toMutableList()
        // Skipped when contractOrigin returns null, so no Origin param is sent at all in that
        // case.
        contractOrigin()?.let { all.add(StringParam(AnalyticsKey.Origin, it)) }
        // we add the flow only if we're on car detail
        if (nature != null && contract?.carDeclarationWithDrivers != null) {
            // Three natures collapse to the Accident cause; natures not listed here add no flow
            // type.
            when(nature) {
                ClaimNature.Accident,
                ClaimNature.DamagesWithoutThirdParties,
                ClaimNature.DamagesWithThirdParties -> {
                    all.add(StringParam(AnalyticsKey.ClaimFlowType, DamageCause.Accident.value))
                }
                ClaimNature.BrokenGlass -> {
                    all.add(StringParam(AnalyticsKey.ClaimFlowType, DamageCause.BrokenGlass.value))
                }
                ClaimNature.Fire -> {
                    all.add(StringParam(AnalyticsKey.ClaimFlowType, DamageCause.Fire.value))
                }
                ClaimNature.CarTheftAndVandalism -> {
                    all.add(StringParam(AnalyticsKey.ClaimFlowType, DamageCause.TheftVandalism.value))
                }
                ClaimNature.CarClimaticEvent -> {
                    all.add(StringParam(AnalyticsKey.ClaimFlowType, DamageCause.ClimaticEvent.value))
                }
                else -> {} // no-op
            }
        }
        // The caller's params come first, then the origin, then the flow type.
        return all
    }

    override fun onError(exception: Throwable) {
        tracker.onError(exception)
    }

    override val name: String?
        get() = tracker.name

    override fun track(item: TrackingEvent, vararg arguments: AnalyticsParam) {
        val enhancedArguments = addClaimFlowArguments(arguments.toList())
        tracker.track(item, *enhancedArguments.toTypedArray())
    }

    fun setContract(contractWithDeclaration: ContractWithDeclaration?) {
        this.contract = contractWithDeclaration
    }

    fun setNature(nature: ClaimNature?) {
        this.nature = nature
    }

}
