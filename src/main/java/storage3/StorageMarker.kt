package storage3

import mitatra.DeclarationStep

/**
 * Sealed, so its implementations must be in the same module and package. Each one is also a
 * DeclarationStep.
 */
sealed interface StorageMarker : DeclarationStep
