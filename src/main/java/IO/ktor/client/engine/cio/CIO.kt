package io.ktor.client.engine.cio

object CIO : G60.h_2<CIOEngineConfig> {
    init {
        n_2.a()
    }

    /**
     * Every call builds a new engine from a fresh config with block applied.
     */
    override fun a(block: CIOEngineConfig.() -> Unit): G60.b_2 =
        CIOEngine(CIOEngineConfig().apply(block))

    override fun toString(): String = "CIO"
}
