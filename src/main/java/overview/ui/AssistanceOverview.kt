package overview.ui

/**
 * The assistance overview screen, as its listener's events name it.
 */
interface AssistanceOverview
