package impact

/**
 * What an impact popup (PopupFragment.DialogConfig.Impact) shows. No caller in the tree builds one
 * yet, so it carries nothing.
 */
class ImpactSpec
