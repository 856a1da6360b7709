/*
 * Extends claim storage with a nullable report flag that can be read and written.
 */
package ui.menu

import claim2.ClaimStorage

interface ReportStateHolder : ClaimStorage {
    fun getHasReport(): Boolean?
    fun setHasReport(hasReport: Boolean?)
}
