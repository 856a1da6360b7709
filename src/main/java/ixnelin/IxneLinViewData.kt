/*
 * Holds a string resource id for the description and a chat-button flag, compared by value.
 */
package ixnelin

class SDQRelationshipIxneLinViewData(
  val description: Int,
  val displayChatButton: Boolean
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is SDQRelationshipIxneLinViewData) return false

    if (description != other.description) return false
    if (displayChatButton != other.displayChatButton) return false

    return true
  }

  override fun hashCode(): Int {
    // Combines the fields as description times 31 plus the flag's hash, so equal instances hash
    // alike; description 5 with false gives 155 + 1237 = 1392.
    var result = description
    result = 31 * result + displayChatButton.hashCode()
    return result
  }

  override fun toString(): String {
    return "SDQRelationshipIxneLinViewData(description=$description, displayChatButton=$displayChatButton)"
  }
}
