package components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import app.theme.Typography

/**
 * A screen title aligned to the start, across the whole width.
 */
@Composable
fun TitleTextLeft(text: String, modifier: Modifier = Modifier) {
    Text(text = text, modifier = modifier.fillMaxWidth(), style = Typography.title, textAlign = TextAlign.Start)
}
