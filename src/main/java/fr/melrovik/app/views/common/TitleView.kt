/*
 * Shows a title whose text is rendered as markdown into the bound text view. The styling is fixed
 * by configureMarkdown. It applies green to normal tokens and grey_but_bold to code tokens, and
 * uses roboto_medium for both. Text can come from the title_markdown_text XML attribute, a string
 * resource, or any CharSequence, and every path ends in setMarkdownText.
 */
package fr.melrovik.app.views.common

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.StringRes
import app.databinding.TextBinding2
import fr.melrovik.app.R
import fr.melrovik.app.base.BindingLinearLayout
import app.markdown2.MarkdownBuilder
import app.markdown2.markdown
import app.markdown.MarkdownToken

class TitleView : BindingLinearLayout<TextBinding2> {
    /**
     * Passing null skips attribute reading, so a view built in code starts without text.
     */
    constructor(context: Context) : super(context) {
        setup(null)
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        setup(attributeSet)
    }

    /**
     * Each markdown render receives the same colour and font settings, one per token type.
     */
    private fun configureMarkdown(markdownBuilder: MarkdownBuilder) = markdownBuilder.apply {
        setColor(R.color.grey_but_bold, MarkdownToken.Code)
        setColor(R.color.green, MarkdownToken.Normal)

        setFont(R.font.roboto_medium, MarkdownToken.Code)
        setFont(R.font.roboto_medium, MarkdownToken.Normal)
    }

    private fun setup(attributesSet: AttributeSet?) {
        attributesSet?.let {
            setupAttribute(it)
        }
    }

    private fun setupAttribute(attributeSet: AttributeSet) {
        val typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.TitleView)
        if (typedArray.hasValue(R.styleable.TitleView_title_markdown_text)) {
            // A present attribute that resolves to no string becomes an empty string, so rendering
            // still runs.
            setMarkdownText(typedArray.getString(R.styleable.TitleView_title_markdown_text) ?: "")
        }
        typedArray.recycle()
    }

    fun setTextFromResId(@StringRes textResId: Int) {
        setMarkdownText(context.getString(textResId))
    }

    /**
     * toString drops any spans already on the CharSequence. Only the plain characters are parsed
     * as markdown.
     */
    fun setText(text: CharSequence) {
        setMarkdownText(text.toString())
    }

    fun setMarkdownText(markDownValue: String) {
        // The markdown is re-parsed and re-styled on every call, replacing the previous text.
        layout.textView.markdown(context, markDownValue) {
            configureMarkdown(this)
        }
    }


    override fun initViews() {

    }

    override fun getLayoutResId(): Int {
        return R.layout.view_title
    }
}
