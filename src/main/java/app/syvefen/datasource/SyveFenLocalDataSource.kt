/*
 * Declares one operation for clearing a local data source.
 */
package app.syvefen.datasource

interface SyveFenLocalDataSource {

    fun clear()
    
}
