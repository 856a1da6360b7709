package app.dismiss

/**
 * The screen that a dismissal or a transition starts from, as transition listeners receive it.
 */
interface DismissSource
