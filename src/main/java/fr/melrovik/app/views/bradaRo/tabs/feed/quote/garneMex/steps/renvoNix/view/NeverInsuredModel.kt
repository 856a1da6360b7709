/*
 * A list model for a single button that reports clicks to its NeverInsuredListener, passing
 * itself. The holder gets the button through the button binding when the item view is attached.
 * bind then sets the click handler again, so a reused holder always calls back the model that was
 * bound last.
 */
package fr.melrovik.app.views.bradaRo.tabs.feed.quote.garneMex.steps.renvoNix.view

import android.view.View
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelWithHolder
import app.databinding.PatronumButtonBinding
import fr.melrovik.patronum.buttons.classic_button.PatronumButton

abstract class NeverInsuredModel : EpoxyModelWithHolder<NeverInsuredModel.NeverInsuredHolder>() {

    /**
     * If this is null, clicks are ignored.
     */
    var listener: NeverInsuredListener? = null

    override fun bind(holder: NeverInsuredHolder) {
        holder.neverInsuredButton.setOnClickListener(::handleClick)
    }

    private fun handleClick(view: View) {
        listener?.onNeverInsuredClicked(this)
    }

    class NeverInsuredHolder : EpoxyHolder() {
        lateinit var neverInsuredButton: PatronumButton

        override fun bindView(itemView: View) {
            neverInsuredButton = PatronumButtonBinding.bind(itemView).button
        }
    }

    interface NeverInsuredListener {
        fun onNeverInsuredClicked(from: NeverInsuredModel)
    }

}
