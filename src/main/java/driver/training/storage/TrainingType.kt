/*
 * Training categories, stored in the database by their constant names.
 */
package driver.training.storage

enum class TrainingType {
    EarlyLearning,
    Supervised,
    Professional,
    Unknown,
}
