package contract.detail

import androidx.fragment.app.FragmentManager

/** Runs the listener each time the back stack of the fragment manager loses an entry. */
fun FragmentManager.addOnBackStackPopListener(listener: () -> Unit) {
    var count = backStackEntryCount
    addOnBackStackChangedListener {
        if (backStackEntryCount < count) listener()
        count = backStackEntryCount
    }
}
