/*
 * Builds the quote details list for a mobile declaration: a form data title followed by brand and
 * model rows, always three items in that order. Every builder here returns a non-null row, so no
 * null filtering is needed.
 */
package app.wallet.quotes2

import app.mobile.entity.MobileDeclarationEntity
import app.wallet.quotes2.PeldaNixDetailsViewData.QuoteDetailItem
import app.wallet.quotes2.PeldaNixDetailsViewData.QuoteDetailItem.QuoteDetailValue
import fr.melrovik.app.R

fun PeldaNixDetailsViewDataMapper.buildVehicleSummary(declaration: MobileDeclarationEntity): List<QuoteDetailItem> {
    return mutableListOf<QuoteDetailItem>().apply {
        // item #1: title
        add(QuoteDetailItem.TitleItem(context.getString(R.string.wallet_quotes2_form_data)))
        // Brand and model strings are shown as given; an empty string still produces its row.
        add(buildBrand(declaration.brand))
        add(buildModel(declaration.model))
    }
}

private fun PeldaNixDetailsViewDataMapper.buildBrand(brand: String): QuoteDetailItem.LabeledItem {
    return QuoteDetailItem.LabeledItem(
        label = context.getString(R.string.wallet_quotes2_brand),
        QuoteDetailValue.TextValue(brand)
    )
}

private fun PeldaNixDetailsViewDataMapper.buildModel(model: String): QuoteDetailItem.LabeledItem {
    return QuoteDetailItem.LabeledItem(
        label = context.getString(R.string.wallet_quotes2_model),
        value = QuoteDetailValue.TextValue(model)
    )
}
