package breastcancer.common;

/**
 * Flags the examination screen leaves for the visit-entry form: reloadData asks it to refill its
 * fields from the record, recordSaved tells that the case was saved.
 */
public class ExaminationFlags {
    public static boolean reloadData, recordSaved;
}
