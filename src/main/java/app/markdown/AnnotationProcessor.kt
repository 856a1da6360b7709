/*
 * Hook that adds annotations to a builder after the styled text is appended.
 */
package app.markdown

import androidx.compose.ui.text.AnnotatedString

interface AnnotationProcessor {
        fun apply(builder: AnnotatedString.Builder, text: String)
    }
