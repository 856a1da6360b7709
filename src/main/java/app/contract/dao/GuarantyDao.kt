/*
 * Declares a single write: inserting a list of GuarantyEntity rows at once.
 */
package app.contract.dao

import guaranty.GuarantyEntity

interface GuarantyDao {
    fun insertAll(proof: List<GuarantyEntity>)
}
