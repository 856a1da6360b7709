/*
 * Implements repository refresh by resetting the wrapped Resettable local store.
 */
package app.local2

import app.storage6.Resettable

class LocalDelegate(private val local: Resettable) : InsuranceRepository {
    override fun refresh() = local.reset()
}
