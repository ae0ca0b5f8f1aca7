/*
 * Dialog button handler that wipes the activity's drawing canvas to transparent, redraws the view,
 * then closes the dialog.
 */
package app.share

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.PorterDuff
import com.example.metrollpaint.MainActivity

class ClearDrawingListener(val activity: MainActivity) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        with(activity.drawingView!!) {
            // CLEAR mode zeroes every pixel, alpha included, instead of painting over the strokes.
            canvas!!.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)
            invalidate()
        }
        dialog.dismiss()
    }
}
