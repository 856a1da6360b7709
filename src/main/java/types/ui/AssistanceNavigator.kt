package types.ui

/**
 * The assistance types screen, as its listener's events name it.
 */
interface AssistanceNavigator
