/*
 * Tags each URL-like match in the rendered text with a string annotation whose tag and item are
 * both the matched text.
 */
package app.markdown

import androidx.compose.ui.text.AnnotatedString

object UrlAnnotator : AnnotationProcessor {
    override fun apply(builder: AnnotatedString.Builder, text: String) {
        Regex("""(?:(?:https?|ftp)?:\/\/)?(www\.)?[-a-zA-Z0-9@:%._\+~#=]{1,256}\.[a-zA-Z0-9()]{1,6}\b(?:[-a-zA-Z0-9()@:%_\+.~#?&\/\/=]*)""")
            .findAll(text).forEach { result ->
                builder.addStringAnnotation(
                    result.value,
                    result.value,
                    result.range.first,
                    result.range.last + 1
                )
            }
    }
}
