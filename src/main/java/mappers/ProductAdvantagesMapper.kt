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

    private class LanguageTitleModel(private val viewData: ProductAdvantagesViewData) : EpoxyModelWithView<LanguageTitleView>() {
        override fun buildView(parent: ViewGroup) = LanguageTitleView(parent.context)

        override fun bind(view: LanguageTitleView) = view.bind(viewData)
    }

    private class ImageTextModel(private val viewData: ProductAdvantageViewData) : EpoxyModelWithView<ImageTextView>() {
        override fun buildView(parent: ViewGroup) = ImageTextView(parent.context)

        override fun bind(view: ImageTextView) = view.bind(viewData)
    }
}
