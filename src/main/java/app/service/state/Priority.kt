/*
 * Importance levels for services, declared in ascending order Low, Medium, High.
 */
package app.service.state

enum class Priority {
    Low,
    Medium,
    High
}
