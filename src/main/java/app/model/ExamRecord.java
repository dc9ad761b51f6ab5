package app.model;

/**
 * One row of the visit list: a BreastCancer case joined with its PatientData row.
 */
public class ExamRecord {
    public String visitNumber, createdDate, caseId;
    public String breastSize, nippleLeft, nippleRight, skinOverBreastLeft, skinOverBreastRight;
    public String consistencyLeft, consistencyRight, axillaryLymphNodeLeft, axillaryLymphNodeRight;
    public String leftSizeLength, leftSizeWidth, rightSizeLength, rightSizeWidth;
    public String findingLeft, findingRight, relationToPalpable, usgBreast, mammogram;
}
