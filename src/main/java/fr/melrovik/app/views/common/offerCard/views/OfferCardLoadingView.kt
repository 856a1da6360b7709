package fr.melrovik.app.views.common.offerCard.views

import android.content.Context
import android.util.AttributeSet
import app.databinding.LottieTextBinding
import fr.melrovik.app.R
import fr.melrovik.app.base.BindingConstraintLayout

/**
 * The offer card's price placeholder while the price loads: a label beside a Lottie animation.
 */
class OfferCardLoadingView(context: Context, attrs: AttributeSet) : BindingConstraintLayout<LottieTextBinding>(context, attrs) {

    override fun getLayoutResId() = R.layout.view_offer_card_loading
    override fun initViews() = Unit
}
