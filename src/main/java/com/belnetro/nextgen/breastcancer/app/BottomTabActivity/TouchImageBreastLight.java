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

import app.support.Stroke;
import app.support.AppUtils;
import app.model.BreastCancerRecord;
import app.ralrevan.StateHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * ImageView that overlays freehand lines and text labels. Each finished stroke is kept in
 * strokes with its own color, width, mode and text, so later setting changes don't alter it.
 */
public class TouchImageBreastLight extends ImageView {

    /**
     * List of the touch samples that start each stroke
     */
    public List<TouchSample> touchSamples = new ArrayList<TouchSample>();
    /**
     * List of all current points used for drawing lines
     */
    public List<PointF> strokePoints = new ArrayList<PointF>();
    public Bitmap bitmap;

    public PointF previousPoint;
    public PointF currentPoint;

    /**
     * Paint used to draw lines between points.
     */
    public Paint linePaint = new Paint();

    public Paint textPaint = new Paint();

    /**
     * Object used to hold stroke information
     */
    public TouchSample currentTouch = new TouchSample();

    /**
     * Used to access stroke array
     */
    public TouchSample[] touchArray = new TouchSample[10];

    public int touchCount = 0;

    public ArrayList strokes = new ArrayList();

    public Path path;

    /**
     * Class to hold stroke samples
     */
    public class TouchSample {
        /**
         * Only the y coordinate of each stroke's first touch is recorded.
         */
        public float y;
    }

    /**
     * Constructor
     */
    public TouchImageBreastLight(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Setup paint with current parameters
        linePaint.setColor(AppUtils.breastLightColor);
        linePaint.setFakeBoldText(true);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(AppUtils.breastLightStrokeWidth);

        // Paint used for text
        textPaint.setColor(Color.RED);
        textPaint.setTextSize(30);
        textPaint.setFakeBoldText(true);


        path = new Path();

    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // In this OnDraw method, we use the coordinates pass to Android by
        // onTouchEvent
        // to draw strokes on screen.

        // Only draw once at least one stroke has been started
        if (touchSamples.size() > 0) {

            try {

                // breastLightClearPending acts as a one-shot request to wipe every stroke on the next draw.
                if (AppUtils.breastLightClearPending) {
                    touchSamples = new ArrayList<TouchSample>();
                    strokePoints = new ArrayList<PointF>();
                    strokes = new ArrayList();
                    AppUtils.breastLightClearPending = false;
                }

                // breastLightUndoPending acts as a one-shot request to drop the most recent stroke and
                // its saved copy.
                if (AppUtils.breastLightUndoPending) {
                    if (touchSamples.size() > 0)
                        touchSamples.remove((touchSamples.size() - 1));
                    if (strokes.size() > 0) {
                        strokes.remove((strokes.size() - 1));
                    }
                    AppUtils.breastLightUndoPending = false;
                }

                AppUtils.breastLightDrawingUnsaved = true;
            } catch (Exception e) {

            }

            if (BreastCancerRecord.breastLightDrawMode.equalsIgnoreCase("line")) {

                // Draws the stroke in progress as segments between consecutive points. For the
                // last point, get(c + 1) throws and the catch skips it.
                for (int c = 0; c <= strokePoints.size() - 1; c++) {

                    try {
                        PointF point = strokePoints.get(c);
                        PointF point2 = strokePoints.get(c + 1);
                        if (point != null)
                            canvas.drawLine(point.x, point.y,
                                    point2.x, point2.y,
                                    linePaint);
                    } catch (Exception e) {

                    }
                }
            }

            try {
                for (int b = 0; b <= strokes.size() - 1; b++) {

                    try {
                        Stroke savedStroke = (Stroke) strokes.get(b);

                        int storedColor = savedStroke.color;
                        int storedStrokeWidth = savedStroke.width;
                        String storedDrawMode = savedStroke.mode;
                        String text = savedStroke.text;


                        // Each saved stroke gets its own Paint, so its color and width never
                        // change the field linePaint used for the stroke in progress.
                        Paint drawingPaint = new Paint();
                        drawingPaint.setColor(storedColor);
                        drawingPaint.setStrokeWidth(storedStrokeWidth);
                        drawingPaint.setFakeBoldText(true);
                        drawingPaint.setStyle(Paint.Style.STROKE);

                        List<PointF> points = savedStroke.points;

                        if (storedDrawMode.equalsIgnoreCase("text")) {
                            PointF point = points.get(0);
                            if (text.equalsIgnoreCase(text)) {

                                textPaint.setColor(storedColor);
                                textPaint.setStrokeWidth(storedStrokeWidth);
                                // The label starts 21 px to the right of the first touch point of
                                // the stroke.
                                canvas.drawText(text, point.x + 21, point.y, textPaint);
                            }
                        } else {

                            try {
                                for (int c = 0; c <= points.size() - 1; c++) {

                                    try {
                                        PointF point = points.get(c);
                                        PointF point2 = points.get(c + 1);
                                        if (point != null)
                                            canvas.drawLine(point.x, point.y,
                                                    point2.x, point2.y,
                                                    drawingPaint);
                                    } catch (Exception e) {

                                    }
                                }
                            } catch (Exception ex) {
                            }

                        }

                    } catch (Exception e) {

                    }
                }
            } catch (Exception ex) {

            }
        } else {
            AppUtils.breastLightClearPending = false;
            AppUtils.breastLightUndoPending = false;
            AppUtils.breastLightDrawingUnsaved = false;
        }

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        // A draw mode must be chosen, and text mode needs some text
        if (BreastCancerRecord.breastLightDrawMode.equalsIgnoreCase("Select")) {
            final Toast toast = Toast.makeText(getContext(), "Please select draw mode from dropdown.", Toast.LENGTH_SHORT);
            toast.show();

            //set the duration of toast as specified
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    toast.cancel();
                }
            }, 500L);
            return false;
        }
        // breastLightAddDetail must not be null here, or the check throws.
        if (BreastCancerRecord.breastLightDrawMode.equalsIgnoreCase("text") &&
                StateHolder.record.breastLightAddDetail.equalsIgnoreCase("")) {
            Toast.makeText(getContext(), "Text required.", Toast.LENGTH_SHORT).show();
            return false;
        }

        //  To handle touch event
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                // New stroke is created

                linePaint.setColor(AppUtils.breastLightColor);
                linePaint.setStrokeWidth(AppUtils.breastLightStrokeWidth);

                currentTouch = new TouchSample();
                currentTouch.y = event.getY();

                try {
                    touchArray[touchCount] = currentTouch;
                    touchCount++;
                } catch (Exception err) {
                    System.out.println("lena err:- " + err);
                }
                // Add stroke to list and current samples
                try {
                    touchSamples.add(currentTouch);
                } catch (Exception e) {

                }
                try {

                    currentPoint = new PointF(event.getX(), event.getY());
                    previousPoint = currentPoint;
                    path.reset();
                } catch (Exception e) {
                    System.out.println("Path lena: " + e);
                }
            }

            case MotionEvent.ACTION_MOVE: {

                previousPoint = currentPoint;
                currentPoint = new PointF(event.getX(), event.getY());

                // Add new sample to stroke
                try {
                    strokePoints.add(currentPoint);
                } catch (Exception e) {

                }
                invalidate();
                break;
            }

            case MotionEvent.ACTION_UP:
                // Keep the finished stroke with its current settings

                Stroke savedStroke = new Stroke();
                // The list is handed to the saved stroke and then replaced with a new one, so
                // later touches don't add to the finished stroke.
                savedStroke.points = strokePoints;
                savedStroke.color = AppUtils.breastLightColor;
                savedStroke.width = AppUtils.breastLightStrokeWidth;
                savedStroke.mode = BreastCancerRecord.breastLightDrawMode;
                savedStroke.text = StateHolder.record.breastLightAddDetail;

                strokes.add(savedStroke);
                strokePoints = new ArrayList<PointF>();
                previousPoint = currentPoint;
                currentPoint = new PointF(event.getX(), event.getY());

                invalidate();
                break;

            default:
                invalidate();
                break;
        }

        return true;

    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right,
                            int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // The bitmap is created only once, at the size of the first layout. A zero width or height
        // makes createBitmap throw; the exception is caught, and creation is tried again on the
        // next layout.
        if (bitmap == null) {
            int width = right - left;
            int height = bottom - top;
            try {
                bitmap = Bitmap.createBitmap(width, height,
                        Bitmap.Config.ARGB_8888);
                new Canvas(bitmap);
            } catch (Exception e) {
                System.out.println("Tgv_BreastLight:-" + e);
            }
        }
    }
}
