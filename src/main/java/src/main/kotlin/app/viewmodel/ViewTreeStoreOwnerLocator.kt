package app.viewmodel

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.k
import androidx.lifecycle.t0_2
import androidx.lifecycle.v0_2

@Composable
fun findViewTreeStoreOwner(): t0_2? {
    val view = k().current
    // Returns null when v0_2.a finds no owner for the current view.
    return v0_2.a(view)
}
