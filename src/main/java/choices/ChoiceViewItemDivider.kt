package choices

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.R
import java.util.UUID

/**
 * The default id is a random UUID, so two dividers built with defaults never compare equal as data
 * classes.
 */
data class ChoiceViewItemDivider(
    private val id: String =
        UUID.randomUUID().toString(),
) : Va.a_2<ChoiceViewItemDivider.DividerViewHolder>() {

    override fun l(): Int {
        return R.layout.divider
    }

    override fun t(view: View, adapter: Sa.b_2<Va.f_2<RecyclerView.ViewHolder>>): DividerViewHolder {
        return DividerViewHolder(view, adapter)
    }

    /**
     * Nothing to bind, because the divider shows no item data.
     */
    override fun q(
        adapter: Sa.b_2<Va.f_2<RecyclerView.ViewHolder>>,
        holder: DividerViewHolder,
        position: Int,
        payloads: MutableList<Any>,
    ) {
    }

    inner class DividerViewHolder(
        private val view: View, private val adapter: Sa.b_2<*>,
    ) : Xa.b_2(view, adapter)
}
