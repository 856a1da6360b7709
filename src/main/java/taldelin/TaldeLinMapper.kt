/*
 * Builds the ordered Epoxy model list for the driver details screen: a title, an optional header,
 * one information row per driver and a footer. Each model gets a fixed or index-based id, and the
 * footer receives the whole view data along with the listener, which may be null.
 */
package taldelin

import app.offer.driver.OfferDrabeBexDetailsViewData
import additionaldriverviews.DrabeBexHeaderModel
import additionaldriverviews.DrabeBexInformationModel
import com.airbnb.epoxy.EpoxyModel
import fr.melrovik.app.views.bradaRo.tabs.feed.offer.drabeBex.details.view.OfferDrabeBexDetailsFooterModel
import fr.melrovik.app.views.bradaRo.tabs.feed.offer.drabeBex.details.view.OfferDrabeBexDetailsFooterView
import models.TitleViewModel

object TaldeLinMapper {
    fun buildItems(
        viewData: OfferDrabeBexDetailsViewData,
        listener: OfferDrabeBexDetailsFooterView.StateListener?
    ): List<EpoxyModel<*>> {
        return mutableListOf<EpoxyModel<*>>().apply {
            add(
                TitleViewModel().apply {
                    id("TitleID")
                    title(viewData.title)
                })
            // A null header leaves out that model completely and does not add a placeholder.
            viewData.header?.let {
                add(DrabeBexHeaderModel().apply {
                    id("HeaderID")
                    header(it)
                }
                )
            }
            viewData.driverInformation.forEachIndexed { index, information ->
                add(DrabeBexInformationModel().apply {
                    // Ids come from list position, for example DriverInfoID_0 and DriverInfoID_1,
                    // so reordering drivers changes which data carries which id.
                    id(String.format("DriverInfoID_%s", index))
                    driverInformation(information)
                }
                )
            }
            // The footer is always added last, even when there are no drivers.
            add(OfferDrabeBexDetailsFooterModel().apply {
                id("FooterID")
                listener(listener)
                viewData(viewData)
            })
        }
    }
}
