package ui

/**
 * hint is a string resource id passed to stringResource, so it has no default.
 */
data class PhoneNumberUpdateViewState(
  val input: String = "",
  val formatError: Boolean = false,
  val displayErrorToast: Boolean = false,
  val nextEnabled: Boolean = false,
  val loading: Boolean = false,
  val hint: Int
)
