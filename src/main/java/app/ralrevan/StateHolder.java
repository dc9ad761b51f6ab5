package app.ralrevan;

import app.model.BreastCancerRecord;
import app.model.ExamRecord;

/**
 * Static holder shared by every screen; record is created once per process, so field values carry
 * over between fragments and visits.
 */
public class StateHolder {
    public static ExamRecord exam;
    public static BreastCancerRecord record = new BreastCancerRecord();

    static {
        // Created without being assigned; exam stays unset here
        new ExamRecord();
    }
}
