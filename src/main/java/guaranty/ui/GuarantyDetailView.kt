/*
 * Shows one title-and-body row of the guaranty popup. The row inflates its layout into itself at
 * construction, and it redraws both text views each time config is assigned, using the fonts, sp
 * sizes and colour resources from that config.
 */
package guaranty.ui

import android.content.Context
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import databinding.ViewGuarantyDetailBinding

class GuarantyDetailView(context: Context) : LinearLayout(context) {

    private lateinit var binding: ViewGuarantyDetailBinding

    /**
     * Assigning null leaves the previously rendered text and styling in place, because render
     * returns early.
     */
    var config: GuarantyDetailContent? = null
        set(value) {
            field = value
            render()
        }

    init {
        initBinding(context)
    }

    private fun initBinding(context: Context) {
        binding = ViewGuarantyDetailBinding.inflate(
            LayoutInflater.from(context), this, true
        )
    }

    /**
     * Colour fields are resource ids resolved through ContextCompat.getColor, and sizes are
     * applied in sp.
     */
    private fun render() {
        val currentConfig = config ?: return

        with(binding) {
            tvTitle.text = currentConfig.title
            tvTitle.typeface = currentConfig.titleFont
            tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, currentConfig.titleSize)
            tvTitle.setTextColor(ContextCompat.getColor(context, currentConfig.titleColor))

            tvContent.text = currentConfig.content
            tvContent.typeface = currentConfig.contentFont
            tvContent.setTextSize(TypedValue.COMPLEX_UNIT_SP, currentConfig.contentSize)
            tvContent.setTextColor(ContextCompat.getColor(context, currentConfig.contentColor))
        }
    }
}
