/*
 * Linear layout that shows a pair of texts from driver details information: a plain title and
 * markdown-rendered content.
 */
package app.deals.views

import android.content.Context
import app.databinding.TextPairBinding2
import app.markdown2.markdown
import app.offer.driver.OfferDrabeBexDetailsInformation as DrabeBexDetailsInformation
import fr.melrovik.app.base.BindingLinearLayout

class DealsInfoView(context: Context) : BindingLinearLayout<TextPairBinding2>(context) {

    override fun getLayoutResId(): Int = 2131558815
    override fun initViews() {
        // no-op
    }

    fun bindInfo(viewData: DrabeBexDetailsInformation) {
        layout.secondText.setText(viewData.title)
        // The content goes through the markdown helper, which needs the view's context, while the
        // title above is set as plain text.
        layout.firstText.markdown(context, viewData.content)
    }
}
