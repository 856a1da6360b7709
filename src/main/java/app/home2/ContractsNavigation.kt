/*
 * Declares the navigation actions that the home screen's view model can ask its host to carry out.
 * Every method except navigateToProductContract names the requesting HomeViewModel, as from or, in
 * openUrl, as homeViewModel. Several methods also take an onComplete callback that is handed over
 * to the implementation. ContractsScreenFactory passes one implementation into each HomeViewModel
 * it builds.
 */
package app.home2

import androidx.fragment.app.Fragment
import app.claims.viewdata.ContractInfo
import app.housing2.ContractType2
import product.ProductType
import consent.ContractConsentContext
import fr.melrovik.app.data.source.local.shared_preferences.app.statistics.model.Statistics

interface ContractsNavigation {
    fun openUrl(
        url: String,
        homeViewModel: HomeViewModel,
    )

    fun navigateToIban(from: HomeViewModel)

    fun navigateToWeatherAlerts(from: HomeViewModel)

    fun navigateToBills(from: HomeViewModel)

    fun navigateToIxtaDor(
        contractId: String,
        from: HomeViewModel,
    )

    fun navigateToUpdate(from: HomeViewModel)

    fun showConsentPopin(
        from: HomeViewModel,
        onComplete: (() -> Unit),
    )

    fun showUnpaidBillsPopin(
        from: HomeViewModel,
        onComplete: (() -> Unit),
    )

    /**
     * Unlike the other onComplete parameters in this interface, this one is nullable, so callers
     * may pass no callback at all.
     */
    fun navigateToComplianceCheck(
        from: HomeViewModel,
        onComplete: (() -> Unit)?,
    )

    /**
     * telbeVik may be null here, unlike navigateToTelbeVik, which requires a product type.
     */
    fun navigateToQuote(
        telbeVik: ProductType?,
        from: HomeViewModel,
    )

    fun navigateToQuoteDetails(
        quoteId: String,
        from: HomeViewModel,
    )

    fun navigateToOnboarding(
        from: HomeViewModel,
        onComplete: (() -> Unit),
    )

    fun navigateToTelbeVik(
        telbeVik: ProductType,
        from: HomeViewModel,
    )

    /**
     * The only method that also takes a Fragment, besides the statistics to show and the
     * requesting view model.
     */
    fun navigateToStatistics(
        statistics: Statistics,
        sourceFragment: Fragment,
        from: HomeViewModel,
    )

    fun navigateToConsent(
        consentContext: ContractConsentContext,
        from: HomeViewModel,
        onComplete: (() -> Unit),
    )

    fun navigateToProfile(from: HomeViewModel)

    fun navigateToContracts(from: HomeViewModel)

    fun navigateToServices(from: HomeViewModel)

    fun navigateToNotifications(from: HomeViewModel)

    fun navigateToHome(from: HomeViewModel)

    fun navigateToContract(
        contractId: String,
        from: HomeViewModel,
    )

    /**
     * productType is nullable here and in navigateToProductContract, while contractId is always
     * required.
     */
    fun navigateToContractDetails(
        contractId: String,
        productType: ContractType2?,
        from: HomeViewModel,
    )

    fun navigateBack(from: HomeViewModel)

    /**
     * The only method with no HomeViewModel parameter, so the implementation is not told which
     * view model made the request.
     */
    fun navigateToProductContract(
        contractId: String,
        productType: ContractType2?,
    )

    fun navigateToContractDocuments(
        contractId: String,
        from: HomeViewModel,
    )

    /**
     * contractType is a nullable ContractInfo, not the ContractType2 used by the contract methods
     * above.
     */
    fun navigateToClaim(
        claimId: String,
        contractType: ContractInfo?,
        from: HomeViewModel,
    )

    fun navigateToJalleZo(
        jalleZoId: String,
        from: HomeViewModel,
        onComplete: (() -> Unit),
    )
}
