/*
 * Handles a dialog's share button. It logs an analytics event and makes the promo text and
 * progress bar visible. It then starts a worker thread that renders the picture frame layout to an
 * image, saves it and offers it for sharing. The worker hides the promo text and progress bar
 * again when it finishes.
 */
package app.share

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import com.example.metrollpaint.MainActivity
import com.google.firebase.analytics.FirebaseAnalytics
import gr.thess.metrollpaint.R

class ShareClickListener(val activity: MainActivity) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {

        activity.analytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, Bundle().apply {
            putString(FirebaseAnalytics.Param.ITEM_NAME, "share_clicked")
        })
        activity.drawingView!!.isDrawingCacheEnabled = true
        val promoText = activity.findViewById<LinearLayout>(R.id.promo_text)
        val promoProgress = activity.findViewById<ProgressBar>(R.id.promo_progress)
        // The worker resets this alpha to 0 and sets the progress bar to gone after sharing.
        promoText.alpha = 1f
        promoProgress.visibility = View.VISIBLE
        // The whole frame layout is rendered by the worker, not only the drawing view.
        val layout = activity.findViewById<FrameLayout>(R.id.picture_drawing)
        // Saving and sharing run on a worker thread (the capture is posted back to the UI thread),
        // so this click handler returns right away.
        Thread(ShareImageTask(activity, layout, promoText, promoProgress)).start()
        activity.drawingView!!.destroyDrawingCache()
    }
}
