package app.util

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext

/**
 * Wraps [content] in [Z3.a] when the context's theme defines the AppCompat attribute,
 * in [a4.a] when it defines the MDC attribute, and in [X3.a] otherwise.
 */
@Composable
fun AppCompatOrMdcTheme(content: @Composable () -> Unit) {
    val context = LocalContext.current
    // Not keyed on the context, so the attribute is read once and kept for this composition.
    val useAppCompat = remember {
        val array = context.obtainStyledAttributes(Z3.b_2.a)
        val hasValue = array.hasValue(Z3.b_2.q)
        // Recycle before returning so the typed array is not held past the check.
        array.recycle()
        hasValue
    }
    val useMdc = remember {
        val array = context.obtainStyledAttributes(a4.b_2.a)
        val hasValue = array.hasValue(a4.b_2.G)
        array.recycle()
        hasValue
    }
    when {
        // AppCompat takes precedence when the theme defines both attributes.
        useAppCompat -> Z3.a(content = content)
        useMdc -> a4.a(content = content)
        else -> X3.a(content = content)
    }
}
