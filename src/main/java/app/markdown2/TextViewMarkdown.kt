package app.markdown2

import android.content.Context
import android.text.SpannableStringBuilder
import android.widget.TextView
import androidx.annotation.StringRes
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Builds markdown spans from provided markdown-formatted string
 * @param view TextView whose text size and color are used as base styling
 * @param context Context used to resolve styling resources
 * @param data Markdown-formatted string to parse
 * @param configuration MarkdownBuilder configuration (styling of each type of markdown token)
 */
private suspend fun buildSpannable (
    view : TextView,
    context: Context,
    data: String,
    configuration: (MarkdownBuilder.() -> Unit)?
) : SpannableStringBuilder
        = withContext(Dispatchers.IO) {
    // The configuration block runs after the TextView constructor has copied the view's size and
    // colour into every style, so setters in the block override those base values.
    MarkdownBuilder(context, data, view).also { markdown ->
        configuration?.let { markdown.apply(it) }
    }.build()
}

/**
 * Allows us to simply pass a TextView and a string resource we want to display as markdown
 * @receiver TextView
 * @param context Context
 * @param resId String resource ID with markdown content
 * @param configuration Custom configuration for markdown styling
 */
inline fun TextView.markdown(
    context: Context,
    @StringRes resId: Int,
    noinline configuration: (MarkdownBuilder.() -> Unit)? = null
) = markdown(context, context.getString(resId), configuration)

/**
 * Convert markdown-formatted string to SpannableStringBuilder and display it in our TextView
 * @receiver TextView
 * @param context Context
 * @param data String
 * @param configuration Custom configuration for markdown styling
 */
fun TextView.markdown(
    context: Context,
    data: String,
    configuration: (MarkdownBuilder.() -> Unit)? = null
) {
    // The text is assigned on Dispatchers.Main because a TextView may only be touched from the UI
    // thread. The spannable itself is built on Dispatchers.IO.
    GlobalScope.launch(Dispatchers.Main) {
        // This call returns before the text is set. The view keeps its old text until the build
        // finishes.
        text = buildSpannable(this@markdown, context, data, configuration)
    }
}
