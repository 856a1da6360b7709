package waiting.ui

/**
 * The waiting period screen, as its listener's events name it.
 */
interface ContractsListener
