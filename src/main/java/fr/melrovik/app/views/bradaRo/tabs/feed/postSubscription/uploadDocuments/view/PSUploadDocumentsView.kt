/*
 * Hosts the upload-documents screen: a vertical list of attachment sections, an action button, a
 * close button and a Compose area for step groups. The caller sets listener, which rebuilds the
 * list adapter, and then calls render with each new state. render rebuilds the section items,
 * swaps them into the adapter, relabels the action button and redraws the step groups. Button taps
 * go to the listener as onAddClicked and onContinueClicked.
 */
package fr.melrovik.app.views.bradaRo.tabs.feed.postSubscription.uploadDocuments.view

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.LinearLayoutManager
import eu.davidea.flexibleadapter.FlexibleAdapter as ItemAdapter
import app.databinding.RecyclerButtonBinding
import fr.melrovik.app.R
import fr.melrovik.app.base.BindingConstraintLayout
import eu.davidea.flexibleadapter.items.IFlexible as ListItem
import app.ui.subscription.SectionItemsBuilder
import stepgroups.StepGroupsContent
import stepgroups.StepGroupsViewState
import app.theme.AppTheme
import app.postsubscription.documents.PSUploadDocumentsAdapter
import ps.upload.PSUploadDocumentsViewState

class PSUploadDocumentsView(
    context: Context,
    attrs: AttributeSet
) : BindingConstraintLayout<RecyclerButtonBinding>(context, attrs) {

    companion object {

        private val TAG = PSUploadDocumentsView::class.java.simpleName
    }

    interface AttachmentListener {
        fun onAttachmentSelected(attachmentType: String)
    }

    interface UploadDocumentsListener : AttachmentListener {

        fun onAddClicked(from: PSUploadDocumentsView)

        fun onContinueClicked(from: PSUploadDocumentsView)
    }

    /**
     * Setting the listener replaces the adapter with an empty one so the new listener reaches the
     * items; items already shown are lost until the next render call.
     */
    var listener: UploadDocumentsListener? = null
        set(value) {
            field = value
            setupAdapter()
        }

    private var adapter: ItemAdapter<ListItem<*>>? = null

    override fun getLayoutResId(): Int = LayoutHolder.LAYOUT_RES_ID

    override fun initViews() {
        setupListeners()
    }

    private fun setupAdapter() {

        adapter = PSUploadDocumentsAdapter(ArrayList(), listener)

        layout.list.layoutManager = LinearLayoutManager(context)
        layout.list.adapter = adapter
    }

    private fun setupListeners() {

        setupAdapter()

        // The action button reports onAddClicked whatever label render gave it, and the close
        // button reports onContinueClicked.
        layout.actionButton.setOnClickListener { notifyAddClicked(this) }
        layout.closeButton.setOnClickListener { notifyContinueClicked(this) }
    }

    private fun notifyAddClicked(from: PSUploadDocumentsView) {
        listener?.onAddClicked(from)
    }

    private fun notifyContinueClicked(from: PSUploadDocumentsView) {
        listener?.onContinueClicked(from)
    }

    fun render(
        state: PSUploadDocumentsViewState,
        stepGroupsViewState: StepGroupsViewState?
    ) {
        val items = SectionItemsBuilder.buildItems(
            sections = state.viewData.attachmentsSections,
            context = context,
            limitDate = state.viewData.limitDate,
            titleType = state.titleType
        )

        adapter?.updateDataSet(items)

        // When no attachment is pending the action button reads as continue, otherwise as add more
        // documents.
        val labelRes =
            when {
                state.viewData.hasNoPendingAttachments() -> R.string.action_continue
                else -> R.string.action_add_more_documents
            }

        layout.actionButton.setText(labelRes)

        // The Compose content is replaced on each render; with a null step-groups state only the
        // empty theme wrapper is drawn.
        layout.composeView.setContent {
            AppTheme {
                if (stepGroupsViewState != null) {
                    StepGroupsContent(state = stepGroupsViewState)
                }
            }
        }
    }

    private object LayoutHolder {
        @LayoutRes
        val LAYOUT_RES_ID = R.layout.view_p_s_upload_documents
    }
}
