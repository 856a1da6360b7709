package fr.melrovik.app.base

import android.os.Build

/*
* DeviceSdk
* Object to obtain the
* Build.VERSION.SDK_INT
* */
object DeviceSdk {
    /**
     * Reads Build.VERSION.SDK_INT on every call; nothing is cached.
     */
    fun getSdkVersion(): Int {
        return Build.VERSION.SDK_INT
    }
}
