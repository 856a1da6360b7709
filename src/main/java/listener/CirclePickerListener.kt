package listener

/** Listens to a CirclePickerView of the design library. */
interface CirclePickerListener
