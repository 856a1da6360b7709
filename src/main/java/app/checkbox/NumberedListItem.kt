/*
 * Holds one list entry's title, its selected flag and optional composable content.
 */
package app.checkbox

import androidx.compose.runtime.Composable

data class LeoNumberedListItem(
  val title: String,
  val selected: Boolean,
  val content: (@Composable () -> Unit)?,
)
