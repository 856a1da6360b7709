package app.contract.dao

import guaranty.GuarantyEntity
import q2.j_2
import q2.s_2
import u2.k_2

class GuarantyInsertAdapter(
    database: s_2
) : j_2<GuarantyEntity>(database) {
    // A zero id is stored as null so that the database assigns one.
    protected override fun e(): String {
        // nullif turns an id of 0 into null, so a new row gets a generated id. Any other id
        // replaces the existing row with that id.
        return "INSERT OR REPLACE INTO `GuarantyEntity` (`id`,`adnCode`,`quoteId`,`contractId`,`name`) VALUES (nullif(?, 0),?,?,?,?)"
    }

    override fun i(statement: k_2, entity: GuarantyEntity) {
        // The id is bound even when it is 0; the SQL handles that case.
        statement.p1(1, entity.id.toLong())
        statement.W0(2, entity.adnCode)
        val quoteId = entity.quoteId
        if (quoteId == null) {
            statement.H1(3)
        } else {
            statement.W0(3, quoteId)
        }
        val contractId = entity.contractId
        if (contractId == null) {
            statement.H1(4)
        } else {
            statement.W0(4, contractId)
        }
        statement.W0(5, entity.name)
    }
}
