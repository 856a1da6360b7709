package text.style

import androidx.compose.ui.text.EmojiSupportMatch

class PlatformParagraphStyle(
    val emojiSupportMatch: EmojiSupportMatch,
    // flag indicating if the font padding should be included in the vertical
    // measurements of a multiline paragraph.
    val includeFontPadding: Boolean
) {

    constructor(includeFontPadding: Boolean) : this(EmojiSupportMatch.Default, includeFontPadding)

    /**
     * With no arguments, emoji matching uses EmojiSupportMatch.Default and font padding is
     * excluded; the companion default is built this way.
     */
    constructor() : this(EmojiSupportMatch.Default, false)

    /**
     * Merges this [PlatformParagraphStyle] with [other]
     */
    fun merge(other: PlatformParagraphStyle?): PlatformParagraphStyle = other ?: this

    /**
     * Equality compares both fields, matching hashCode, so equal styles always hash alike.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PlatformParagraphStyle) return false
        if (includeFontPadding != other.includeFontPadding) return false
        if (emojiSupportMatch != other.emojiSupportMatch) return false
        return true
    }

    override fun hashCode(): Int {
        return includeFontPadding.hashCode() * 31 + emojiSupportMatch.hashCode()
    }

    override fun toString(): String {
        return "PlatformParagraphStyle(includeFontPadding=$includeFontPadding, emojiSupportMatch=$emojiSupportMatch)"
    }

    companion object {
        /**
         * The default [PlatformParagraphStyle] instance
         */
        val default = PlatformParagraphStyle()
    }
}
