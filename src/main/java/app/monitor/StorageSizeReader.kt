package app.monitor

import android.app.usage.StorageStatsManager
import android.content.Context
import android.os.Build
import android.os.storage.StorageManager
import android.text.format.Formatter
import android.util.Log
import app.logging.Logger
import java.util.UUID

/**
 * This is a reader that will attempt to read from the OS the current disk space that the application uses 
 * up.
 */
public object StorageSizeReader {
    private val tag: String = StorageSizeReader::class.java.simpleName
    
    public data class StorageSize(
        val storageVolumes: Long,
        val appBytes: Long,
        val dataBytes: Long,
        val cacheBytes: Long,
    )
    
    public fun getStorageSize(context: Context): Result<StorageSize> {
        /**
         * StorageStatsManager needs API 26 (O); older devices get a failure result instead of an
         * exception.
         */
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return Result.failure(
            UnsupportedOperationException("SDK version : ${Build.VERSION.SDK_INT} not supported")
        )
        
        /**
         * The safe cast turns a missing service into a failure result.
         */
        val storageStatsManager = context.getSystemService(Context.STORAGE_STATS_SERVICE)
                as? StorageStatsManager
            ?: return Result.failure(IllegalStateException("StorageStatsManager is null"))
        val storageManager = context.getSystemService(Context.STORAGE_SERVICE)
                as? StorageManager
            ?: return Result.failure(IllegalStateException("StorageManager is null"))
        val processMe = android.os.Process.myUserHandle()
        
        var appBytes = 0L
        var dataBytes = 0L
        var cacheBytes = 0L
        
        try {
            // Sums usage across all volumes. A volume without a uuid maps to UUID_DEFAULT, and a
            // volume whose id is not a full UUID is skipped. Any other exception fails the whole
            // read, and partial sums are discarded.
            storageManager.storageVolumes.forEach { volume ->
                val uuidStr = volume.uuid.let {
                    if (it == null) StorageManager.UUID_DEFAULT
                    else runCatching { UUID.fromString(it) }.getOrNull() ?: return@forEach
                }
                // Stats are for the fixed package name and the current user only.
                val stats = storageStatsManager.queryStatsForPackage(uuidStr, "fr.melrovik.app", processMe)
                appBytes += stats.appBytes
                dataBytes += stats.dataBytes
                cacheBytes += stats.cacheBytes
            }
        } catch (e: Exception) {
            Logger.logThrowable(tag, e)
            return Result.failure(e)
        }
        
        Log.d(tag, "storages: ${storageManager.storageVolumes.size}")
        Log.d(tag, "AppBytes: ${Formatter.formatShortFileSize(context, appBytes)} - $appBytes")
        Log.d(tag, "DataBytes: ${Formatter.formatShortFileSize(context, dataBytes)} - $dataBytes")
        Log.d(tag, "CacheBytes: ${Formatter.formatShortFileSize(context, cacheBytes)} - $cacheBytes")
        /**
         * storageVolumes is the number of volumes, not a byte count.
         */
        return Result.success(
            StorageSize(
                storageVolumes = storageManager.storageVolumes.size.toLong(),
                appBytes = appBytes,
                dataBytes = dataBytes,
                cacheBytes = cacheBytes
            )
        )
    }
}
