/*
 * Builds CIO client engines; each call to a applies the caller's settings to a fresh config first.
 */
package io.ktor.client.engine.cio
import io.ktor.client.engine.HttpClientEngine
import io.ktor.client.engine.HttpClientEngineFactory

object CIO : HttpClientEngineFactory<CIOEngineConfig> {
    init {
        n_2.a()
    }

    override fun a(block: CIOEngineConfig.() -> Unit): HttpClientEngine =
        CIOEngine(CIOEngineConfig().apply(block))

    override fun toString(): String = "CIO"
}
