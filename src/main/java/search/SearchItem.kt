/*
 * A FlexibleAdapter list item that shows a tree item's title in a folder row and reports taps on
 * that row to an optional listener. createViewHolder wraps the inflated row, and bindViewHolder
 * hands the item and listener to the holder's bind. bind sets the text and a new click handler
 * each time a row is bound.
 */
package search

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.R
import app.databinding.ListItemFolderBinding
import app.tree.TreeItem
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem as BaseItem
import eu.davidea.flexibleadapter.items.IFlexible as ListItem
import eu.davidea.flexibleadapter.FlexibleAdapter as ItemAdapter
import eu.davidea.viewholders.FlexibleViewHolder as BaseViewHolder

/**
 * As a data class, its equality and hash come from the item and the listener.
 */
data class SearchItem(
    private val item: TreeItem<*>,
    private val listener: OnItemClickListener?
) : BaseItem<SearchItem.SearchItemViewHolder>() {

    override fun getLayoutRes(): Int = R.layout.list_item_folder

    interface OnItemClickListener {
        fun onItemClick(item: TreeItem<*>)
    }

    override fun createViewHolder(
        v: View,
        adapter: ItemAdapter<ListItem<RecyclerView.ViewHolder>>
    ): SearchItemViewHolder {
        return SearchItemViewHolder(v, adapter)
    }

    override fun bindViewHolder(
        adapter: ItemAdapter<ListItem<RecyclerView.ViewHolder>>,
        holder: SearchItemViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // Payloads are ignored, so every bind redraws the whole row.
        holder.bind(item, listener)
    }

    inner class SearchItemViewHolder(private val view: View, private val adapter: ItemAdapter<*>) :
        BaseViewHolder(view, adapter) {

        fun bind(
            item: TreeItem<*>,
            listener: OnItemClickListener?
        ) {
            // Binds to the row's existing views on each call instead of caching a binding in the
            // holder.
            val binding = ListItemFolderBinding.bind(view)

            binding.folderNameTextView.text = item.title

            // Replaced on every bind, so a reused row reports the item it currently shows.
            binding.root.setOnClickListener { view ->
                onItemClicked(listener, item, view)
            }
        }

        private fun onItemClicked(
            listener: OnItemClickListener?,
            item: TreeItem<*>,
            @Suppress("UNUSED_PARAMETER") view: View
        ) {
            // The view argument is unused; when the listener is null the tap has no effect.
            listener?.onItemClick(item)
        }

    }

}
