package app.contract18

import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey
import fr.melrovik.database.business.address.AddressEntity
import fr.melrovik.database.business.price.entity.PricesEntity
import java.time.LocalDateTime

/**
 * Room table of contracts. adnState and creationDate are not plain column types, so each needs a
 * type converter; prices and subscriptionAddress are embedded as columns of their own. The four declaration ids are the join keys that
 * ContractWithDeclaration matches against each declaration's number.
 */
@Entity
data class ContractEntity(
    @PrimaryKey
    @ColumnInfo(name = "id")
    var contractId: String,
    @ColumnInfo(name = "number")
    val contractNumber: String,
    @ColumnInfo
    val offerCode: String,
    @ColumnInfo
    val offerName: String,
    @Embedded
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
    @ColumnInfo(name = "certificateUnlocked")
    val isCertificateUnlocked: Boolean = false,
    @ColumnInfo
    val insurerName: String?,
    @ColumnInfo(name = "autoDeclarationId")
    val carDeclarationId: String? = null,
    @ColumnInfo(name = "houseDeclarationId")
    val housingDeclarationId: String? = null,
    @ColumnInfo
    val motorbikeDeclarationId: String? = null,
    @ColumnInfo
    val mobileDeclarationId: String? = null,
    @ColumnInfo
    val creationDate: LocalDateTime,
    @Embedded(prefix = "subscription_address_")
    val subscriptionAddress: AddressEntity? = null,
    //Propriétaire
    @ColumnInfo
    var isOwner: Boolean
)
