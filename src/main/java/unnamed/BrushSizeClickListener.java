/*
 * Handles a tap on one of three brush-size choices in a dialog. The stored mode picks the small,
 * medium or large size held on MainActivity. That size is written to the activity's DrawingView as
 * both the current and the last brush size, and then the dialog is closed. The activity and dialog
 * are kept as Object and cast on every click, so passing other types makes onClick fail with a
 * ClassCastException.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import com.example.metrollpaint.DrawingView;
import com.example.metrollpaint.MainActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Each instance serves one choice, fixed by the mode given at construction, and keeps no other
 * state, so repeated clicks always have the same effect.
 */
public final class BrushSizeClickListener implements View.OnClickListener {
    public final int mode;
    public final Object activity;
    public final Object dialog;

    /**
     * Constructor for click listener
     *
     * @param mode     Brush option: zero for small brush, one for medium brush, and two for large
     *                 brush
     * @param activity Main activity of the app
     * @param dialog   Dialog for brush size options
     */
    public BrushSizeClickListener(int mode, Object activity, Object dialog) {
        this.mode = mode;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: {
                MainActivity mainActivity = (MainActivity) this.activity;
                DrawingView drawingView = mainActivity.drawingView;
                // The drawing view must already be set on the activity; if it is null, a
                // NullPointerException is raised here, before any size changes and with the dialog
                // still open.
                if (drawingView == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }

                drawingView.setBrushSize(mainActivity.smallBrushSize);
                // The field is read again rather than reused, so the second call goes to whatever
                // view the activity holds now; a null here leaves the current size already changed
                // but the last size untouched.
                mainActivity = (MainActivity) this.activity;
                drawingView = mainActivity.drawingView;
                if (drawingView == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }

                // Storing the same value as the last size keeps both equal, e.g. choosing mode 1
                // sets both to mediumBrushSize; the dismiss that follows runs only after both
                // succeed, so any failure above keeps the dialog shown.
                drawingView.setLastBrushSize(mainActivity.smallBrushSize);
                ((Dialog) this.dialog).dismiss();
                break;
            }
            case 1: {
                MainActivity mainActivity = (MainActivity) this.activity;
                DrawingView drawingView = mainActivity.drawingView;
                if (drawingView == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }

                drawingView.setBrushSize(mainActivity.mediumBrushSize);
                mainActivity = (MainActivity) this.activity;
                drawingView = mainActivity.drawingView;
                if (drawingView == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }

                drawingView.setLastBrushSize(mainActivity.mediumBrushSize);
                ((Dialog) this.dialog).dismiss();
                break;
            }
            case 2: {
                MainActivity mainActivity = (MainActivity) this.activity;
                DrawingView drawingView = mainActivity.drawingView;
                if (drawingView == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }

                drawingView.setBrushSize(mainActivity.largeBrushSize);
                mainActivity = (MainActivity) this.activity;
                drawingView = mainActivity.drawingView;
                if (drawingView == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }

                drawingView.setLastBrushSize(mainActivity.largeBrushSize);
                ((Dialog) this.dialog).dismiss();
                break;
            }
            // Any mode other than 0, 1 or 2 throws a NullPointerException on click, with no size
            // changed and the dialog still shown.
            default: {
                throw null;
            }
        }

    }
}
