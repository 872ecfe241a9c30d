/*
 * Creates a temporary file with a content URI. Checks that the URI uses the file provider
 * authority and points at a real file, and that clearing temporary files deletes it.
 */
package app.files

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import config.AppConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import storage.TmpFileManager
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class TempFileUriProviderTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * Only the first field, the application id, matters here, because the expected authority is
     * that id plus ".fileprovider".
     */
    private val config = AppConfig("com.dravono.apps.android.digitaldealer", "", "", "", "", "", "", "", false, "")

    @Test
    fun createsTheFileAndItsContentUriThenClearsIt() {
        val tmpFiles = TmpFileManager(context)

        val uri = TempFileUriProvider(FileUriGenerator(config), tmpFiles).createUri(context, ".jpg")

        assertEquals("content", uri.scheme)
        assertEquals("com.dravono.apps.android.digitaldealer.fileprovider", uri.authority)
        // The URI's last segment is the file's name inside the cache directory's tmp folder.
        val file = File(File(context.cacheDir, "tmp"), uri.lastPathSegment!!)
        assertTrue(file.exists() && file.name.endsWith(".jpg"))

        tmpFiles.clearTmpFiles()
        assertTrue(!file.exists())
    }
}
