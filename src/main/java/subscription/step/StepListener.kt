package subscription.step

import rB.SignatureCodeViewModel

/**
 * Single abstract method, so callers can pass a lambda for onFrom.
 */
fun interface StepListener {
    fun onFrom(from: SignatureCodeViewModel)
}
