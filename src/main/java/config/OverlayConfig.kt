package config

/**
 * What a document-confirmation overlay (OverlayView, PopupFragment.DialogConfig.DocumentConfirmation)
 * shows. OverlayView never reads it back and no caller in the tree builds one, so it carries
 * nothing.
 */
class OverlayConfig
