/*
 * Holds one guarantee row for display: a title, the per-offer details and an optional index.
 * Offers are matched by detail id: containsDetail and getDetailIds read the ids, and
 * buildDescription turns the detail for one offer into dialog content. That content is a fixed
 * explanation, the detail's own description, or a list of franchise and plafond entries.
 */
package app.guarantee

import android.content.Context
import android.text.TextUtils
import app.R
import app.dialog2.DialogSpec2

/**
 * Guaranty model
 */
data class GuarantyModel(
    val title: String,
    val detail: List<GuarantyModelDetail>,
    val index: Int? = null
) {
    /**
     * Check that an id exists in the detail list
     */
    fun containsDetail(id: String): Boolean {
        // False for an empty detail list.
        return detail.any { it.id == id }
    }

    /**
     * Return all the ids into the detail list
     */
    fun getDetailIds(): List<String> {
        // Keeps the detail order and any duplicate ids.
        return detail.map { it.id }
    }

    /**
     * Build a description based on the [selectedOffer]
     */
    fun buildDescription(context: Context, selectedOffer: String): DialogSpec2.DialogContent {
        // find returns the first match, so with duplicate ids only the first detail is used; no
        // match yields the noGuaranty explanation.
        val guaranteeModelDetail = detail.find { it.id == selectedOffer }
        return if (guaranteeModelDetail == null) {
            DialogSpec2.DialogContent.Text(context.getString(R.string.noGuaranty_Explanation))
        } else {
            when {
                // A non-null description wins even when it is empty, and franchise and plafond are
                // then ignored.
                guaranteeModelDetail.description != null -> DialogSpec2.DialogContent.Text(
                    guaranteeModelDetail.description
                )
                else -> {
                    // TextUtils.isEmpty treats null and an empty string alike, so when both are
                    // missing or blank the result is the allIncluded explanation. This inner
                    // return leaves the function with that value directly.
                    return if (TextUtils.isEmpty(guaranteeModelDetail.franchise) && TextUtils.isEmpty(guaranteeModelDetail.plafond)) {
                        DialogSpec2.DialogContent.Text(context.getString(R.string.allIncluded_Explanation))
                    } else {
                        val details = mutableListOf<DialogSpec2.Detail>()
                        // Each field is added only when it is present; for example, franchise set
                        // and plafond null gives a single franchise entry.
                        if (!TextUtils.isEmpty(guaranteeModelDetail.franchise)) {
                            details.add(
                                DialogSpec2.Detail(
                                    context.getString(R.string.franchise_Title),
                                    guaranteeModelDetail.franchise ?: ""
                                )
                            )
                        }
                        if (!TextUtils.isEmpty(guaranteeModelDetail.plafond)) {
                            details.add(
                                DialogSpec2.Detail(
                                    context.getString(R.string.plafond_Title),
                                    guaranteeModelDetail.plafond ?: ""
                                )
                            )
                        }
                        // The list is never empty here, since the branch above handled both fields
                        // missing, and franchise always comes before plafond.
                        DialogSpec2.DialogContent.Details(details)
                    }
                }
            }
        }
    }
}
