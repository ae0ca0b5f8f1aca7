/*
 * Single shared dialog button handler that cancels the clicked dialog.
 */
package app.share

import android.content.DialogInterface

object DismissClickListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.cancel()
    }
}
