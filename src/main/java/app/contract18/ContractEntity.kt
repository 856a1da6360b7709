package app.contract18

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import fr.melrovik.database.business.address.AddressEntity
import fr.melrovik.database.business.price.entity.PricesEntity
import java.time.LocalDateTime

/**
 * Room table of contracts. prices, adnState, creationDate and subscriptionAddress are not plain
 * column types, so each needs a type converter. The four declaration ids are the join keys that
 * ContractWithDeclaration matches against each declaration's number.
 */
@Entity
data class ContractEntity(
    @PrimaryKey
    @ColumnInfo
    var id: String,
    @ColumnInfo
    val number: String,
    @ColumnInfo
    val offerCode: String,
    @ColumnInfo
    val offerName: String,
    @ColumnInfo
    val prices: PricesEntity,
    @ColumnInfo
    var state: String,
    @ColumnInfo
    var adnState: AdnState,
    @ColumnInfo
    var isTerminationInitiated: Boolean,
    @ColumnInfo
    var subscriptionDate: Long?,
    @ColumnInfo
    var validationDate: Long?,
    @ColumnInfo
    var validityEndDate: Long?,
    @ColumnInfo
    var effectDate: Long?,
    @ColumnInfo
    var amendmentEffectDate: String?,
    @ColumnInfo
    var isPaidMonthly: Boolean,
    @ColumnInfo
    val certificateUnlocked: Boolean = false,
    @ColumnInfo
    val insurerName: String?,
    @ColumnInfo
    val carDeclarationId: String? = null,
    @ColumnInfo
    val housingDeclarationId: String? = null,
    @ColumnInfo
    val motorbikeDeclarationId: String? = null,
    @ColumnInfo
    val mobileDeclarationId: String? = null,
    @ColumnInfo
    val creationDate: LocalDateTime,
    @ColumnInfo
    val subscriptionAddress: AddressEntity? = null,
    //Propriétaire
    @ColumnInfo
    var isOwner: Boolean
)
