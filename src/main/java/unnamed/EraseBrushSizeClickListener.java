/*
 * Handles a tap on one of three eraser-size choices in a dialog. It switches the activity's
 * DrawingView into erase mode, then sets its brush size to the small, medium or large value held
 * on MainActivity according to the stored mode, and then closes the dialog. The activity and
 * dialog are kept as Object and cast on each click, so other types fail there with a
 * ClassCastException.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import com.example.metrollpaint.DrawingView;
import com.example.metrollpaint.MainActivity;

import kotlin.jvm.internal.Intrinsics;

public final class EraseBrushSizeClickListener implements View.OnClickListener {
    public final int mode;
    public final Object activity;
    public final Object dialog;

    /**
     * The values are stored with no checks, so a wrong mode or wrong types only show up when
     * onClick runs.
     */
    public EraseBrushSizeClickListener(int mode, Object activity, Object dialog) {
        this.mode = mode;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // Mode 0 selects the small eraser, 1 the medium one and 2 the large one
        switch (this.mode) {
            case 0: {
                MainActivity mainActivity = (MainActivity) this.activity;
                DrawingView drawingView = mainActivity.drawingView;
                // A null drawing view throws a NullPointerException here, before erase mode is
                // turned on and with the dialog left open.
                if (drawingView == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }

                // Erase mode is set before the size, so if the second read finds the view null,
                // the view is left erasing at its old size.
                drawingView.setErase(true);
                mainActivity = (MainActivity) this.activity;
                drawingView = mainActivity.drawingView;
                if (drawingView == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }

                // Only the current size changes, so the last brush size keeps the earlier drawing
                // choice, e.g. after picking medium for drawing and then the large eraser, the
                // brush size is largeBrushSize while the last size stays mediumBrushSize.
                drawingView.setBrushSize(mainActivity.smallBrushSize);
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

                drawingView.setErase(true);
                mainActivity = (MainActivity) this.activity;
                drawingView = mainActivity.drawingView;
                if (drawingView == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }

                drawingView.setBrushSize(mainActivity.mediumBrushSize);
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

                drawingView.setErase(true);
                mainActivity = (MainActivity) this.activity;
                drawingView = mainActivity.drawingView;
                if (drawingView == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }

                // Dismissal comes last, so any failure above leaves the dialog open.
                drawingView.setBrushSize(mainActivity.largeBrushSize);
                ((Dialog) this.dialog).dismiss();
                break;
            }
            // A mode outside 0 to 2 throws a NullPointerException on click, with erase mode and
            // size unchanged.
            default: {
                throw null;
            }
        }

    }
}
