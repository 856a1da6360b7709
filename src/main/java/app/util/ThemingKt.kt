package app.util

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.appcompat.R.styleable
import com.google.android.material.R.styleable

/**
 * Wraps [content] in [Z3.a] when the context's theme defines the AppCompat attribute,
 * in [a4.a] when it defines the MDC attribute, and in [X3.a] otherwise.
 */
@Composable
fun AppCompatOrMdcTheme(content: @Composable () -> Unit) {
    val context = LocalContext.current
    // Not keyed on the context, so the attribute is read once and kept for this composition.
    val useAppCompat = remember {
        val array = context.obtainStyledAttributes(styleable.a)
        val hasValue = array.hasValue(styleable.q)
        // Recycle before returning so the typed array is not held past the check.
        array.recycle()
        hasValue
    }
    val useMdc = remember {
        val array = context.obtainStyledAttributes(styleable.a)
        val hasValue = array.hasValue(styleable.G)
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
