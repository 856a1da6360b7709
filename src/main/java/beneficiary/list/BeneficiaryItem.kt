/*
 * A row in a beneficiaries section with a name and an avatar colour. The subscriber always uses
 * Purple, while each child carries its id and a colour picked by the mapper.
 */
package beneficiary.list

import app.checkbox.AvatarColor

sealed class BeneficiaryItem {
    abstract val fullName: String
    abstract val avatarColor: AvatarColor

    data class Subscriber(override val fullName: String) : BeneficiaryItem() {
        override val avatarColor: AvatarColor
            get() = AvatarColor.Purple
    }

    data class Child(
        val id: Long,
        override val fullName: String,
        override val avatarColor: AvatarColor
    ) : BeneficiaryItem()
}
