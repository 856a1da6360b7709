/*
 * Navigation bar settings: optional title, and the bar is shown unless isNavigationBarHidden is
 * set.
 */
package app.claim.viewdata

class ClaimNavigationBarData(
  val title: Int? = null,
  val isNavigationBarHidden: Boolean = false
)
