/*
 * Builds a column of OptionView rows for the options of the selected offer and forwards each row's
 * events to an OfferOptionsListener. bindOptions picks the section whose id equals offerSelected,
 * hides the footer when it has no options, and either rebinds the existing rows in place or
 * rebuilds them all. options and optionViews stay index-aligned so the rebind path can pair option
 * i with view i. Each OptionListener callback is relayed with this view in place of the row.
 */
package fr.melrovik.app.views.bradaRo.tabs.feed.offer.offer.view.body.view.options

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import app.databinding.LinearPairBinding
import app.text2.dpToPx
import app.text2.haveSameIds
import fr.melrovik.app.R
import fr.melrovik.app.base.BindingLinearLayout
import insurance.option.OfferOption
import offer.option.view.OptionView
import offer.viewdata.OfferBodyViewData

class OfferOptionsView(context: Context, attrs: AttributeSet) : BindingLinearLayout<LinearPairBinding>(context, attrs), OptionView.OptionListener {

    /**
     * Last bound options; bindOptions compares them with the new list to choose between rebinding
     * and rebuilding.
     */
    private var options: List<OfferOption> = arrayListOf()
    var listener: OfferOptionsListener? = null

    /**
     * Rows in the same order as options; only bindOptions adds or clears them.
     */
    private var optionViews : MutableList<OptionView> = arrayListOf()

    interface OfferOptionsListener {
        fun notifyPrimary(from: OfferOptionsView)
        fun notifySecondary(from: OfferOptionsView)
        fun notifyTertiary(from: OfferOptionsView)
        fun notifyOptionToggled(isOn: Boolean, option: OfferOption, from: OfferOptionsView)
        fun notifyOptionValue(value: Any, option: OfferOption, from: OfferOptionsView)
    }

    /**
     * Reveal, attach and detach map to notifyPrimary, notifySecondary and notifyTertiary; which
     * row fired is not passed on.
     */
    override fun onOptionRevealed(from: OptionView) {
        listener?.notifyPrimary(this)
    }

    override fun onOptionAttached(from: OptionView) {
        listener?.notifySecondary(this)
    }

    override fun onOptionDetached(from: OptionView) {
        listener?.notifyTertiary(this)
    }

    override fun onOptionToggled(isOn: Boolean, option: OfferOption, from: OptionView) {
        listener?.notifyOptionToggled(isOn, option, this)
    }

    override fun onOptionValueSelected(value: Any, option: OfferOption, from: OptionView) {
        listener?.notifyOptionValue(value, option, this)
    }

    override fun getLayoutResId(): Int {
        return R.layout.view_offer_options_view
    }

    override fun initViews() {
        layout.label.text = context.getString(R.string.option)
    }

    fun bindOptions(bodyViewData: OfferBodyViewData, offerSelected: String) {
        var previousOptions = options
        // With no matching section id, options becomes empty. For example, with two rows bound
        // before, sizes 2 and 0 differ, so the rebuild path removes both rows and adds none, and
        // the footer is hidden.
        var section = bodyViewData.options.firstOrNull {
            it.id == offerSelected
        }
        options = section?.options ?: arrayListOf()
        
        layout.footer.visibility = if(options.isEmpty()) {
            View.GONE
        } else {
            View.VISIBLE
        }

        // Same options as before: rebind the existing views instead of recreating them
        if(previousOptions.haveSameIds(options) && optionViews.size == options.size) {
            // The size check guarantees a view for each index, so getOrNull never skips an option
            // here; existing rows keep their listener and layout params.
            options.forEachIndexed { index, option ->
                optionViews.getOrNull(index)?.let {
                    it.bindOption(option)
                }
            }
        } else {
            // Clearing the container and optionViews together keeps them matched; each new row
            // gets this as listener and a bottom margin from dpToPx before being added to both.
            layout.container.removeAllViews()
            optionViews.clear()


            options.forEach {
                var optView = OptionView(context).apply {
                    listener = this@OfferOptionsView
                    layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                        bottomMargin = 10f.dpToPx()
                    }
                    bindOption(it)
                }
                layout.container.addView(optView)
                optionViews.add(optView)
            }
        }
    }

}
