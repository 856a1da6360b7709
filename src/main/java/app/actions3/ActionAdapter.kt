/*
 * Shows action items as a list of rows, each titled by the string resource in the item's value,
 * and reports a tapped row's position to an optional listener.
 */
package app.actions3

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import app.actions2.ActionItem
import app.databinding.ItemTitleBinding

class ActionAdapter(context: Context, private val listener: OnActionClickListener?) :
    ArrayAdapter<ActionItem?>(context, -1){


        inner class ActionViewHolder(private val binding: ItemTitleBinding) {
        fun bindAction(action: String) {
            binding.title.text = action
        }
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val binding = ItemTitleBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        val viewHolder = ActionViewHolder(binding)

        // A null item or null value gives an empty title instead of calling getString.
        viewHolder.bindAction(
            getItem(position)?.value?.let {
                context.getString(
                    it
                )
            } ?: ""
        )

        return binding.root.apply {
            setOnClickListener {
                // The position is captured when the row is bound, and a tap does nothing when no
                // listener was given.
                listener?.onPositionSelected(position)
            }
        }
    }

    interface OnActionClickListener {
        fun onPositionSelected(position: Int)
    }
}
