package app.span;

import org.bouncycastle.crypto.CipherParameters;

/**
 * Declares no members; it only gives the type the CipherParameters interface.
 */
public class SpanContextHolder implements CipherParameters {
}
