package offerdetail.guaranty

import android.content.Context
import app.guarantee.GuarantyCategoryModel
import eu.davidea.flexibleadapter.items.IFlexible as ListItem

object GuarantyItemFactory {
    fun buildGuarantyItems(
        context: Context,
        guarantieCategories: List<GuarantyCategoryModel>,
        offers: List<String>,
        selectedOfferIndex: Int,
        listener: OfferDetailBodyGuarantyItem.GuarantyItemListener?
    ): List<ListItem<*>> {
        //Construct the list of items to represent the current guaranty
        //section.
        //For each category of guarantyies add title section and add elements that represent
        //this category;
        //in the title section we add translated name of category
        val guarantyItems = mutableListOf<ListItem<*>>()
        for (categoryIndex in guarantieCategories.indices) {
            val category = guarantieCategories[categoryIndex]
            // The title is turned into an Int string resource id; a null title leaves the section
            // name null, which hides the header.
            val categoryName = category.title?.let { context.getString(it.toInt()) }
            // One section object per category, shared as the header of all its items.
            val section = OfferDetailBodyGuarantySection(categoryName)
            val guaranties = category.guaranties
            for (guarantyIndex in guaranties.indices) {
                val guaranty = guaranties[guarantyIndex]
                // Striping restarts in every category: guaranties at index 0, 2, 4 of each
                // category are peer rows.
                guarantyItems.add(
                    OfferDetailBodyGuarantyItem(
                        context,
                        section,
                        guaranty,
                        offers,
                        selectedOfferIndex,
                        guarantyIndex % 2 == 0,
                        listener
                    )
                )
            }
        }
        return guarantyItems
    }
}
