/*
 * Keeps documents as files in a chosen subfolder of the app's private files directory. The folder
 * is found or created once, in init, and kept in currentDirectory. store writes the body stream to
 * a file named from the caller's name and the media subtype. fetch looks for files whose name
 * before the last dot equals the requested name. It returns a ReadableDocument only when exactly
 * one file matches and it is an existing regular file. Both methods report failures through Logger
 * rather than returning an error to the caller.
 */
package storage

import android.content.Context
import app.logging.Logger
import app.text2.resolvePath
import document.DocumentBodyContent
import document.DocumentPathHolder
import document.FileNameUtils
import document.ReadableDocument
import java.io.File
import java.io.IOException
import java.io.InputStream
import streams.copyToFile

class LocalDocumentStore(
    private val context: Context,
    private val subDirectory: Directory,
) : DocumentStore {

    /**
     * Stays null when the folder could not be created. In that case writeFile stores nothing, and
     * listFilesByName finds nothing, so fetch returns null.
     */
    private var currentDirectory: File? = null

    /**
     * this is used for organisation purposes in a private directory
     */
    enum class Directory(val directoryName: String) {
        Wallet("wallet"),
        Static("static"),
    }

    private object LogTag {
        val tag: String = LocalDocumentStore::class.java.simpleName
    }

    /**
     * currentDirectory is declared above this block, so its null initializer runs first and the
     * value set here is kept.
     */
    init {
        initDirectory()
    }

    private val rootDirectory: File get() {
        return context.filesDir
    }

    private fun initDirectory() {
        val directory = rootDirectory.resolvePath(subDirectory.directoryName)
        // An existing path is reused as it is. Only a missing path goes through createDirectory.
        currentDirectory = if (!directory.exists()) createDirectory(directory) else directory
    }

    /**
     * mkdirs reports false on failure, and a SecurityException is treated the same way. Either
     * case returns null, which leaves the store without a folder.
     */
    private fun createDirectory(folder: File): File? {
        Logger.logDebug(LogTag.tag, "Try to create new directory at: ${folder.path}")
        val created = try {
            folder.mkdirs()
        } catch (securityException: SecurityException) {
            Logger.logError(LogTag.tag, "Create new directory failed", securityException)
            false
        }
        return if (created) {
            folder.also { Logger.logDebug(LogTag.tag, "Create new directory successfuly") }
        } else {
            null
        }
    }

    /**
     * For example, "invoice" with "pdf" gives "invoice.pdf" before sanitizing. An empty extension
     * gives "invoice.", whose part before the last dot is still "invoice", so fetch can find it by
     * the same name.
     */
    private fun buildFileName(fileName: String, extension: String): String {
        return FileNameUtils.sanitizeFileName("$fileName.$extension")
    }

    // Matches files whose name without extension equals the requested name
    private fun listFilesByName(name: String): List<File> {
        // A stored "invoice.pdf" matches a request for "invoice" only, not "invoice_2". A null
        // listing becomes an empty list.
        return currentDirectory?.listFiles { file ->
            name == file?.name?.substringBeforeLast('.').orEmpty()
        }?.toList() ?: mutableListOf()
    }

    /**
     * Returns true only for a path that exists and is a regular file. A directory or a missing
     * path logs a warning and returns false.
     */
    private fun isValidFile(file: File): Boolean {
        return file.takeIf { it.exists() && it.isFile }?.let {
            true
        } ?: false.also {
            Logger.logWarning(LogTag.tag, "Folder is not available or the document is not a valid file")
        }
    }

    /**
     * The target path is resolved inside currentDirectory only. With no folder, an IOException is
     * passed to the logger and nothing is written. An IOException raised while copying is logged
     * too.
     */
    private fun writeFile(
        name: String,
        inputStream: InputStream,
        extension: String,
    ) {
        buildFileName(name, extension).let { fileName ->
            var file: File? = null
            currentDirectory?.let {
                file = it.resolvePath(fileName)
            }
            if (file == null) {
                Logger.logThrowable(
                    LogTag.tag,
                    IOException("We can't create this file $name because the folder is not available"),
                )
            } else {
                try {
                    inputStream.copyToFile(file)
                } catch (ioException: IOException) {
                    Logger.logError(LogTag.tag, "Something wrong with the file $ioException", ioException)
                }
            }
        }
    }

    /**
     * The lookup has three outcomes. No match gives null. Two or more matches, such as
     * "invoice.pdf" and "invoice.png" for "invoice", are reported and also give null. A single
     * match must still pass isValidFile before its path is wrapped.
     */
    override fun fetch(name: String): DocumentPathHolder? {
        Logger.logDebug(LogTag.tag, "Try to fetch locally $name document")
        var file: DocumentPathHolder? = null
        listFilesByName(name).run {
            if (size > 1) {
                Logger.logThrowable(
                    LogTag.tag,
                    IllegalStateException("Too much files with the same name"),
                )
            } else {
                this.firstOrNull()?.let {
                    file = it.takeIf { file -> isValidFile(file) }
                        ?.let { readableFile -> ReadableDocument(localPath = readableFile.path) }
                }
            }
        }
        return file
    }

    /**
     * The extension comes from the media subtype, so a subtype of "pdf" stores the document as
     * name.pdf. A null media type leaves the extension empty.
     */
    override fun store(body: DocumentBodyContent, name: String) {
        Logger.logDebug(LogTag.tag, "Try to set locally $name document")
        with(body) {
            writeFile(
                name = name,
                inputStream = documentContentStream,
                extension = body.mediaType?.subtype.orEmpty(),
            )
        }
    }
}
