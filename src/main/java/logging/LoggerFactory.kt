package logging

// Helper function for the logger
internal fun SessionLogger.Companion.createLogger(): SessionLogger {
    // Each call builds a new ConsoleLogger; no instance is cached.
    return ConsoleLogger()
}
