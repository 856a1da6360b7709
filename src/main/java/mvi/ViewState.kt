package mvi

/**
 * The state that a reducer holds for one screen and hands to the screen each time it changes.
 */
interface ViewState
