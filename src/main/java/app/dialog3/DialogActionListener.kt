package app.dialog3

import androidx.fragment.app.p_2

internal interface DialogActionListener {

    /**
     * Both callbacks receive the sender as `from`, letting one listener serve several senders.
     */
    fun onContinue(
        from: p_2
    )

    fun onBack(
        from: p_2
    )
}
