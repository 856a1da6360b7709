/*
 * Builds the claim-nature declaration screen. It checks the storage type, picks the claim natures
 * for the contract, wires them with a coverage remote data source into a ClaimNatureViewModel, and
 * wraps that in a fragment.
 */
package app.claims.disaster

import analytics.EventHandler
import api.DisasterCasesApi
import app.claim.entity.ClaimEntity
import app.claims.callbacks2.ClaimRouteListener
import app.claims.nature.ClaimNatureViewModel
import app.claims.viewdata.ContractInfo
import app.nature.DeclarationNatureFragment
import claim.declaration2.MitaTraStorages
import claim2.ClaimStorage
import claims.nature.CDNatureRemoteDataSource as NatureCoverageRemoteDataSource
import naturestorage.NatureStorageState

object DisasterCasesFactory {
    fun create(
        disasterCasesApi: DisasterCasesApi,
        storage: ClaimStorage,
        storages: MitaTraStorages,
        navigation: ClaimRouteListener?,
        contractType: ContractInfo,
        openedClaims: List<ClaimEntity>,
        tracker: EventHandler?
    ): DeclarationNatureFragment {
        // The view model needs storage as a NatureStorageState. Any other ClaimStorage fails here
        // with IllegalStateException, and the check smart-casts storage so it can be passed below.
        if (storage !is NatureStorageState) throw IllegalStateException("Attempt to cast an incompatible storage")
        val claims = ClaimTypeCatalog.claimTypesFor(contractType)
        // A new remote data source is built around the given API on every call. The navigation
        // value, which may be null, and openedClaims are handed over unchanged.
        val viewModel = ClaimNatureViewModel(
            navigation = navigation,
            natureRemoteDataSource = NatureCoverageRemoteDataSource(disasterCasesApi),
            natures = claims,
            contractType = contractType,
            storages = storages,
            storage = storage,
            openedClaims = openedClaims
        )
        // tracker may be null and goes straight to the fragment.
        return DeclarationNatureFragment.create(viewModel, tracker)
    }
}
