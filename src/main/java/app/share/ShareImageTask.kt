package app.share

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.core.content.FileProvider
import com.example.metrollpaint.MainActivity
import java.io.File
import java.util.concurrent.FutureTask

/**
 * Renders the drawing layout to a bitmap, saves it and opens a share chooser; it runs on a worker
 * thread and has the layout drawn on the UI thread.
 */
class ShareImageTask(
    private val activity: MainActivity,
    private val drawingLayout: FrameLayout,
    private val promoText: LinearLayout,
    private val promoProgress: ProgressBar) : Runnable {
    override fun run() {
        val image = Bitmap.createBitmap(drawingLayout.width, drawingLayout.height, Bitmap.Config.ARGB_8888)
        val capture = FutureTask { drawingLayout.draw(Canvas(image)) }
        activity.runOnUiThread(capture)
        capture.get()
        MainActivity.saveBitmap(activity, image)
        val shareIntent: Intent
        val imagePath = File(activity.cacheDir, "images")
        // The URI is built from this fixed path, so whatever is stored at cache/images/image.png
        // is shared.
        val newFile = File(imagePath, "image.png")
        // The authority must match a FileProvider declared for this app, or getUriForFile throws.
        val contentUri = FileProvider.getUriForFile(activity, "gr.thess.metrollpaint.fileprovider", newFile)
        if (contentUri != null) {
            shareIntent = Intent()
            shareIntent.action = Intent.ACTION_SEND
            // Gives the receiving app temporary read access to the content URI.
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            shareIntent.setDataAndType(contentUri, activity.contentResolver.getType(contentUri))
            shareIntent.putExtra(Intent.EXTRA_STREAM, contentUri)
            activity.startActivity(Intent.createChooser(shareIntent, "Share..."))
        }
        // Hide the progress indicator again on the UI thread
        drawingLayout.post(object : Runnable {
            override fun run() {
                promoText.alpha = 0f
                promoProgress.visibility = View.GONE
            }
        })
    }
}
