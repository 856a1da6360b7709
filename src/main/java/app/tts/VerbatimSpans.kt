package app.tts

import android.text.style.TtsSpan
import text.style.BaseQuoteResumeBinding
import text.style.TextStyle

/**
 * The when has no else branch, so adding a TextStyle subtype stops compiling until it is mapped
 * here.
 */
fun TextStyle.toTtsSpan(): TtsSpan =
    when (this) {
        is BaseQuoteResumeBinding -> toVerbatimSpan()
    }

fun BaseQuoteResumeBinding.toVerbatimSpan(): TtsSpan =
    TtsSpan.VerbatimBuilder(text).build()
