package app.markdown2

import io.noties.markwon.core.spans.Span
import io.noties.markwon.core.spans.SpannableBuilder
import io.noties.markwon.core.spans.Spans
import android.content.Context
import android.text.SpannableStringBuilder
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.FontRes
import androidx.core.content.res.ResourcesCompat
import app.markdown.MarkdownToken
import app.markdown.MarkdownTokenizer
import app.text2.spToPx
import fr.melrovik.app.R

class MarkdownBuilder(
    private val context: Context,
    private val data: String,
) {

    /**
     * Every style's size and colour is overwritten with the view's current text size in pixels and
     * its current colour. Fonts keep their defaults.
     */
    constructor(context: Context, data: String, textView: TextView) :
            this(context, data) {
                styles.values.forEach { style ->
                    style.sizeType = SizeSpec.Px(textView.textSize)
                    style.colorType = ColorSpec.ColorInt(textView.currentTextColor)
                }
            }

    /**
     * @constructor
     * Markdown options are set within this data class
     * @param sizeType Text size specification
     * @param colorType Text color specification
     * @param font Resource ID for font (e.g. R.font.baskerville)
     */
    data class Options(
        var sizeType: SizeSpec,
        var colorType: ColorSpec,
        @FontRes var font: Int
    )

    /**
     * Defaults for markdown styling
     */
    private object StyleDefaults {
        /**
         * The styles map takes copy() of these defaults, so setters change one builder's copy and
         * never the shared objects. Italic reuses the normal style.
         */
        private val NORMAL = Options(
            SizeSpec.Scale(1f),
            ColorSpec.ColorRes(R.color.black),
            R.font.rubik_regular
        )
        private val CODE = Options(
            SizeSpec.Scale(1f),
            ColorSpec.ColorRes(R.color.black),
            R.font.rubik_regular
        )
        private val STRONG = Options(
            SizeSpec.Scale(1f),
            ColorSpec.ColorRes(R.color.black),
            R.font.rubik_semi_bold
        )

        /**
         * normal markdown style
         */
        inline val normal get() = NORMAL
        /**
         * code markdown style
         */
        inline val code get() = CODE
        /**
         * strong markdown style
         */
        inline val strong get() = STRONG
    }

    /**
     * Map of styles for each [MarkdownToken] type
     */
    private val styles = mapOf(
        MarkdownToken.Normal to StyleDefaults.normal.copy(),
        MarkdownToken.Code to StyleDefaults.code.copy(),
        MarkdownToken.Italic to StyleDefaults.normal.copy(),
        MarkdownToken.StrongEmphasis to StyleDefaults.strong.copy()
    )

    /**
     * Append additional text with the style of the given markdown token
     * @param context Context
     * @param builder Spanner to append to
     * @param text String
     * @param sizeType Size specification of the text
     * @param colorType Color specification of the text
     * @param font Font resource of the text
     */
    private fun appendStyledText(
        context: Context,
        builder: SpannableBuilder,
        text: String,
        sizeType: SizeSpec,
        colorType: ColorSpec,
        @FontRes font: Int
    ): SpannableBuilder {
        // If we manage to load the font, proceed to modify the styling of the text
        ResourcesCompat.getFont(context, font)?.let { typeface ->
            val customFont = CustomTypefaceSpan(typeface)
            // The typeface span is always in the list. Exactly one colour span and one size span
            // follow, picked by the spec variant.
            val spans = mutableListOf<Span>(Spans.a { customFont })
            when (colorType){
                is ColorSpec.ColorInt -> spans.add(Spans.b(colorType.color))
                is ColorSpec.ColorRes -> spans.add(Spans.b(context.getColor(colorType.color)))
            }
            // Px truncates to Int, so 14.7f becomes 14. Sp is converted through spToPx with this
            // context.
            when (sizeType){
                is SizeSpec.Px -> spans.add(Spans.d(sizeType.size.toInt()))
                is SizeSpec.Scale -> spans.add(Spans.c(sizeType.factor))
                is SizeSpec.Sp -> spans.add(Spans.d(sizeType.size.spToPx(context)))
            }
            builder.e(
                text,
                *spans.toTypedArray()
            )
        }
        // If the font resource cannot be loaded, the text is not appended at all, not even
        // unstyled. The builder comes back unchanged.
        return builder
    }

    /**
     * A token with no entry in styles is skipped along with its text.
     */
    private fun buildSpannable(context: Context, data: List<Pair<String, MarkdownToken>>): SpannableStringBuilder =
        SpannableBuilder().also { root ->
            data.forEach { (text, md) ->
                styles[md]?.let { options ->
                    appendStyledText(context, root, text, options.sizeType, options.colorType, options.font)
                }
            }
        }

    /**
     * Construct a SpannableStringBuilder based on the options in styles
     */
    fun build(): SpannableStringBuilder = MarkdownTokenizer.run {
        // Tokenizing happens on every build call, using the styles as they stand at that moment.
        buildSpannable(
            context,
            assignTokens(splitByTokens(data))
        )
    }

    /**
     * Set custom font for specific markdown token
     * @param font FontRes Font resource
     * @param token MarkdownToken
     */
    fun setFont(@FontRes font: Int, token: MarkdownToken) {
        // A token absent from styles leaves everything unchanged.
        styles[token]?.font = font
    }

    /**
     * Set custom scale factor (scale global style by this factor)
     * @param newScale Float
     * @param token MarkdownToken
     */
    fun setScale(newScale: Float, token: MarkdownToken? = null) {
        // A null token applies the scale to every style. Otherwise only that token's style
        // changes, and an unknown token changes nothing. Any Px size the TextView constructor set
        // is replaced.
        token?.let {
            styles[token]?.sizeType = SizeSpec.Scale(newScale)
        } ?: styles.values.forEach { style ->
            style.sizeType = SizeSpec.Scale(newScale)
        }
    }

    /**
     * Set custom size in "spacing pixels"
     * @param newSize Float
     * @param token MarkdownToken
     */
    fun setSize(newSize: Float, token: MarkdownToken? = null) {
        // Same rule as setScale: a null token applies to every style, and an unknown token is
        // ignored.
        token?.let {
            styles[token]?.sizeType = SizeSpec.Sp(newSize)
        } ?: styles.values.forEach { style ->
            style.sizeType = SizeSpec.Sp(newSize)
        }
    }

    /**
     * Set custom color resource
     * @param newColor Int
     * @param token MarkdownToken
     */
    fun setColor(@ColorRes newColor: Int, token: MarkdownToken? = null) {
        // The resource is only stored here. It is resolved through context.getColor when build
        // runs.
        token?.let {
            styles[token]?.colorType = ColorSpec.ColorRes(newColor)
        } ?: styles.values.forEach { style ->
            style.colorType = ColorSpec.ColorRes(newColor)
        }
    }

    /**
     * Px is an absolute pixel size, Sp goes through spToPx at build time, and Scale is a factor.
     */
    sealed class SizeSpec {
        data class Px(val size: Float) : SizeSpec()
        data class Sp(val size: Float) : SizeSpec()
        data class Scale(val factor: Float) : SizeSpec()
    }

    /**
     * ColorRes holds a resource ID that still needs resolving. ColorInt holds a final colour
     * value.
     */
    sealed class ColorSpec {
        data class ColorRes(@androidx.annotation.ColorRes val color: Int) : ColorSpec()
        data class ColorInt(@androidx.annotation.ColorInt val color: Int) : ColorSpec()
    }
}
