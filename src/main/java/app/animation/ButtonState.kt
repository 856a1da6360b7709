package app.animation

/**
 * What a PatronumButton shows: its text while IDLE, a progress indicator while LOADING.
 */
enum class ButtonState {
    IDLE,
    LOADING,
}
