/*
 * Creates a temporary file through TmpFileManager and returns a FileProvider content URI for it,
 * so the file can be handed out by URI.
 */
package app.files

import android.content.Context
import android.net.Uri
import storage.TmpFileManager
import java.io.IOException

class TempFileUriProvider(private val fileProviderUriGenerator: FileUriGenerator, private val tmpFileManager: TmpFileManager) {
    /**
     * An IOException from creating the file propagates to the caller, and in that case no URI is
     * generated.
     */
    @Throws(IOException::class)
    fun createUri(context: Context, fileNameSuffix: String): Uri {
        val file = tmpFileManager.createFile(fileNameSuffix)
        return fileProviderUriGenerator.getUriForFile(context, file)
    }
}
