package status.ui

/**
 * The assistance status screen, as its listener's events name it.
 */
interface AssistanceStatusNavigator
