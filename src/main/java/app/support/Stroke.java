package app.support;

import android.graphics.PointF;

import java.util.List;

/**
 * One finished stroke of a drawing view, with the color, width, draw mode and text in force when
 * the finger lifted.
 */
public class Stroke {
    public List<PointF> points;
    public int color;
    public int width;
    public String mode, text;
}
