package mvi

/**
 * What a screen asks its reducer to do; the reducer turns each one into a new ViewState.
 */
interface Intent2
