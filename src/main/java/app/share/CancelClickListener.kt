/*
 * Single shared dialog button handler that cancels whichever dialog was clicked.
 */
package app.share

import android.content.DialogInterface

object CancelClickListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.cancel()
    }
}
