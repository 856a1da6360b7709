/*
 * Sealed step type whose single variant, EmptyStorageStep, holds no data.
 */
package app.steps4

sealed class StorageStep {
    object EmptyStorageStep : StorageStep()
}
