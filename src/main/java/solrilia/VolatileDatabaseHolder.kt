/*
 * Exposes the volatile DAO; VolatileDatabaseFactory casts its built Room database to this.
 */
package solrilia

import solrilia.dao.VolatileDao

interface VolatileDatabaseHolder {
    fun dao(): VolatileDao
}
