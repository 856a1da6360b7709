/*
 * Renders the quote summary view: initViews styles the title string as markdown into the binding's
 * emptyText view, and setup later fills the binding's recycler view with items mapped from resume
 * lines. The title is ready once the views are set up, while the list stays empty until setup is
 * called.
 */
package fr.melrovik.app.views.bradaRo.tabs.feed.quote.common.steps.quoteResume.views

import eu.davidea.flexibleadapter.FlexibleAdapter as ItemAdapter
import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.LottieListBinding
import fr.melrovik.app.R
import fr.melrovik.app.base.BindingConstraintLayout
import app.markdown2.MarkdownBuilder
import app.markdown2.markdown
import app.markdown.MarkdownToken
import app.resume2.QResumeLine as ResumeLine
import ui.resumeline.ResumeLineMapper

/**
 * Shows the quote summary: a markdown title above a list of resume lines, inflated from
 * R.layout.view_q_resume_main.
 */
class QResumeMainView(context: Context, attrs: AttributeSet) : BindingConstraintLayout<LottieListBinding>(context, attrs) {
    /**
     * The BindingConstraintLayout base uses this layout, and emptyText and recyclerView are then
     * read through its layout binding.
     */
    override fun getLayoutResId(): Int = R.layout.view_q_resume_main

    public override fun initViews() {
        applyTitleStyle()
    }

    private fun applyTitleStyle() {
        // Reads the title from R.string.quote_resume_title and parses it as markdown, passing
        // configureMarkdown as the callback that styles each token kind.
        context?.let { context ->
            layout.emptyText.markdown(context, context.getString(R.string.quote_resume_title), ::configureMarkdown)
        }
    }

    // Same scale and font for code spans and normal text, only the colour differs.
    private fun configureMarkdown(builder: MarkdownBuilder) {
        // Code spans use textWarning and plain text uses textMedium, so only the marked parts of
        // the title stand out.
        builder.setColor(R.color.textWarning, MarkdownToken.Code)
        builder.setColor(R.color.textMedium, MarkdownToken.Normal)
        builder.setScale(1f, MarkdownToken.Code)
        builder.setScale(1f, MarkdownToken.Normal)
        builder.setFont(R.font.bold, MarkdownToken.Code)
        builder.setFont(R.font.bold, MarkdownToken.Normal)
    }

    /**
     * Each call builds a new adapter and layout manager, replacing whatever the list showed
     * before. An empty dataSource gives an empty list.
     */
    fun setup(dataSource: List<ResumeLine>) {
        val items = ResumeLineMapper.toItems(dataSource)
        val adapter = ItemAdapter(items)
        layout.recyclerView.layoutManager = LinearLayoutManager(context)
        layout.recyclerView.adapter = adapter
        adapter.updateDataSet(items)
    }
}
