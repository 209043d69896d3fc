// Stand-in for a part of the PayTabs payment SDK that its QuerySdkActivity sample uses (no registry here serves the SDK).
package extensions

import android.app.Activity
import android.widget.Toast

fun showError(activity: Activity, message: String) {
    Toast.makeText(activity, message, Toast.LENGTH_LONG).show()
}
