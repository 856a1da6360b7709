package app.tts

import android.text.style.TtsSpan
import androidx.compose.ui.text.TtsAnnotation
import androidx.compose.ui.text.VerbatimTtsAnnotation

/**
 * The when has no else branch, so adding a TtsAnnotation subtype stops compiling until it is mapped
 * here.
 */
fun TtsAnnotation.toTtsSpan(): TtsSpan =
    when (this) {
        is VerbatimTtsAnnotation -> toVerbatimSpan()
    }

fun VerbatimTtsAnnotation.toVerbatimSpan(): TtsSpan =
    TtsSpan.VerbatimBuilder(verbatim).build()
