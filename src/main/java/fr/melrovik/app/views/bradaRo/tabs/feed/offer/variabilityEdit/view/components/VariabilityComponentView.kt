package fr.melrovik.app.views.bradaRo.tabs.feed.offer.variabilityEdit.view.components

import android.content.Context
import android.util.AttributeSet
import androidx.databinding.ViewDataBinding
import app.insurance3.Coverage
import fr.melrovik.app.base.BindingConstraintLayout

/**
 * A row of the variability edit screen, bound to its layout, that knows which coverage it edits.
 */
abstract class VariabilityComponentView<B : ViewDataBinding>(context: Context, attrs: AttributeSet) :
    BindingConstraintLayout<B>(context, attrs) {

    abstract fun getVariabilityType(): Coverage?

    abstract fun setVariabilityType(variabilityType: Coverage?)

    abstract fun getLayoutId(): Int

    override fun getLayoutResId(): Int = getLayoutId()
}
