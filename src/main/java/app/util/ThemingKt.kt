package app.util

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.material.MaterialTheme
import androidx.compose.ui.platform.LocalContext
import androidx.appcompat.R.styleable
import com.google.accompanist.themeadapter.appcompat.AppCompatTheme
import com.google.accompanist.themeadapter.material.MdcTheme
import com.google.android.material.R.attr

/**
 * Wraps [content] in [AppCompatTheme] when the context's theme defines the AppCompat attribute,
 * in [MdcTheme] when it defines the MDC attribute, and in [MaterialTheme] otherwise.
 */
@Composable
fun AppCompatOrMdcTheme(content: @Composable () -> Unit) {
    val context = LocalContext.current
    // Not keyed on the context, so the attribute is read once and kept for this composition.
    val useAppCompat = remember {
        val array = context.obtainStyledAttributes(styleable.AppCompatTheme)
        val hasValue = array.hasValue(styleable.AppCompatTheme_windowActionBar)
        // Recycle before returning so the typed array is not held past the check.
        array.recycle()
        hasValue
    }
    val useMdc = remember {
        val array = context.obtainStyledAttributes(intArrayOf(attr.isMaterialTheme))
        val hasValue = array.hasValue(0)
        array.recycle()
        hasValue
    }
    when {
        // AppCompat takes precedence when the theme defines both attributes.
        useAppCompat -> AppCompatTheme(content = content)
        useMdc -> MdcTheme(content = content)
        else -> MaterialTheme(content = content)
    }
}
