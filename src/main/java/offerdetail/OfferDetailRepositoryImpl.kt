/*
 * Serves offer guarantees from a local contract and, when a remote source exists and the load
 * state allows it, fetches them remotely. The fetched list is written into the local contract.
 * Every result is then rebuilt from the local contract.
 */
package offerdetail

import app.offer.detail.OfferDetailViewData
import app.offer.detail2.OfferDetailContract
import offerdetail2.LoadState
import offerdetail3.OfferDetailDataSource

class OfferDetailRepositoryImpl(
    private val localSource: OfferDetailContract,
    private val remoteSource: OfferDetailDataSource?,
) : OfferDetailRepository {

    override val guaranties: OfferDetailViewData
        get() = localSource.buildHeaderModel()

    /**
     * The flag is stored in the contract's `isTutorialShown` field; reads and writes both go
     * through it.
     */
    override val isMobileSelected: Boolean
        get() = localSource.isTutorialShown

    override fun setMobileAsSelected(value: Boolean) {
        localSource.isTutorialShown = value
    }

    override fun hasRemoteGuaranties(): Boolean {
        val loadState = localSource.dataLoading
        // True only when a remote source exists and the load state is `Remote` and not already
        // loading.
        return remoteSource != null && loadState is LoadState.Remote && !loadState.isLoad
    }

    override suspend fun fetchGuaranties(): OfferDetailViewData {

        // The explicit null check also lets `remoteSource` be used as non-null below.
        if (remoteSource == null || !hasRemoteGuaranties())
            return guaranties

        localSource.dataLoading.let { if (it is LoadState.Remote) localSource.dataLoading = it }

        val remoteResponse = remoteSource.fetchGuaranties(localSource.estimatedId)
        // A failed fetch clears the local guarantees to an empty list, and a success replaces
        // them. Either way the return value is rebuilt from local state.
        if (remoteResponse.exceptionOrNull() != null)
            localSource.guaranties = arrayListOf()
        if (remoteResponse.isSuccess)
            localSource.guaranties = remoteResponse.getOrThrow()

        return guaranties
    }
}
