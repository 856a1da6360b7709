package views

import android.view.View
import androidx.core.view.doOnLayout

/** Runs view work once the view has been laid out, when its size is known. */
object DeferredRunner {

    fun runAfterLayout(view: View, action: () -> Unit) {
        view.doOnLayout { action() }
    }
}
