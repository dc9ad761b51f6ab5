/*
 * Stroke dialog listener that stores the chosen width in AppUtils.inspectionStrokeWidth; the host
 * is ignored.
 */
package app.ralrevan;

import app.support.AppUtils;

public class LineWidthSetter implements StrokeDialog.IntSelectionListener {
    public LineWidthSetter(InspectionFragment host) {
    }

    @Override
    public void onValueSelected(int width) {
        AppUtils.inspectionStrokeWidth = width;
    }
}
