/*
 * Contract for checking one string field, returning true when it is valid.
 */
package app.validation.fields

interface FieldChecker {
  fun isValid(field: String): Boolean
}
