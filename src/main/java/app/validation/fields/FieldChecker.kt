package app.validation.fields

/**
 * Checks one string field; each implementation sets its own rule.
 */
internal interface FieldChecker {
  fun isValid(field: String): Boolean
}
