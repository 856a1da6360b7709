/*
 * Two-value switch naming whether something is disabled or enabled.
 */
package app.enable

enum class EnableState {
    Disable, Enable;
}
