package app.viewmodel

import androidx.lifecycle.n0_2
import androidx.lifecycle.q0_2
import androidx.lifecycle.q_2
import androidx.lifecycle.t0_2
import d2.a_2
import kotlin.reflect.KClass

internal fun <VM : n0_2> t0_2.resolveViewModel(
    modelClass: KClass<VM>,
    key: String?,
    factory: q0_2.c_2?,
    extras: a_2,
): VM {
    // Order: explicit factory first, then the q_2 default factory, else q0_2.b_2.c with only this,
    // where extras are not forwarded.
    val viewModelProvider = when {
        factory != null -> q0_2.b.a(viewModelStore, factory, extras)
        this is q_2 -> q0_2.b.a(
            this.viewModelStore,
            this.defaultViewModelProviderFactory,
            extras,
        )
        else -> q0_2.b_2.c(q0_2.b, this, null, null, 6, null)
    }

    return if (key != null) {
        viewModelProvider.c(key, modelClass)
    } else {
        viewModelProvider.d(modelClass)
    }
}
