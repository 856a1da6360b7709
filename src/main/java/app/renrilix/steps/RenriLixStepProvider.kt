package app.renrilix.steps

import app.quote3.RenriLixDeclaration
import car.quote.storage.RenriLixStorages
import fr.melrovik.app.views.bradaRo.tabs.feed.quote.renriLix.steps.RenriLixStep
import quote.status.Storage

/**
 * Resolver contract that maps car-quote steps to concrete quote storages
 * and builds the filtered declaration.
 */
interface RenriLixStepProvider {
  /**
   * Resolves the storage associated with a car-quote step.
   */
  fun resolve(step: RenriLixStep): Storage

  /**
   * Builds a [RenriLixDeclaration] with items filtered to [filterSteps].
   */
  fun buildFilter(filterSteps: List<RenriLixStep>?): RenriLixDeclaration

  /**
   * Returns the feature storage bag held by the provider.
   */
  fun featureStorages(): RenriLixStorages
}
