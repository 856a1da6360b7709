/*
 * Gathers a motorbike's id, plate, SRA data, technical specification and registration info into
 * one object whose fields map to Room columns. The two @Embedded objects are flattened into the
 * parent with column prefixes, so the technical brand field is read from a column named
 * technical_specification_brand.
 */
package app.vehicle

import androidx.annotation.Keep
import androidx.room.ColumnInfo
import androidx.room.Embedded
import vehicle6.VehicleSraEntity

@Keep
data class MotorbikeVehicleEntity(
    @ColumnInfo(name = "id")
    val id: String? = null,

    @ColumnInfo(name = "license_plate")
    var licensePlate: String? = null,

    @Embedded(prefix = "vehicle_sra_")
    var sra: VehicleSraEntity = VehicleSraEntity(),

    @Embedded(prefix = "technical_specification_")
    var technicalSpecification: MotorbikeTechnicalSpecificationEntity = MotorbikeTechnicalSpecificationEntity(),

    @ColumnInfo(name = "registration_date")
    var registrationDate: String? = null,

    @ColumnInfo(name = "sale_start_year")
    var salesStartYear: String? = null,
) {
    /**
     * ***************************************************************************************
     * *********************************** OVERRIDE ******************************************
     * ***************************************************************************************
     */

    override fun toString(): String =
        "MotorbikeVehicleEntity(" +
                "id=$id, " +
                "licensePlate=$licensePlate, " +
                "sra=$sra, " +
                "technicalSpecification=$technicalSpecification, " +
                "registrationDate=$registrationDate, " +
                "salesStartYear=$salesStartYear)"
}
