package engine

/**
 * 描述 [HttpClientEngine] 能够支持的功能。
 */
public interface HttpClientCapability<out T>
