/*
 * Draws two views in a shared colour, a colour that can be set from XML or at runtime. The
 * constructor reads the optional ver_separator_color attribute into separatorColor. It then
 * applies that colour, or green_lcd when the attribute is absent, to both views.
 */
package fr.melrovik.app.views.common

import android.content.Context
import android.util.AttributeSet
import app.databinding.TwoViewsTextBinding
import fr.melrovik.app.R
import fr.melrovik.app.base.BindingLinearLayout

class OrView : BindingLinearLayout<TwoViewsTextBinding> {


    /**
     * Stays null unless the XML attribute is present, which lets setup choose the fallback colour.
     */
    private var separatorColor: Int? = null

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        setup(attributeSet)
    }


    private fun setup(attributesSet: AttributeSet?) {
        attributesSet?.let {
            setupAttribute(it)
        }
        setSeparatorColor(separatorColor ?: context.getColor(R.color.green_lcd))
    }

    private fun setupAttribute(attributeSet: AttributeSet) {
        val typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.OrView)
        // The hasValue check keeps separatorColor null when the attribute is missing, so the
        // default is applied in setup rather than here.
        if (typedArray.hasValue(R.styleable.OrView_ver_separator_color)) {
            separatorColor = typedArray.getColor(R.styleable.OrView_ver_separator_color, context.getColor(R.color.green_lcd))
        }
        // The TypedArray must be recycled after reading, as Android requires.
        typedArray.recycle()
    }

    /**
     * Both views always receive the same colour.
     */
    fun setSeparatorColor(newSeparatorColor: Int) {
        layout.firstView.setBackgroundColor(newSeparatorColor)
        layout.secondView.setBackgroundColor(newSeparatorColor)
    }


    override fun initViews() {

    }

    override fun getLayoutResId(): Int {
        return R.layout.view_or
    }
}
