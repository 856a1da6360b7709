package app.state

/**
 * Two load phases a screen can report: idle or loading.
 */
enum class LoadState {
    Idle,
    Loading
}
