/*
 * Marker interface with no members, passed optionally to multipart uploads.
 */
package fr.melrovik.melrovikApi.common

interface UploadListener
