package fr.melrovik.app.base

import android.content.Context
import com.bumptech.glide.Glide
import com.bumptech.glide.Registry
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader
import java.io.InputStream

/**
 * Registers OkHttp's URL loader so t3.h_2 models are fetched as an InputStream.
 */
class BaseGlideModule : D3.a_2() {
    override fun a(
        context: Context,
        glide: Glide,
        registry: Registry
    ) {
        registry.r(
            t3.h_2::class.java,
            InputStream::class.java,
            OkHttpUrlLoader.Factory()
        )
    }

    companion object
}
