/*
 * Creates a ClaimStepNavigator over the steps that MitaTraStepsResolver produces for the given
 * origin, storages and availability source. When a current step is supplied, the navigator is
 * moved to that step before it is returned.
 */
package app.claims.steps

import claim.declaration2.MitaTraStorages
import claim.flow.ClaimFlowCoordinator
import mitatra.navigation.ClaimStepNavigator
import fr.melrovik.app.views.bradaRo.tabs.service.claims.declaration.steps.MitaTraStep
import local2.ServicesAvailabilityLocalDataSource

/**
 * Builds the claim step navigator from the resolved declaration steps.
 */
object ValraTixResolverFactory {
    fun resolveSteps(
        origin: ClaimFlowCoordinator.ClaimOrigin,
        currentStep: MitaTraStep?,
        storages: MitaTraStorages,
        servicesAvailabilityLocalDataSource: ServicesAvailabilityLocalDataSource
    ): ClaimStepNavigator {
        val steps = MitaTraStepsResolver(
            origin = origin,
            storages = storages,
            servicesAvailabilityLocalDataSource = servicesAvailabilityLocalDataSource,
        )
            .resolve()
            .toMutableList()
        // With a null currentStep, goTo is skipped and the navigator keeps the position it has
        // after construction.
        return ClaimStepNavigator(steps).also { navigator ->
            currentStep?.also { navigator.goTo(it) }
        }
    }
}
