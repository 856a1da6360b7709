package graphics.path

/**
 * Subclasses share the library load, which runs once when this class is first initialized.
 */
abstract class GraphicsPathLoader {
    private companion object {
        // Loads the native path library as soon as the class is initialized
        init {
            System.loadLibrary("androidx.graphics.path")
        }
    }
}
