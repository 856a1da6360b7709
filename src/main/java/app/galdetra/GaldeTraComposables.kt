/*
 * Holds two composable lambdas: defaultContent shows the error toast preview, while errorContent
 * renders GaldeTraScreen with view data from a string resource and a default view state.
 */
package app.galdetra

import androidx.compose.runtime.Composable
import app.R
import app.checkbox.ErrorToastPreview as ToastPreview
import app.galdetra.QGaldeTraViewData as GaldeTraViewData
import app.galdetra.QGaldeTraViewState as GaldeTraViewState

object GaldeTraComposables {
    val defaultContent: @Composable () -> Unit = {
        ToastPreview()
    }
    val errorContent: @Composable () -> Unit = {
        GaldeTraScreen(GaldeTraViewData(R.string.ic_outline), GaldeTraViewState())
    }
}
