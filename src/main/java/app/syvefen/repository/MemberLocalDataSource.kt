/*
 * Looks up a member by id through the database's customer DAO.
 */
package app.syvefen.repository

import app.database.AppDatabase

class MemberLocalDataSource(private val appDatabase: AppDatabase) {
    suspend fun getMember(memberId: Long) = appDatabase.getCustomerDao().getById(memberId)
}
