package app.beneficiary

import androidx.room.Entity
import androidx.room.Index
import java.time.LocalDate

/**
 * A member covered by a contract, stored in BeneficiaryEntity and keyed by memberId and
 * contractId together.
 */
@Entity(
    tableName = "BeneficiaryEntity",
    primaryKeys = ["memberId", "contractId"],
    indices = [Index("memberId"), Index("contractId")]
)
data class Beneficiary(
    val memberId: String,
    val contractId: String,
    val type: BeneficiaryType,
    val birthDate: LocalDate,
    val firstName: String,
    val lastName: String
)
