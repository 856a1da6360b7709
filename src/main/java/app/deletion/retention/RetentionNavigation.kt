package app.deletion.retention

import deletion.DeletionViewModel

/**
 * Navigation interface for the deletion retention step.
 * Provides methods to handle navigation events from the retention screen.
 */
interface RetentionNavigation {
    /**
     * Called when the user continues past this step.
     *
     * @param from The fragment requesting navigation
     */
    fun onContinue(from: RetentionFragment)
    
    /**
     * Called to skip this step.
     *
     * @param from The fragment requesting navigation
     */
    fun onSkip(from: RetentionFragment)
    
    /**
     * Called when the user closes the deletion flow.
     *
     * @param from The fragment requesting the close action
     */
    fun onClose(from: RetentionFragment)
    
    /**
     * Called when this step of the deletion flow starts.
     *
     * @param from The fragment requesting navigation
     * @param viewModel The view model of the deletion flow
     */
    fun onStepStarted(from: RetentionFragment, viewModel: DeletionViewModel)
}
