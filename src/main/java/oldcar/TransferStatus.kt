/*
 * Lists three vehicle transfer states as LabelledItem entries. Each entry pairs a title string and
 * an icon with the matching vehicle-level TransferStatus value. A selected entry can therefore be
 * mapped back to the vehicle status through its status property.
 */
package oldcar

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.ui.labels.LabelledItem
import app.vehicle.status.TransferStatus as VehicleTransferStatus
import fr.melrovik.app.R

enum class TransferStatus(
    @StringRes override val title: Int,
    @DrawableRes override val icon: Int,
    val status: VehicleTransferStatus
) : LabelledItem {
    AlreadyTransferred(
        title = R.string.oldcar_vehicletransferstatus_already_transfered,
        icon = R.drawable.attribute_car,
        status = VehicleTransferStatus.AlreadyTransferred
    ),
    TransferringToday(
        title = R.string.oldcar_vehicletransferstatus_transfers_today,
        icon = R.drawable.calendar,
        status = VehicleTransferStatus.TransferringToday
    ),
    NotTransferredYet(
        title = R.string.oldcar_vehicletransferstatus_not_transferred_yet,
        icon = R.drawable.attribute_string,
        status = VehicleTransferStatus.NotTransferredYet
    );
}
