package storage

import android.content.Context
import java.io.File

/**
 * Temporary files live in cache/tmp, the folder the FileProvider shares.
 */
class TmpFileManager(context: Context) {
    private val directory = File(context.cacheDir, "tmp")

    fun createFile(suffix: String): File {
        directory.mkdirs()
        return File.createTempFile("tmp", suffix, directory)
    }

    fun clearTmpFiles() {
        directory.listFiles()?.forEach { it.delete() }
    }
}
