/*
 * Embeds the Android PDFView widget in Compose. The factory creates the view with no attribute
 * set, and update loads the given file into it through fromFile(...).load().
 */
package app.checkbox

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import com.github.barteksc.pdfviewer.PDFView
import java.io.File

@Composable
fun pdfViewer(modifier: Modifier = Modifier, file: File) {
  AndroidView(
    factory = { context ->
      PDFView(context, null)
    },
    modifier = modifier,
    update = { pdfView ->
      pdfView.fromFile(file).load()
    }
  )
}
