/*
 * Turns a File into a content URI through FileProvider, using the application id plus
 * ".fileprovider" as authority, which must match a declared provider.
 */
package app.files

import android.content.Context
import android.net.Uri
import androidx.core.content.FileProvider
import config.AppConfig
import java.io.File

class FileUriGenerator(private val applicationConfig: AppConfig) {
    fun getUriForFile(context: Context, file: File): Uri {
        val authority = "${applicationConfig.applicationId}.fileprovider"
        return FileProvider.getUriForFile(context, authority, file)
    }
}
