package app.contract.dao

import guaranty.GuarantyEntity
import q2.j_2
import q2.s_2
import u2.k_2

class GuarantyDaoImpl(
    private val database: s_2,
) : GuarantyDao {
    private val insertionAdapter: j_2<GuarantyEntity> = object : j_2<GuarantyEntity>(database) {
        // nullif(?, 0) sends an id of 0 as NULL. Any other id is inserted as given, and a
        // conflicting row is replaced.
        override fun e(): String = "INSERT OR REPLACE INTO `GuarantyEntity` (`id`,`adnCode`,`quoteId`,`contractId`,`name`) VALUES (nullif(?, 0),?,?,?,?)"

        override fun i(statement: k_2, entity: GuarantyEntity) {
            // The id is widened to Long before binding; a value of 0 becomes NULL through nullif.
            statement.p1(1, entity.id.toLong())
            statement.W0(2, entity.adnCode)
            val quoteIdTmp = entity.quoteId
            if (quoteIdTmp == null) {
                statement.H1(3)
            } else {
                statement.W0(3, quoteIdTmp)
            }
            val contractIdTmp = entity.contractId
            if (contractIdTmp == null) {
                statement.H1(4)
            } else {
                statement.W0(4, contractIdTmp)
            }
            statement.W0(5, entity.name)
        }
    }

    /**
     * f0() runs only when every insert succeeded, while J() runs in every case.
     */
    override fun insertAll(proof: List<GuarantyEntity>) {
        database.E()
        database.F()
        try {
            insertionAdapter.j(proof)
            database.f0()
        } finally {
            database.J()
        }
    }

    companion object {
        public fun getRequiredTables(): List<Class<*>> = emptyList()
    }
}
