/*
 * Declares Room queries for the appointment table. Reads that return a Flow emit again whenever
 * the table changes, while getAppointmentsNow returns a one-time snapshot. Inserts use REPLACE, so
 * they act as upserts.
 */
package app.appointment2

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import appointment2.AppointmentEntity as Appointment
import appointment2.AppointmentBundle
import kotlinx.coroutines.flow.Flow

@Dao
interface AppointmentDao {
    @Query("DELETE FROM AppointmentEntity")
    fun deleteAll()

    @Query("SELECT * FROM AppointmentEntity ORDER BY date ASC")
    fun getAllAppointments(): Flow<List<Appointment>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAppointments(appointment: List<Appointment>)

    @Query("SELECT * FROM AppointmentEntity WHERE id = :id")
    fun getAppointmentById(id: String): Flow<Appointment?>

    /**
     * Runs once on the calling thread. The ORDER BY is commented out in the SQL, so rows come back
     * in no guaranteed order.
     */
    @Query("SELECT * FROM AppointmentEntity --ORDER BY date ASC")
    fun getAppointmentsNow(): List<Appointment>

    /**
     * The transaction runs the row query and the bundle's related lookups together, so they stay
     * consistent.
     */
    @Transaction
    @Query("SELECT * FROM AppointmentEntity ORDER BY date ASC")
    fun getAllAppointmentSummaries(): Flow<List<AppointmentBundle>>

    @Transaction
    @Query("SELECT * FROM AppointmentEntity WHERE id = :id")
    fun getAppointmentSummaryById(id: String): Flow<AppointmentBundle?>

    @Query("DELETE FROM AppointmentEntity WHERE id = :id")
    suspend fun deleteAppointmentById(id: String)

    /**
     * REPLACE deletes any existing row with the same key before inserting this one.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAppointment(appointment: Appointment)
}
