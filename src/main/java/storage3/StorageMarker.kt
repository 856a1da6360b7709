package storage3

import mitatra.DeclarationStep

/**
 * Each implementation is also a DeclarationStep.
 */
interface StorageMarker : DeclarationStep
