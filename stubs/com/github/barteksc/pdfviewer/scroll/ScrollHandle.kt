// Stand-in for AndroidPdfViewer's ScrollHandle (com.github.barteksc:android-pdf-viewer, not
// served): the type of Configurator.scrollHandle's argument; the app passes none.
package com.github.barteksc.pdfviewer.scroll

interface ScrollHandle
