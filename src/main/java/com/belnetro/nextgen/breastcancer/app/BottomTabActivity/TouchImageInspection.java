/*
 * Records finger strokes drawn over an image and repaints them on top of it. onTouchEvent collects
 * points into strokePoints, bundles them into a Stroke when the finger lifts, and calls invalidate
 * so that onDraw redraws each finished stroke; in line mode it also shows the stroke still being
 * drawn. Each Stroke keeps the mode, label, colour and width that StateHolder.record and the
 * AppUtils statics held when the finger lifted. onDraw also acts on the AppUtils clear and undo
 * flags, which are set outside this class, and marks the drawing unsaved. While no touch-down has
 * been recorded, it draws no strokes and resets all three flags.
 */
package com.belnetro.nextgen.breastcancer.app.BottomTabActivity;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.Toast;

import app.support.AppUtils;
import app.support.Stroke;
import app.ralrevan.StateHolder;
import common.UrlBuilder;

import java.util.ArrayList;
import java.util.List;

public class TouchImageInspection extends ImageView {

    /**
     * Created once in onLayout at the view's laid-out size; it stays null if creation fails.
     */
    public Bitmap bitmap;
    /**
     * Gets one entry per touch-down. onDraw does all of its stroke work only while this list is
     * non-empty, so the list gates both drawing and the clear/undo handling.
     */
    public List<TouchSample> touchSamples = new ArrayList<>();
    public Path path;
    public PointF previousPoint;
    public PointF currentPoint;
    public Paint linePaint;
    public Paint textPaint;
    public TouchSample currentTouch;
    /**
     * Index of the next free slot in touchArray, which has ten slots.
     */
    public int touchCount;
    public TouchSample[] touchArray;
    /**
     * Raw list of finished Stroke objects in the order the fingers lifted; onDraw casts each entry
     * back to Stroke.
     */
    public ArrayList strokes;
    /**
     * Points of the gesture now under way. It is replaced by a new list on lift, so the old list
     * then belongs to the saved Stroke.
     */
    public List<PointF> strokePoints = new ArrayList<>();

    public TouchImageInspection(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        currentTouch = new TouchSample();
        touchArray = new TouchSample[10];
        touchCount = 0;
        strokes = new ArrayList();
        // linePaint takes the current AppUtils colour and width for the live preview. textPaint
        // starts red at 30 px, but onDraw overwrites its colour for each text stroke.
        linePaint = new Paint();
        textPaint = new Paint();
        linePaint.setColor(AppUtils.inspectionColor);
        linePaint.setFakeBoldText(true);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(AppUtils.inspectionStrokeWidth);
        textPaint.setColor(Color.RED);
        textPaint.setTextSize(30f);
        textPaint.setFakeBoldText(true);
        path = new Path();
    }

    @Override
    public void onDraw(Canvas canvas) {

        // The image is drawn first, so the strokes land on top of it.
        super.onDraw(canvas);
        if (touchSamples.size() > 0) {
            try {
                // A set inspectionClearPending flag wipes every recorded touch and stroke on the next draw,
                // then clears itself so the wipe runs once.
                if (AppUtils.inspectionClearPending) {
                    touchSamples = new ArrayList<>();
                    strokePoints = new ArrayList<>();
                    strokes = new ArrayList();
                    AppUtils.inspectionClearPending = false;

                }
                // A set inspectionUndoPending flag drops the latest touch sample and, if present,
                // the latest finished stroke, then clears itself: one undo per setting.
                if (AppUtils.inspectionUndoPending) {
                    // touchSamples is empty only when the wipe above just ran.
                    if (touchSamples.size() > 0)
                        touchSamples.remove(touchSamples.size() - 1);
                    if (strokes.size() > 0)
                        strokes.remove(strokes.size() - 1);
                    AppUtils.inspectionUndoPending = false;
                }
                // This runs on every draw that has touches, so any redraw after a touch-down marks
                // the drawing unsaved; only the empty branch below clears the flag.
                AppUtils.inspectionDrawingUnsaved = true;
            } catch (Exception e) {

            }


            // Line mode only: joins each consecutive pair of in-progress points. At the last
            // index, get(j + 1) throws and the catch skips it, so 5 points give 4 segments.
            if (StateHolder.record.inspectionDrawMode.equalsIgnoreCase("line")) {
                for (int j = 0; j < strokePoints.size(); j++) {
                    try {
                        PointF startPoint = strokePoints.get(j);
                        PointF endPoint = strokePoints.get(j + 1);
                        if (startPoint != null) {
                            canvas.drawLine(startPoint.x, startPoint.y, endPoint.x, endPoint.y, linePaint);
                        }
                    } catch (Exception ignored) {

                    }
                }
            }

            try {
                // Each finished stroke gets its own Paint built from the colour and width stored
                // with it, so later AppUtils changes don't restyle older strokes.
                for (int k = 0; k < strokes.size(); k++) {
                    try {
                        Stroke stroke = (Stroke) strokes.get(k);

                        int storedColor = stroke.color;
                        int storedStrokeWidth = stroke.width;
                        String storedDrawMode = stroke.mode;
                        String storedText = stroke.text;

                        Paint drawingPaint = new Paint();
                        drawingPaint.setColor(storedColor);
                        drawingPaint.setStrokeWidth(storedStrokeWidth);
                        drawingPaint.setFakeBoldText(true);
                        drawingPaint.setStyle(Paint.Style.STROKE);
                        List<PointF> points = stroke.points;

                        // A text stroke draws its stored label 21 px right of its first recorded
                        // point, using the shared textPaint. A text stroke with no points throws
                        // at get(0), and the per-stroke catch skips it.
                        if (storedDrawMode.equalsIgnoreCase("text")) {
                            PointF firstPoint = points.get(0);
                            if (storedText.equalsIgnoreCase(storedText)) {
                                textPaint.setColor(storedColor);
                                textPaint.setStrokeWidth(storedStrokeWidth);
                                try {
                                    canvas.drawText(storedText, firstPoint.x + 21, firstPoint.y, textPaint);
                                } catch (Exception e) {
                                }
                            }
                        } else {
                            try {
                                // Other modes draw a polyline of points.size() - 1 segments; a
                                // single-point tap draws nothing.
                                for (int j = 0; j < points.size() - 1; j++) {
                                    try {
                                        PointF startPoint = points.get(j);
                                        PointF endPoint = points.get(j + 1);
                                        if (startPoint != null)
                                            canvas.drawLine(startPoint.x, startPoint.y, endPoint.x, endPoint.y, drawingPaint);
                                    } catch (Exception e) {
                                    }
                                }
                            } catch (Exception e) {
                            }
                        }
                    } catch (Exception e) {
                    }
                }
            } catch (Exception e) {
            }
        } else {
            // With no touches recorded, pending clear or undo requests are dropped, not kept for
            // later, and the drawing counts as saved.
            AppUtils.inspectionClearPending = false;
            AppUtils.inspectionUndoPending = false;
            AppUtils.inspectionDrawingUnsaved = false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {

        // "Select" means no mode has been picked, so the touch is refused with a toast that a
        // Handler cancels after 500 ms. Returning false leaves the gesture unconsumed, so its
        // later events don't reach this view.
        if (StateHolder.record.inspectionDrawMode.equalsIgnoreCase("Select")) {
            final Toast toast = Toast.makeText(getContext(), "Please select draw mode from dropdown.", Toast.LENGTH_SHORT);
            toast.show();

            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    toast.cancel();
                }
            }, 500);
            return false;
        } else if (StateHolder.record.inspectionDrawMode.equalsIgnoreCase("text") && StateHolder.record.inspectionAddDetail.equalsIgnoreCase("")) {
            Toast.makeText(getContext(), "Text required.", Toast.LENGTH_SHORT).show();
            return false;
        } else {
            // getAction() keeps the pointer-index bits, so a second finger's down and up events
            // match no case. They fall to default, which only invalidates.
            int action = motionEvent.getAction();
            switch (action) {
                default:
                    break;
                case MotionEvent.ACTION_DOWN:
                    // The paint is refreshed at each touch-down, so the live preview uses the
                    // colour and width chosen since the last stroke.
                    linePaint.setColor(AppUtils.inspectionColor);
                    linePaint.setStrokeWidth(AppUtils.inspectionStrokeWidth);
                    currentTouch = new TouchSample();
                    motionEvent.getX();
                    currentTouch.y = motionEvent.getY();
                    try {
                        // From the eleventh touch-down on, this store throws; the error is logged
                        // and touchCount stays at 10, while touchSamples keeps growing.
                        touchArray[touchCount] = currentTouch;
                        touchCount++;
                    } catch (Exception e) {
                        UrlBuilder.printWithException(e, UrlBuilder.messageBuilder("mira err:- "), System.out);
                    }
                    try {
                        touchSamples.add(currentTouch);
                    } catch (Exception e) {
                    }
                    try {
                        previousPoint = new PointF(motionEvent.getX(), motionEvent.getY());
                        currentPoint = previousPoint;
                        path.reset();
                    } catch (Exception e) {
                        UrlBuilder.printWithException(e, UrlBuilder.messageBuilder("Path mira: "), System.out);
                    }
                    // the touch-down point is also recorded like a move

                case MotionEvent.ACTION_MOVE:
                    // Each move appends one point. For ACTION_DOWN reached by falling through,
                    // this records the touch-down position as the stroke's first point.
                    previousPoint = currentPoint;
                    currentPoint = new PointF(motionEvent.getX(), motionEvent.getY());
                    motionEvent.getHistorySize();
                    try {
                        strokePoints.add(currentPoint);
                    } catch (Exception e) {
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    // On lift, the in-progress points become a Stroke stamped with the current
                    // colour, width, mode and label. The lift position itself is not added to the
                    // points.
                    Stroke stroke = new Stroke();
                    stroke.points = strokePoints;
                    stroke.color = AppUtils.inspectionColor;
                    stroke.width = AppUtils.inspectionStrokeWidth;
                    stroke.mode = StateHolder.record.inspectionDrawMode;
                    stroke.text = StateHolder.record.inspectionAddDetail;
                    strokes.add(stroke);
                    // A new list, so the next gesture doesn't append into the stroke just saved.
                    strokePoints = new ArrayList<>();
                    previousPoint = currentPoint;
                    currentPoint = new PointF(motionEvent.getX(), motionEvent.getY());
                    break;
            }
            // Every handled event triggers a redraw; this is how onDraw picks up new points and
            // pending flags.
            invalidate();
            return true;
        }
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // The bitmap is built only on the first layout. A zero width or height makes createBitmap
        // throw; the error is logged and bitmap stays null, so a later layout tries again.
        if (bitmap == null) {
            int newWidth = right - left;
            int newHeight = bottom - top;
            try {
                bitmap = Bitmap.createBitmap(newWidth, newHeight, Bitmap.Config.ARGB_8888);
                new Canvas(bitmap);
            } catch (Exception e) {
                UrlBuilder.printWithException(e, UrlBuilder.messageBuilder("Dkp_Inspection:-"), System.out);
            }
        }
    }

    /**
     * Holds only the y coordinate of a touch-down.
     */
    public class TouchSample {
        public float y;
    }
}
