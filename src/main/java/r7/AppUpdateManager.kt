package r7

import android.app.Activity
import androidx.core.content.pm.PackageInfoCompat
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateStore
import io.reactivex.Maybe

/**
 * Asks the store for a version newer than the installed one; empty when there is none.
 */
class AppUpdateManager(private val store: AppUpdateStore) {
    fun requestUpdateIfAvailable(activity: Activity): Maybe<AppUpdateInfo> =
        Maybe.fromCallable {
            val installed = activity.packageManager.getPackageInfo(activity.packageName, 0)
            store.availableUpdate(activity.packageName, PackageInfoCompat.getLongVersionCode(installed))
        }
}
