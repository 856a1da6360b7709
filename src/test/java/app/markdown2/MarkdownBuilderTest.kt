/*
 * Builds a string with one bold word after changing only the StrongEmphasis colour and size. It
 * then reads the spans back at the first character of the bold word and at the start of the text.
 * The plain text keeps black and a relative size of 1, which shows the setters did not reach the
 * other token.
 */
package app.markdown2

import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import androidx.core.content.ContextCompat
import app.markdown.MarkdownToken
import fr.melrovik.app.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Markdown text is split by its markers and each piece gets the colour, size and font of its
 * token; a setter changes one token's style only.
 */
@RunWith(RobolectricTestRunner::class)
class MarkdownBuilderTest {

    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun eachTokenGetsItsOwnStyleAndTheMarkersAreDropped() {
        val builder = MarkdownBuilder(context, "Votre **contrat** est actif")
        // The colour is given as a resource id; the span holds the resolved colour int, which is
        // what the assert compares.
        builder.setColor(R.color.green, MarkdownToken.StrongEmphasis)
        builder.setSize(20f, MarkdownToken.StrongEmphasis)

        val text = builder.build()

        // The ** markers are gone, so span positions are looked up in the marker-free text.
        assertEquals("Votre contrat est actif", text.toString())
        val bold = text.toString().indexOf("contrat")
        val boldColour = text.getSpans(bold, bold + 1, ForegroundColorSpan::class.java).single()
        assertEquals(ContextCompat.getColor(context, R.color.green), boldColour.foregroundColor)
        // The size setter shows up as one AbsoluteSizeSpan on the bold word.
        assertEquals(1, text.getSpans(bold, bold + 1, AbsoluteSizeSpan::class.java).size)
        val normalColour = text.getSpans(0, 1, ForegroundColorSpan::class.java).single()
        assertEquals(ContextCompat.getColor(context, R.color.black), normalColour.foregroundColor)
        // Plain text keeps a RelativeSizeSpan of 1, so the setSize call reached only
        // StrongEmphasis.
        assertEquals(1f, text.getSpans(0, 1, RelativeSizeSpan::class.java).single().sizeChange)
    }
}
