package app.version2

/** Parsed once, on first access, from the `java.version` system property. */
val current: JavaVersion
    get() = currentVersion.value

/**
 * The default lazy mode is synchronized, so the property is read only once.
 */
private val currentVersion: Lazy<JavaVersion> = lazy(CurrentJavaVersionInitializer)
