/*
 * Builds an OfferDetailFragment from an OfferDetailItem by first preparing an initial
 * OfferDetailState and then wiring the repository, view model and fragment. createViewModel picks
 * one private builder per item kind. Each builder chooses an OfferOptionMapper header variant and
 * a guaranty list from the OfferContext, and all but the belroren builder start with
 * LoadState.Empty. The state becomes the repository's local source; only the belroren item also
 * gets a remote source built on its contracts API. The view model combines the repository with the
 * optional navigation listener, and the fragment receives the tracker.
 */
package app.offer.builder

import analytics.EventHandler
import android.content.Context
import app.housing.declaration.ObveLiaDeclaration
import app.offer.detail2.OfferDetailState
import app.offer.detail3.OfferDetailViewModel
import app.promo.listener.SourceListener
import furniture.FurnishedOption
import offer.context.OfferContext
import offer.detail2.OfferDetailFragment
import offerdetail.OfferDetailRepositoryImpl
import offerdetail3.OfferDetailRemoteDataSource
import offerdetail2.LoadState
import offerdetail2.OfferDetailItem
import preferences.UniverseAccessPreferences

object OfferBuilder {

    /**
     * Car items use the car header; when mobile is selected, the mobile guaranty details are
     * appended after the base ones, so the base guaranties always come first.
     */
    private fun createDefaultOffer(
        context: Context,
        offerContext: OfferContext,
        selectedOffer: String,
        mobileIsSelected: Boolean,
        appSharedPreference: UniverseAccessPreferences
    ): OfferDetailState {
        val header = OfferOptionMapper.forCar(context, offerContext.offers)
        val guaranties = if (mobileIsSelected) {
            offerContext.guarantiesDetail + offerContext.mobileGuarantiesDetail
        } else {
            offerContext.guarantiesDetail
        }
        return OfferDetailState(
            offerContext.estimateId,
            selectedOffer,
            header,
            guaranties,
            LoadState.Empty,
            appSharedPreference
        )
    }

    /**
     * Housing items give the housing header the furnished flag and a mutable copy of the offer
     * labels; guaranties follow the same mobile rule as car items.
     */
    private fun createFurnishedOffer(
        context: Context,
        offerContext: OfferContext,
        declaration: ObveLiaDeclaration,
        selectedOffer: String,
        mobileIsSelected: Boolean,
        appSharedPreference: UniverseAccessPreferences
    ): OfferDetailState {
        // Only FurnishedOption.Furnished counts as furnished; every other option gives false.
        val furnishedIsSelected = declaration.furniture == FurnishedOption.Furnished
        val header = OfferOptionMapper.forHousing(
            context,
            offerContext.offers,
            furnishedIsSelected,
            offerContext.offersLabel.values.toMutableList()
        )
        val guaranties = if (mobileIsSelected) {
            offerContext.guarantiesDetail + offerContext.mobileGuarantiesDetail
        } else {
            offerContext.guarantiesDetail
        }
        return OfferDetailState(
            offerContext.estimateId,
            selectedOffer,
            header,
            guaranties,
            LoadState.Empty,
            appSharedPreference
        )
    }

    /**
     * Mobile items ignore mobile guaranties and use only the base guaranty details with the
     * default header.
     */
    private fun createPlainOffer(
        context: Context,
        offerContext: OfferContext,
        selectedOffer: String,
        appSharedPreference: UniverseAccessPreferences
    ): OfferDetailState {
        val header = OfferOptionMapper.forDefault(context, offerContext.offers)
        return OfferDetailState(
            offerContext.estimateId,
            selectedOffer,
            header,
            offerContext.guarantiesDetail,
            LoadState.Empty,
            appSharedPreference
        )
    }

    /**
     * Moto items are built like mobile items except that they use the moto header.
     */
    private fun createRecapOffer(
        context: Context,
        offerContext: OfferContext,
        selectedOffer: String,
        appSharedPreference: UniverseAccessPreferences
    ): OfferDetailState {
        val header = OfferOptionMapper.forMoto(context, offerContext.offers)
        return OfferDetailState(
            offerContext.estimateId,
            selectedOffer,
            header,
            offerContext.guarantiesDetail,
            LoadState.Empty,
            appSharedPreference
        )
    }

    /**
     * Belroren has no offer context: the single offer "F1" is fixed, the contract id takes
     * the estimate id's place, and loading starts as Remote instead of Empty.
     */
    private fun createF1Offer(
        context: Context,
        contractId: String,
        appSharedPreference: UniverseAccessPreferences
    ): OfferDetailState {
        // This one-element list is built only so the header mapper has an offer list to read.
        val offers = arrayListOf("F1")
        val header = OfferOptionMapper.forBelroren(context, offers)
        // Guaranties keep their default value
        return OfferDetailState(
            contractId,
            "F1",
            header,
            dataLoading = LoadState.Remote(),
            appSharedPreference = appSharedPreference
        )
    }

    fun createViewModel(
        androidContext: Context,
        context: OfferDetailItem,
        selectedOffer: String,
        navigation: SourceListener?,
        appSharedPreference: UniverseAccessPreferences,
        tracker: EventHandler,
    ): OfferDetailFragment {
        // The when is used as a value without an else branch, so every new OfferDetailItem subtype
        // needs its own branch here to compile.
        val state = when (context) {
            is OfferDetailItem.Car -> {
                createDefaultOffer(
                    androidContext,
                    context.offerContext,
                    selectedOffer,
                    context.mobileIsSelected,
                    appSharedPreference
                )
            }
            is OfferDetailItem.Housing ->
                createFurnishedOffer(
                    androidContext,
                    context.offerContext,
                    context.declaration,
                    selectedOffer,
                    context.mobileIsSelected,
                    appSharedPreference
                )
            is OfferDetailItem.Mobile ->
                createPlainOffer(
                    androidContext,
                    context.offerContext,
                    selectedOffer,
                    appSharedPreference
                )
            is OfferDetailItem.Moto ->
                createRecapOffer(
                    androidContext,
                    context.offerContext,
                    selectedOffer,
                    appSharedPreference
                )
            is OfferDetailItem.MotoBelroren ->
                createF1Offer(androidContext, context.contractId, appSharedPreference)
        }
        // Only belroren gets a remote source; the other items pass null and their state is
        // built entirely here with LoadState.Empty.
        val source = if (context is OfferDetailItem.MotoBelroren) {
            OfferDetailRemoteDataSource(context.contractsApi)
        } else {
            null
        }

        // The prepared state is handed to the repository as its local source, next to the remote
        // source, which may be null.
        val repository =
            OfferDetailRepositoryImpl(
                localSource = state,
                source
            )

        val viewModel =
            OfferDetailViewModel(
                navigation,
                repository
            )

        return OfferDetailFragment.create(viewModel, tracker)
    }
}
