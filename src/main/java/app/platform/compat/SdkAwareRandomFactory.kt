package app.platform.compat

import app.random.RandomFactory
import kotlin.random.Random
import random.threadlocal.ThreadLocalRandomSource

/**
 * On Android API 34 and above, and wherever no Android SDK version can be read, [Random] is
 * backed by a [ThreadLocalRandomSource]. Otherwise the superclass implementation is used.
 */
open class SdkAwareRandomFactory : RandomFactory() {
    /**
     * Read once, on first use of this object; a failed read stays null for the life of the
     * process.
     */
    private object SdkVersion {
        val sdkInt: Int? = retrieveSdkInt()

        // Reads Build.VERSION.SDK_INT reflectively; null when it is unavailable or not positive
        private fun retrieveSdkInt(): Int? = runCatching<Int?> {
            // Off Android the class lookup throws and runCatching turns that into null; a field
            // value that is not an Int also gives null.
            Class.forName("android.os.Build\$VERSION").getField("SDK_INT").get(null) as? Int
        }.getOrNull().takeIf { it != null && it > 0 }
    }

    private fun isSdkAtLeast(sdkInt: Int): Boolean {
        val sdkVersion = SdkVersion.sdkInt ?: return true // no Android SDK version available
        return sdkVersion >= sdkInt
    }

    override fun newRandom(): Random = when {
        isSdkAtLeast(34) -> ThreadLocalRandomSource()
        else -> super.newRandom()
    }
}
