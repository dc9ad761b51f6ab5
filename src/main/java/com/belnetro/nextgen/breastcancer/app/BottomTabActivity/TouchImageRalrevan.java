/*
 * Records one finger stroke over an image and repaints it, keeping only the latest gesture.
 * onTouchEvent gathers points into strokePoints and calls invalidate. On lift it clears strokes
 * before adding the new Stroke, so each gesture replaces the one before. onDraw acts on the
 * AppUtils ralrevan clear and undo flags, previews the gesture in line mode and redraws the kept
 * stroke. Non-text strokes are recoloured and labelled from AppSession.whichLump at draw time, not
 * from the colour stored with them.
 */
package com.belnetro.nextgen.breastcancer.app.BottomTabActivity;

import android.content.Context;
import android.content.Intent;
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

import app.support.AppSession;
import app.support.AppUtils;
import app.support.Stroke;
import app.ralrevan.StateHolder;
import common.UrlBuilder;

import java.util.ArrayList;
import java.util.List;

public class TouchImageRalrevan extends ImageView {

    public Bitmap bitmap;
    /**
     * Gets one entry per touch-down; onDraw does all of its stroke work only while this list is
     * non-empty.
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
     * Holds at most one Stroke after any lift, because ACTION_UP clears it first.
     */
    public ArrayList strokes;
    /**
     * Points of the gesture under way; replaced on lift, so the old list belongs to the saved
     * Stroke.
     */
    public List<PointF> strokePoints = new ArrayList<>();

    public TouchImageRalrevan(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        new Intent();
        currentTouch = new TouchSample();
        touchArray = new TouchSample[10];
        touchCount = 0;
        strokes = new ArrayList();
        // linePaint starts from the current ralrevan colour and width for the live preview;
        // textPaint starts red at 30 px, and onDraw later recolours it.
        linePaint = new Paint();
        textPaint = new Paint();
        linePaint.setColor(AppUtils.ralrevanColor);
        linePaint.setFakeBoldText(true);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(AppUtils.ralrevanStrokeWidth);
        textPaint.setColor(Color.RED);
        textPaint.setTextSize(30f);
        textPaint.setFakeBoldText(true);
        path = new Path();
    }


    @Override
    public void onDraw(Canvas canvas) {
        // The image is drawn first, so the stroke lands on top of it.
        super.onDraw(canvas);
        if (touchSamples.size() > 0) {
            // A set ralrevanClearPending flag wipes every touch and stroke once, then clears itself.
            if (AppUtils.ralrevanClearPending) {
                touchSamples = new ArrayList<>();
                strokePoints = new ArrayList<>();
                strokes = new ArrayList();
                AppUtils.ralrevanClearPending = false;

            }
            // A set ralrevanUndoPending flag removes the newest touch and stroke once; since only one
            // stroke is ever kept, this empties the drawing. After a wipe there is none to remove.
            if (AppUtils.ralrevanUndoPending) {
                if (touchSamples.size() > 0)
                    touchSamples.remove(touchSamples.size() - 1);
                if (strokes.size() > 0)
                    strokes.remove(strokes.size() - 1);
                AppUtils.ralrevanUndoPending = false;
            }
            // Any redraw after a touch-down marks the drawing unsaved; only the empty branch below
            // clears the flag.
            AppUtils.ralrevanDrawingUnsaved = true;
            // Line mode only: joins each consecutive pair of in-progress points. At the last
            // index, get(j + 1) throws and is skipped, so 5 points give 4 segments.
            if (StateHolder.record.ralrevanDrawMode.equalsIgnoreCase("line")) {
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
                for (int k = 0; k < strokes.size(); k++) {
                    try {
                        Stroke stroke = (Stroke) strokes.get(k);

                        int storedColor = stroke.color;
                        int storedStrokeWidth = stroke.width;
                        String storedDrawMode = stroke.mode;
                        String storedText = stroke.text;

                        // A Paint built from the stored colour and width; for non-text strokes the
                        // colour is replaced below.
                        Paint drawingPaint = new Paint();
                        drawingPaint.setColor(storedColor);
                        drawingPaint.setStrokeWidth(storedStrokeWidth);
                        drawingPaint.setFakeBoldText(true);
                        drawingPaint.setStyle(Paint.Style.STROKE);
                        List<PointF> points = stroke.points;

                        // A text stroke draws its label 21 px right of its first point. There is
                        // no inner catch, so a missing point or null text ends this stroke in the
                        // per-stroke catch.
                        if (storedDrawMode.equalsIgnoreCase("text")) {
                            PointF firstPoint = points.get(0);
                            if (storedText.equalsIgnoreCase(storedText)) {
                                textPaint.setColor(storedColor);
                                textPaint.setStrokeWidth(storedStrokeWidth);
                                canvas.drawText(storedText, firstPoint.x + 21, firstPoint.y, textPaint);
                            }
                        } else {
                            try {
                                // strokes and labels on the "ll" side are drawn red, otherwise green
                                try {
                                    // If whichLump is null, toLowerCase throws and the catch
                                    // leaves the stored colour in place.
                                    drawingPaint.setColor(android.graphics.Color.parseColor(AppSession.whichLump.toLowerCase().contains("ll") ? "#DE5246" : "#137D4B"));
                                } catch (Exception e) {
                                }
                                // Polyline of points.size() - 1 segments; a single-point tap draws
                                // no line.
                                for (int j = 0; j < points.size() - 1; j++) {
                                    try {
                                        PointF startPoint = points.get(j);
                                        PointF endPoint = points.get(j + 1);
                                        if (startPoint != null)
                                            canvas.drawLine(startPoint.x, startPoint.y, endPoint.x, endPoint.y, drawingPaint);
                                    } catch (Exception e) {
                                    }
                                }
                                try {
                                    // Labels the stroke with whichLump, 30 px right of and 40 px
                                    // below its first point. A null whichLump or an empty point
                                    // list throws here, and only the label is skipped.
                                    textPaint.setColor(android.graphics.Color.parseColor(AppSession.whichLump.toLowerCase().contains("ll") ? "#91221A" : "#19A15F"));
                                    textPaint.setTextSize(30f);
                                    PointF point = points.get(0);
                                    canvas.drawText(AppSession.whichLump, point.x + 30, point.y + 40, textPaint);
                                } catch (Exception e) {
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
            // With no touches recorded, pending requests are dropped, not kept for later, and the
            // drawing counts as saved.
            AppUtils.ralrevanUndoPending = false;
            AppUtils.ralrevanClearPending = false;
            AppUtils.ralrevanDrawingUnsaved = false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {

        // "Select" means no mode has been picked: the touch is refused with a toast cancelled
        // after 500 ms, and returning false leaves the gesture unconsumed.
        if (StateHolder.record.ralrevanDrawMode.equalsIgnoreCase("Select")) {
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
        } else if (StateHolder.record.ralrevanDrawMode.equalsIgnoreCase("text") && StateHolder.record.ralrevanAddDetail.equalsIgnoreCase("")) {
            Toast.makeText(getContext(), "Text required.", Toast.LENGTH_SHORT).show();
            return false;
        } else {
            // getAction() keeps the pointer-index bits, so a second finger's down and up events
            // match no case and only invalidate.
            int action = motionEvent.getAction();
            switch (action) {
                default:
                    break;
                case MotionEvent.ACTION_DOWN:
                    // Refreshed at each touch-down, so the preview uses the currently chosen
                    // colour and width.
                    linePaint.setColor(AppUtils.ralrevanColor);
                    linePaint.setStrokeWidth(AppUtils.ralrevanStrokeWidth);
                    currentTouch = new TouchSample();
                    motionEvent.getX();
                    currentTouch.y = motionEvent.getY();
                    try {
                        // From the eleventh touch-down on, this store throws; the error is logged
                        // and touchCount stays at 10.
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
                    // Each move appends one point; for ACTION_DOWN reached by falling through,
                    // this records the touch-down position as the first point.
                    previousPoint = currentPoint;
                    currentPoint = new PointF(motionEvent.getX(), motionEvent.getY());
                    motionEvent.getHistorySize();
                    try {
                        strokePoints.add(currentPoint);
                    } catch (Exception e) {
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    // Drops the previous stroke, so each lift replaces the drawing; an undo
                    // afterwards removes this only stroke.
                    strokes.clear();
                    Stroke stroke = new Stroke();
                    // The stroke takes the current colour, width, mode and label; the lift
                    // position is not added to its points.
                    stroke.points = strokePoints;
                    stroke.color = AppUtils.ralrevanColor;
                    stroke.width = AppUtils.ralrevanStrokeWidth;
                    stroke.mode = StateHolder.record.ralrevanDrawMode;
                    stroke.text = StateHolder.record.ralrevanAddDetail;
                    strokes.add(stroke);
                    // A new list, so the next gesture doesn't append into the stroke just saved.
                    strokePoints = new ArrayList<>();
                    previousPoint = currentPoint;
                    currentPoint = new PointF(motionEvent.getX(), motionEvent.getY());
                    break;
            }
            // Every handled event triggers a redraw, which is how onDraw picks up new points and
            // pending flags.
            invalidate();
            return true;
        }
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // The bitmap is built only on the first layout. A zero size makes createBitmap throw; the
        // error is logged and bitmap stays null, so a later layout retries.
        if (bitmap == null) {
            int newWidth = right - left;
            int newHeight = bottom - top;
            try {
                bitmap = Bitmap.createBitmap(newWidth, newHeight, Bitmap.Config.ARGB_8888);
                new Canvas(bitmap);
            } catch (Exception e) {
                UrlBuilder.printWithException(e, UrlBuilder.messageBuilder("Dkp_Ralrevan:-"), System.out);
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
