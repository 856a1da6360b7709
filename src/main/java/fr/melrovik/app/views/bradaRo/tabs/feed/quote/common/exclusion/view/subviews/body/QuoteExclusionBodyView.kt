/*
 * Shows an exclusion declaration as an optional title, a markdown description, a list of rows
 * built from the declaration type, and an optional tip. The list adapter is created in initViews,
 * and bindDeclaration depends on that adapter. Each nullable field is handled on its own, so a
 * declaration can fill some parts and leave others alone.
 */
package fr.melrovik.app.views.bradaRo.tabs.feed.quote.common.exclusion.view.subviews.body

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import eu.davidea.flexibleadapter.FlexibleAdapter as ItemAdapter
import app.databinding.RecyclerTextBinding
import app.feed.rowbuilder.ItemRowFactory
import eu.davidea.flexibleadapter.items.IFlexible as ListItem
import app.markdown2.markdown
import app.quote.exclusion2.QuoteExclusionDeclaration
import app.quote.exclusion2.QuoteExclusionTips
import fr.melrovik.app.R
import fr.melrovik.app.base.BindingConstraintLayout

/**
 * Quote exclusion body view
 */
class QuoteExclusionBodyView(context: Context, attrs: AttributeSet):
    BindingConstraintLayout<RecyclerTextBinding>(context, attrs) {

    companion object {
        private val TAG = QuoteExclusionBodyView::class.java.simpleName
    }

    /// Returns layout resource
    private object ResIds {
        val layoutId = R.layout.view_quote_exclusion_body
    }
    override fun getLayoutResId() = ResIds.layoutId

    /// Listener
    interface QuoteExclusionBodyListener

    var listener: QuoteExclusionBodyListener? = null

    /**
     * Assigned in setupRecyclerView. Using it before initViews has run throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var adapter: ItemAdapter<ListItem<*>>

    /**
     * View initialization
     */
    override fun initViews() {
        setupRecyclerView()
    }

    private fun setupRecyclerView() {
        adapter = ItemAdapter(null)
        layout.recyclerView.layoutManager = LinearLayoutManager(context)
        layout.recyclerView.adapter = adapter
        // Nested scrolling is turned off so the list does not scroll on its own inside a scrolling
        // parent.
        layout.recyclerView.isNestedScrollingEnabled = false
    }

    fun bindDeclaration (declaration: QuoteExclusionDeclaration, tips: QuoteExclusionTips?) {

        // A null title hides the first text, so a title left over from an earlier bind is not
        // shown.
        declaration.title?.let {
            layout.firstText.text = it
            layout.firstText.isVisible = true
        } ?: run {
            layout.firstText.isVisible = false
        }

        // A null description or a null type leaves the second text or the list unchanged. Content
        // from an earlier bind then stays visible.
        declaration.description?.let { description ->
            layout.secondText.markdown(context, description)
        }

        declaration.type?.let { type ->
            adapter.updateDataSet(ItemRowFactory.buildRows(context, type))
        }

        // Here tips.text is a string resource id that is resolved through the context. The third
        // and fourth texts are shown or hidden together, and GONE means they take no space when
        // hidden.
        tips?.let { tips ->
            layout.thirdText.text = context.getString(tips.text)
            layout.fourthText.visibility = View.VISIBLE
            layout.thirdText.visibility = View.VISIBLE
        } ?: run {
            layout.fourthText.visibility = View.GONE
            layout.thirdText.visibility = View.GONE
        }

    }



}
