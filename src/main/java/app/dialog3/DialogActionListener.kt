/*
 * Callbacks for continuing or going back, each given the originating Fragment.
 */
package app.dialog3

import androidx.fragment.app.Fragment

interface DialogActionListener {

    fun onContinue(
        from: Fragment
    )

    fun onBack(
        from: Fragment
    )
}
