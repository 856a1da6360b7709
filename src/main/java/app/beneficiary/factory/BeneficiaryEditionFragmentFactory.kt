package app.beneficiary.factory

import analytics.EventHandler
import app.beneficiary.edition.BeneficiaryEditionViewModel
import app.fragment.nav.wrapFragment
import app.profile.namefield.BeneficiaryEditionFragment
import beneficiaries2.BeneficiariesStore
import beneficiaries2.BeneficiaryType
import fragment.FragmentHolder
import navigation.BeneficiaryNavigation
import repository.BeneficiaryRepository

/**
 * Builds the editor of a new beneficiary of the given type, saved in the given store; leaving it
 * goes to actions.
 */
class BeneficiaryEditionFragmentFactory {

    fun create(
        beneficiaryType: BeneficiaryType,
        beneficiariesStore: BeneficiariesStore,
        actions: BeneficiaryNavigation,
        tracker: EventHandler,
    ): FragmentHolder = BeneficiaryEditionFragment.newInstance(
        viewModel = BeneficiaryEditionViewModel(
            beneficiaryId = null,
            beneficiaryType = beneficiaryType,
            repository = BeneficiaryRepository(beneficiariesStore),
            navigation = actions,
        ),
        tracker = tracker,
    ).wrapFragment()
}
