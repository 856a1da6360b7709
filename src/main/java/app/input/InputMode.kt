/*
 * Wraps an input mode in an inline Int, where 1 is touch and 2 is keyboard; toString names those
 * two and returns "Error" for any other value.
 */
package app.input

@JvmInline
                internal value class InputMode(
                  val value: Int
                ) {
                  companion object {
                    fun keyboard(): InputMode = InputMode(2)
                    fun touch(): InputMode = InputMode(1)
                  }

                  override fun toString(): String =
                    when {
                      this == touch() -> "Touch"
                      this == keyboard() -> "Keyboard"
                      else -> "Error"
                    }
                }
