package syvefen

/**
 * SyveFenViewState.dialog holds at most one of these, and null means no dialog.
 */
sealed class DeletionDialog{
    data object ConfirmQuit : DeletionDialog()
    data object Error : DeletionDialog()
}
