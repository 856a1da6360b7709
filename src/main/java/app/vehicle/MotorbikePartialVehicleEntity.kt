/*
 * Defines one Room table row holding a motorbike's brand, naming, category, technical, SRA and
 * registration details under a string primary key.
 */
package app.vehicle

import androidx.annotation.Keep
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Keep
@Entity(tableName = "motorbike_partial_vehicles")
data class MotorbikePartialVehicleEntity(
    @PrimaryKey
    @ColumnInfo(name = "id")
    val id: String,

    @ColumnInfo(name = "brand_name")
    val brandId: String,

    @ColumnInfo(name = "brand_id")
    val brandName: String,

    @ColumnInfo(name = "vehicle_name")
    val vehicleName: String,

    @ColumnInfo(name = "clean_vehicle_name")
    val cleanVehicleName: String,

    @ColumnInfo(name = "category")
    val category: String,

    @ColumnInfo(name = "subcategory")
    val subCategory: String,

    @ColumnInfo(name = "finitecatfg")
    val finalCategory: String,

    @ColumnInfo(name = "wheels")
    val wheels: Int,

    @ColumnInfo(name = "fg")
    val weight: Double,

    @ColumnInfo(name = "type_mine")
    val mineType: String,

    @ColumnInfo(name = "cnit")
    val cnit: String,

    @ColumnInfo(name = "cc")
    val realCC: String,

    @ColumnInfo(name = "cc75")
    val commercialCC: String,

    @ColumnInfo(name = "pw")
    val realPowerCEE: String,

    @ColumnInfo(name = "dinpw")
    val realPowerDIN: String,

    @ColumnInfo(name = "gpsra")
    val sraGroup: String,

    @ColumnInfo(name = "classilrra")
    val sraClass: String,

    @ColumnInfo(name = "utsmec")
    val salesStartYear: String,

    @ColumnInfo(name = "registration_number")
    val registrationNumber: String?,

    @ColumnInfo(name = "registration_date")
    val registrationDate: String,

    @ColumnInfo(name = "acquisition_date")
    val acquisitionDate: Long,

    @ColumnInfo(name = "annee")
    val annee: Int?,
)
