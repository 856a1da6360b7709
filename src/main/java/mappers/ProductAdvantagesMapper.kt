package mappers

import android.view.ViewGroup
import app.product.viewdata.ProductAdvantageViewData
import app.product.viewdata.ProductAdvantagesViewData
import app.views.ImageTextView
import app.views.LanguageTitleView
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyModelWithView

/**
 * Builds the product advantages list: the product's title header, then one row per advantage.
 */
object ProductAdvantagesMapper {

    fun toModels(viewData: ProductAdvantagesViewData): List<EpoxyModel<*>> =
        listOf<EpoxyModel<*>>(LanguageTitleModel(viewData).id("header")) +
            viewData.advantages.mapIndexed { index, advantage ->
                ImageTextModel(advantage).id("advantage_%d".format(index))
            }

    /** A row the list's width, as the project's own models lay out the views they build (FooterViewModel). */
    private fun fullWidth() = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

    private class LanguageTitleModel(private val viewData: ProductAdvantagesViewData) : EpoxyModelWithView<LanguageTitleView>() {
        override fun buildView(parent: ViewGroup) = LanguageTitleView(parent.context).apply { layoutParams = fullWidth() }

        override fun bind(view: LanguageTitleView) = view.bind(viewData)
    }

    private class ImageTextModel(private val viewData: ProductAdvantageViewData) : EpoxyModelWithView<ImageTextView>() {
        override fun buildView(parent: ViewGroup) = ImageTextView(parent.context).apply { layoutParams = fullWidth() }

        override fun bind(view: ImageTextView) = view.bind(viewData)
    }
}
