/*
 * Mutable holder for the nullable nine-month flag, with hand-written equality, hash and toString
 * over that one property.
 */
package seniority

class RenvoNixDetailsStorage(
  override var isInsuredNineMonthsContinuously: Boolean? = null
) : RenvoNixDetails {

  /**
   * Equal only to another instance of this class whose flag matches, including two nulls.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is RenvoNixDetailsStorage) return false
    if (isInsuredNineMonthsContinuously != other.isInsuredNineMonthsContinuously) return false
    return true
  }

  override fun hashCode(): Int {
    // A null flag hashes to 0, so two instances with null flags get the same hash, as equals
    // requires.
    return isInsuredNineMonthsContinuously?.hashCode() ?: 0
  }

  override fun toString(): String {
    return "CQRenvoNixDetailsStorage(" +
        "isInsuredNineMonthsContinuously=$isInsuredNineMonthsContinuously" +
        ")"
  }
}
