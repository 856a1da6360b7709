package app.legal.spi

import EK.DeclarationStep

/**
 * Handler-side counterpart that likewise adds nothing beyond DeclarationStep itself.
 */
interface LegalHandler : DeclarationStep
