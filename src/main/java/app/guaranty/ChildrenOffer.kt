/*
 * Adjusts the page built by OfferScreenMapper by replacing its melvaVelViewData with a
 * children-count state on both the full and the simple path. The full path reads the flags and
 * child count from the NewOfferLocalContext it is given. The simple path reads them from
 * storage.content. Only the full path also swaps the information list for three fixed warning
 * items. Both paths go through buildChildrenState, so they hide or fill the section by the same
 * rules.
 */
package app.guaranty

import android.content.Context
import app.offer5.NewOfferLocalContext
import app.offers.labels.OfferText
import newoffer.NewOfferBodyInformationItem as InformationItem
import newoffer.NewOfferBodyMelvaVelViewData
import newoffer.NewOfferPageViewData
import provider.ContentProvider
import fr.melrovik.app.R

class ChildrenOffer(
    private val storage: ContentProvider,
    context: Context,
    recommendedOffer: String?,
) : OfferScreenMapper(storage, context, recommendedOffer) {
    /**
     * Overrides the parent property with the same constructor value already passed to the
     * superclass.
     */
    override val recommendedOffer: String? = recommendedOffer

    override fun buildOfferScreen(
        localOfferContext: NewOfferLocalContext,
        selectedOffer: String,
        isMonthlyLevy: Boolean,
        additionalDrivers: List<OfferText>,
        isRequestingPrice: Boolean,
    ): NewOfferPageViewData {
        // The base page is built first and copied, so every field not named in copy keeps the
        // superclass value.
        return super.buildOfferScreen(
            localOfferContext,
            selectedOffer,
            isMonthlyLevy,
            additionalDrivers,
            isRequestingPrice,
        ).let {
            it.copy(
                melvaVelViewData = buildChildrenState(
                    isPno = localOfferContext.isPno,
                    isStudent = localOfferContext.isStudent,
                    numberOfChildren = localOfferContext.numberOfChildren,
                ),
                informationViewData = it.informationViewData.copy(
                    informationList = listOf(
                        InformationItem(
                            iconResId = R.drawable.icon_warning_triangle,
                            title = R.string.informationItemNoBirthInsurance,
                            description = R.string.informationItemNoBirthInsuranceDetails,
                        ),
                        InformationItem(
                            iconResId = R.drawable.icon_warning_circle,
                            title = R.string.informationItemNoPullOverPossible,
                            description = R.string.informationItemNoPullOverPossibleDetails,
                        ),
                        InformationItem(
                            iconResId = R.drawable.icon_pin,
                            title = R.string.informationItemPrivateUsagePlacesInUsage,
                            description = R.string.informationItemPrivateUsagePlacesInUsageDetails,
                        ),
                    ),
                ),
            )
        }
    }

    override fun buildSimpleOfferScreen(selectedOffer: String, isMonthlyLevy: Boolean): NewOfferPageViewData {
        // Unlike the full path, this takes the context from storage and leaves the base page's
        // information list as it is.
        val offerContext = storage.content
        return super.buildSimpleOfferScreen(selectedOffer, isMonthlyLevy).copy(
            melvaVelViewData = buildChildrenState(
                isPno = offerContext.isPno,
                isStudent = offerContext.isStudent,
                numberOfChildren = offerContext.numberOfChildren,
            ),
        )
    }

    private fun buildChildrenState(
        isPno: Boolean?,
        isStudent: Boolean?,
        numberOfChildren: Int?,
    ): NewOfferBodyMelvaVelViewData? {
        // PNO is checked before student, and a null flag counts as false. For example, isPno=null,
        // isStudent=null and numberOfChildren=null give view data with 0 children, while
        // isPno=false and isStudent=true give null. That null overwrites whatever melvaVelViewData
        // the base page had.
        return when {
            isPno == true -> null
            isStudent == true -> null
            else -> NewOfferBodyMelvaVelViewData(
                numberOfChildren = numberOfChildren ?: 0,
            )
        }
    }
}
