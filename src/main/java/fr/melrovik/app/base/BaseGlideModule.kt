/*
 * Configures Glide so that images loaded from a GlideUrl are fetched through OkHttp, which
 * supplies the InputStream Glide then decodes.
 */
package fr.melrovik.app.base

import android.content.Context
import com.bumptech.glide.Glide
import com.bumptech.glide.Registry
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader
import java.io.InputStream
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.module.AppGlideModule

/**
 * Registers OkHttp's URL loader so GlideUrl models are fetched as an InputStream.
 */
class BaseGlideModule : AppGlideModule() {
    override fun registerComponents(
        context: Context,
        glide: Glide,
        registry: Registry
    ) {
        // replace drops any loaders already registered for the GlideUrl to InputStream pair, so
        // OkHttp becomes the only loader for it.
        registry.replace(
            GlideUrl::class.java,
            InputStream::class.java,
            OkHttpUrlLoader.Factory()
        )
    }

    companion object
}
