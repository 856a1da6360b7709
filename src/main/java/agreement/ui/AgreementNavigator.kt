package agreement.ui

/**
 * The agreement screen, as its listener's events name it.
 */
interface AgreementNavigator
