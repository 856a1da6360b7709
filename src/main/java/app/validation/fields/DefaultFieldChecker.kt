/*
 * Implements FieldChecker by returning NameLettersValidator.isValidName's verdict for each field.
 */
package app.validation.fields

import app.validation.NameLettersValidator

internal class DefaultFieldChecker : FieldChecker {
  override fun isValid(field: String): Boolean {
    return NameLettersValidator.isValidName(field)
  }
}
