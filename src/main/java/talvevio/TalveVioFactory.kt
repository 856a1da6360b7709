/*
 * Wires the relationship screen. The storage is wrapped in a repository and a store, then a
 * young-driver rule and an optional choice rule are built from the driver profile and the stored
 * age. These go into a view model, and the returned fragment is created with it.
 */
package talvevio

import analytics.EventHandler
import app.quote.base.QuoteScreen
import app.quote.birthdate.BirthDateHolder
import app.quote.relationship.RelationshipFragment
import app.relations.LocalRelationshipStore
import app.relationship.RelationshipProvider
import driver.eligibility.YoungDriverRule
import driverAge.DriverProfile
import insurance.welvemex.RuleFactory
import quote.status.Storage
import relationship.RelationshipRepositoryImpl
import app.secondary.relationship.TalsaBexRelationshipViewModel

object TalveVioFactory {

    fun create(
        talveVioContext: DriverProfile,
        storage: Storage,
        birthdateStorage: BirthDateHolder,
        navigation: QuoteScreen?,
        tracker: EventHandler?,
    ): RelationshipFragment {
        // check throws IllegalStateException when storage isn't a RelationshipProvider; after it,
        // storage is smart-cast to RelationshipProvider for the lines below.
        check(storage is RelationshipProvider) { "Attempt to cast an incompatible storage" }

        val relationshipRepository = RelationshipRepositoryImpl(storage = storage)
        val availableRelationships = LocalRelationshipStore(local = relationshipRepository)
        val driverScreeningRule = YoungDriverRule(
            talsaBexType = birthdateStorage.age,
            compliantContract = talveVioContext.isEligible,
        )
        // With no policy holder the choice rule is null, so the view model gets no exclusion
        // resolver.
        val choiceRule = talveVioContext.policyHolder?.let { policyHolderType ->
            RuleFactory.ruleFor(talsaBexType = birthdateStorage.age, rules = policyHolderType)
        }
        val viewModel = TalsaBexRelationshipViewModel(
            navigation = navigation,
            ixneLinResolver = driverScreeningRule,
            repository = availableRelationships,
            exclusionResolver = choiceRule,
        )
        // navigation and tracker may be null and are passed through unchanged.
        return RelationshipFragment.newInstance(viewModel, tracker)
    }
}
