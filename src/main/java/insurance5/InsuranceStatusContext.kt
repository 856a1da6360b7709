/*
 * Data class pairing two Android string resource ids, a title and a product name, with its own
 * toString.
 */
package insurance5

import androidx.annotation.StringRes

data class InsuranceStatusContext(
  @StringRes val titleResId: Int,
  @StringRes val productNameResId: Int
) {

  override fun toString(): String {
    return "QInsuranceStatusContext(titleResId=$titleResId, productNameResId=$productNameResId)"
  }
}
