package warning

/**
 * What a warning popup (PopupFragment.DialogConfig.Warning) shows. No caller in the tree builds
 * one yet, so it carries nothing.
 */
class WarningSpec
