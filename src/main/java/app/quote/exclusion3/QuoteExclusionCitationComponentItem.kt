package app.quote.exclusion3

import app.R
import app.databinding.QuoteExclusionCitationBinding
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Data class, so two items holding the same value compare equal; value is the only state an item
 * carries.
 */
data class QuoteExclusionCitationComponentItem(private val value: String) :
    Va.a_2<QuoteExclusionCitationComponentItem.ViewHolder>() {

    override fun l(): Int = R.layout.quote_exclusion_citation

    override fun t(
        view: View,
        adapter: Sa.b_2<Va.f_2<RecyclerView.G_2>>
    ): ViewHolder {
        return ViewHolder(view, adapter)
    }

    override fun q(
        adapter: Sa.b_2<Va.f_2<RecyclerView.G_2>>,
        holder: ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // Position and payloads are not used here, so every call shows the whole value again.
        holder.bindValue(value = value)
    }

    inner class ViewHolder(view: View, private val adapter: Sa.b_2<*>) :
        Xa.b_2(view, adapter) {
        private val binding = QuoteExclusionCitationBinding.bind(view)

        fun bindValue(value: String) {
            binding.citationComponent.showValue(
                value,
            )
        }
    }
}
