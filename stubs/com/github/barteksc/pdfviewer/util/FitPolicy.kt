// Stand-in for AndroidPdfViewer's FitPolicy (com.github.barteksc:android-pdf-viewer, not served):
// how PDFView's stand-in scales each page to the view, by its width, its height or both.
package com.github.barteksc.pdfviewer.util

enum class FitPolicy {
    WIDTH, HEIGHT, BOTH
}
