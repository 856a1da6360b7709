package fr.melrovik.melrovikApi.common

import java.util.UUID

/**
 * Generates a random identifier no longer than 20 characters.
 */
fun newSessionId(): String = UUID.randomUUID().toString().take(20)
