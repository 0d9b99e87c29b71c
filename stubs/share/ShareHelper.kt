// Stand-in for the utility library's share helper: a share chooser with the app's name and store link.
package share

import android.app.Activity
import android.content.Intent

object ShareHelper {
    fun share(activity: Activity) {
        val appName = activity.applicationInfo.loadLabel(activity.packageManager).toString()
        val storePage = "https://play.google.com/store/apps/details?id=${activity.packageName}"
        val intent = Intent(Intent.ACTION_SEND)
            .setType("text/plain")
            .putExtra(Intent.EXTRA_SUBJECT, appName)
            .putExtra(Intent.EXTRA_TEXT, "$appName $storePage")
        activity.startActivity(Intent.createChooser(intent, appName))
    }
}
