/*
 * Gives each relationship option a label, an icon and a tracking value, the last copied from the
 * BeneficiaryRelation entry of the same name.
 */
package sdq.relationship

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.housing2.BeneficiaryRelation

// Labels are string resource ids, icons are drawable resource ids
enum class RelationshipType(
    @StringRes
    val label: Int,
    @DrawableRes
    val icon: Int,
    val trackingValue: String
) {
    Partner(
        2131955865,
        2131231463,
        BeneficiaryRelation.Partner.value
    ),
    Child(
        2131955859,
        2131231460,
        BeneficiaryRelation.Child.value
    ),
    Parent(
        2131955864,
        2131231462,
        BeneficiaryRelation.Parent.value
    ),
    Other(
        2131955863,
        2131231461,
        BeneficiaryRelation.Other.value
    );

    /**
     * Equals the constant's name, for example "Partner" for Partner, and does not depend on
     * trackingValue.
     */
    val key: String = name
}
