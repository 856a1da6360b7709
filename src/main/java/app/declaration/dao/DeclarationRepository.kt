/*
 * Declares Room statements over four declaration tables: car, housing, motorbike and mobile. Each
 * table gets the same four operations: upsert one, upsert a list, delete by one id and delete by a
 * list of ids. None of the functions suspends, so each runs on the calling thread and blocks it
 * until the statement ends. Room generates the implementation from these annotations.
 */
package app.declaration.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Upsert
import app.housing3.HousingDeclarationEntity
import app.mobile.entity.MobileDeclarationEntity
import app.motorbike.MotorbikeDeclarationEntity
import car.declaration.CarDeclarationEntity

/**
 * The declarations of contracts and quotes, one table per product, each keyed by the id of the
 * contract or quote it belongs to.
 */
@Dao
interface DeclarationRepository {
    /**
     * Deletes the row whose id matches. An unknown id deletes nothing and raises no error.
     */
    @Query("DELETE FROM CarDeclarationEntity WHERE id = :id")
    fun deleteCar(id: String)

    /**
     * Each entity is inserted, or updated when a row with the same primary key already exists.
     */
    @Upsert
    fun insertCars(declarations: List<CarDeclarationEntity>)

    @Upsert
    fun insertCar(declaration: CarDeclarationEntity)

    /**
     * Room expands the list into one placeholder per id, so a single statement removes every
     * listed row.
     */
    @Query("DELETE FROM CarDeclarationEntity WHERE id IN (:ids)")
    fun deleteCarsByIds(ids: List<String>)

    @Query("DELETE FROM HousingDeclarationEntity WHERE id = :id")
    fun deleteHousing(id: String)

    @Upsert
    fun insertHousings(declarations: List<HousingDeclarationEntity>)

    @Upsert
    fun insertHousing(declaration: HousingDeclarationEntity)

    @Query("DELETE FROM HousingDeclarationEntity WHERE id IN (:ids)")
    fun deleteHousingsByIds(ids: List<String>)

    @Query("DELETE FROM MotorbikeDeclarationEntity WHERE id = :id")
    fun deleteMotorbike(id: String)

    @Upsert
    fun insertMotorbikes(declarations: List<MotorbikeDeclarationEntity>)

    @Upsert
    fun insertMotorbike(declaration: MotorbikeDeclarationEntity)

    @Query("DELETE FROM MotorbikeDeclarationEntity WHERE id IN (:ids)")
    fun deleteMotorbikesByIds(ids: List<String>)

    @Query("DELETE FROM MobileDeclarationEntity WHERE id = :id")
    fun deleteMobile(id: String)

    @Upsert
    fun insertMobiles(declarations: List<MobileDeclarationEntity>)

    @Upsert
    fun insertMobile(declaration: MobileDeclarationEntity)

    @Query("DELETE FROM MobileDeclarationEntity WHERE id IN (:ids)")
    fun deleteMobilesByIds(ids: List<String>)
}
