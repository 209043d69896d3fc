/*
 * Single-method callback that receives the Android view which was clicked.
 */
package app.click;

import android.view.View;

public interface ViewClickListener {
    void onClick(View view);
}
