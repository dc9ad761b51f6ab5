package app.ralrevan;

import app.model.BreastCancerRecord;
import app.model.ExamRecord;

/**
 * Static holder shared by every screen; record is created once per process and cleared in place for
 * a newly chosen patient or a new visit, so field values carry over between fragments.
 */
public class StateHolder {
    public static ExamRecord exam;
    public static final BreastCancerRecord record = new BreastCancerRecord();
    public static final BreastCancerRecord currentRecord = record;

    static {
        // Created without being assigned; exam stays unset here
        new ExamRecord();
    }
}
