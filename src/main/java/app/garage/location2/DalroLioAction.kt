package app.garage.location2

/**
 * GSDalroLioViewData holds this as nullable and gives it no default.
 */
public enum class DalroLioAction {
    ChooseLater,
    Continue,
}
