/*
 * Extends ContractDataSource with a lookup of the data source's name.
 */
package app.contract.data4

import contract.source.ContractDataSource

interface ContractRepository : ContractDataSource {
    fun getDataSourceName(): String
}
