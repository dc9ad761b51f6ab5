/*
 * Keeps screening case records in an on-device SQLite database and copies them between table rows
 * and BreastCancerRecord objects. On first open the helper creates six tables, and on any version
 * change it drops all of them and creates them again. A case row is created by insertCase with the
 * patient, history, session and device data, then filled in by updateCase or updatePreviousCase
 * with examination findings. insertCase and both update methods set is_upload to "0".
 * getPendingCases reads those pending rows back, and markUploaded changes the flag. insertCase and
 * getCaseById write into the shared StateHolder.currentRecord, and updatePatient reads from it, so
 * the order in which callers use them matters.
 */
package app.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import app.model.BreastCancerRecord;
import app.model.FormValues;
import app.ralrevan.StateHolder;
import app.support.AppSession;
import app.support.AppUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Each public method opens the database through getWritableDatabase or getReadableDatabase from
 * SQLiteOpenHelper, so the first such call on a device runs onCreate or onUpgrade before any
 * query. Column names are public constants so other code can use the same strings. SQL sees only a
 * constant's string value, never its Java name, so two constants with equal strings name one
 * column.
 */
public class BreastCancerDbHelper extends SQLiteOpenHelper {

    // Database Version
    public static final int DATABASE_VERSION = 2;

    // Database Name
    public static final String DATABASE_NAME = "BreastCancerDatabase";

    // Table Name
    public static final String TABLE_NAME = "BreastCancer";
    /**
     * One row per patient. Case rows in BreastCancer point back to it through
     * app_fk_patient_db_id, which stores this table's id as text; getPatientList joins the two
     * tables on exactly that pair.
     */
    public static final String TABLE_NAME_PATIENT_DATA = "PatientData";
    /**
     * Holds only an auto-increment id and an address column. insertEmail writes it, getEmails
     * reads it, and no other method here touches it.
     */
    public static final String TABLE_NAME_Email = "Emaildata";

    //Table Name of Address
    public static final String TABLE_NAME_CountryData="Countrydata";
    /**
     * Location lookup tables. State rows carry a country_id, and city rows carry a state_id and a
     * country_id, all declared TEXT with no foreign key constraint. A link between them holds only
     * as long as whoever fills the tables stores matching values.
     */
    public static final String TABLE_NAME_StateData= "Statedata";
    public static final String TABLE_NAME_CityData= "Citydata";
    // Table columns
    public static final String _ID = "id";

    /**
     * These patient-detail names are used in both BreastCancer and PatientData, so one constant
     * names a column in each table. getPatientList qualifies them with the table name to say which
     * copy it reads.
     */
    public static final String NAME = "name";
    public static final String MOBILE = "mobile";
    public static final String DOB = "dob";
    public static final String EMAIL = "email";
    public static final String AGE = "age";
    /**
     * insertCase, updatePatient, getPatientList and getPendingCases pass the mat_ values through
     * replace(',', ' ') and trim(), while getCaseById reads them as stored. For example, " North,
     * East " becomes "North  East", with the comma turned into a second space.
     */
    public static final String MAT_CITY = "mat_city";
    public static final String MAT_LOCATION = "mat_location";
    public static final String MAT_STATE = "mat_state";
    public static final String MAT_COUNTRY = "mat_country";
    public static final String TXT_ADDRESS = "txt_address";
    /**
     * Yes and no are separate TEXT columns, not one flag. The code keeps no rule that exactly one
     * of them is set; both are copied from the record exactly as given.
     */
    public static final String RDB_PAST_HISTORY_YES = "rdb_past_history_yes";
    public static final String RDB_PAST_HISTORY_NO= "rdb_past_history_no";
    /**
     * The four obstetric values are TEXT, like all but a few columns, so nothing at this layer
     * checks that they are numbers.
     */
    public static final String Obstetric_G = "Obstetric_G";
    public static final String Obstetric_P = "Obstetric_P";
    public static final String Obstetric_L = "Obstetric_L";
    public static final String Obstetric_A = "Obstetric_A";
    public static final String breastfeeding = "breastfeeding";
    public static final String breastfeeding_Duration = "breastfeeding_Duration";
    /**
     * These columns hold the record's breastCancerYearsAgo and ovarianCancerStage fields. The
     * constants keep the column spellings exactly, so SQL and Java agree only through them.
     */
    public static final String breastcancer_year_ago_number = "breastcancer_year_ago_number";
    public static final String overiancancer_number_of_stage = "overiancancer_number_of_stage";
    public static final String breastCancer = "breastCancer";
    public static final String ovarianCancer = "ovarianCancer";
    public static final String endometriosis = "endometriosis";
    public static final String tb = "tb";
    public static final String diabetes = "diabetes";
    public static final String diabetes_Duration = "diabetes_Duration";
    public static final String hypertension = "hypertension";
    public static final String hypertension_Duration = "hypertension_Duration";
    public static final String breastCancer_Family = "breastCancer_Family";
    public static final String ovarianCancer_Family = "ovarianCancer_Family";
    public static final String otherCancer_Family = "otherCancer_Family";
    /**
     * These columns record which examinations and further actions a case covers. insertCase writes
     * them once, and neither update method includes them, so later edits keep the values chosen
     * when the case was created.
     */
    public static final String inspection_Examination = "inspection_Examination";
    public static final String ralrevan_Examination = "ralrevan_Examination";
    public static final String breastLight_Examination = "breastLight_Examination";
    public static final String usgBreast_FurtherAction = "usgBreast_FurtherAction";
    public static final String mammogram_FurtherAction = "mammogram_FurtherAction";

    /**
     * Family history uses the same two-column yes/no layout as past history, and it is likewise
     * copied without any check.
     */
    public static final String RDB_FAMILLY_HISTORY_YES = "rdb_familly_history_yes";
    public static final String RDB_FAMILLY_HISTORY_NO = "rdb_familly_history_no";

    /**
     * Inspection section. Each spnr_ column without a _right suffix is paired with a _right twin,
     * and both update methods and both readers handle the pair together.
     */
    public static final String CHK_INS_DEFAULT = "chk_inspection_default";
    public static final String EDT_INS_DEFAULT_VALUE = "edtb_inspection_default_value";
    public static final String EDT_INS_BREAST_SIZE = "edtb_breastsize_inspection";
    public static final String SPNR_INS_NIPPLE = "spnr_nipple_inspection";
    public static final String SPNR_INS_NIPPLE_RIGHT = "spnr_nipple_inspection_right";
    public static final String SPNR_INS_SKIN = "spnr_skin_otb_inspection";
    public static final String SPNR_INS_SKIN_RIGHT = "spnr_skin_otb_inspection_right";
    public static final String EDT_INS_ADD_DETAIL = "edtb_inspection_add_detail";
    public static final String EDT_LEFT_REMARK = "edt_left_remark_inspection";
    public static final String EDT_RIGHT_REMARK = "edt_right_remark_inspection";
    /**
     * Local path of the inspection image. The path after upload is kept apart in
     * AWS_TouchImage_inspection_image_path, which only updatePreviousCase writes.
     */
    public static final String TOUCHIMAGE_INS_PATH = "touchImage_inspection_image_path";

    /**
     * Ralrevan section columns. updateCase and updatePreviousCase write all of them together, and
     * getCaseById reads them all back.
     */
    public static final String EDT_PAL_BREAST_SIZE = "edtb_breastsize_ralrevan";
    public static final String SPNR_PAL_BREAST = "spnr_breast_ralrevan";
    public static final String SPNR_PAL_BREAST_RIGHT = "spnr_breast_ralrevan_right";
    public static final String SPNR_PAL_CONSIS = "spnr_consistency_ralrevan";
    public static final String SPNR_PAL_CONSIS_RIGHT = "spnr_consistency_ralrevan_right";
    /**
     * All four axillary constants start with RDB_LEFT_AXL. In two of them the trailing _RIGHT,
     * matching _right in the column string, marks the other side's column, which the record holds
     * as alnYesRight and alnNoRight.
     */
    public static final String RDB_LEFT_AXL_YES = "rdb_Aln_yes_ralrevan";
    public static final String RDB_LEFT_AXL_YES_RIGHT = "rdb_Aln_yes_ralrevan_right";
    public static final String RDB_LEFT_AXL_NO = "rdb_Aln_no_ralrevan";
    public static final String RDB_LEFT_AXL_NO_RIGHT = "rdb_Aln_no_ralrevan_right";
    /**
     * These four strings equal the LEFT_/RIGHT_PALPABBLE_LUMP_ constants further down, so both
     * pairs name the same four columns. The create statement lists each column once through the
     * latter names, and the update methods write through these.
     */
    public static final String PALPABBLE_LUMP_LEFT_YES = "rdb_palpable_lump_left_yes";
    public static final String PALPABBLE_LUMP_LEFT_NO = "rdb_palpable_lump_left_no";
    public static final String PALPABBLE_LUMP_RIGHT_YES = "rdb_palpable_lump_right_yes";
    public static final String PALPABBLE_LUMP_RIGHT_NO = "rdb_palpable_lump_right_no";
    public static final String EDT_PAL_ADD_DETAIL = "edtb_ralrevan_add_detail";
    /**
     * One free-text column per side, read back into axillaryNodeLeft and axillaryNodeRight.
     */
    public static final String EDT_AXL_NOD_YES_CLICK_LEFT = "edt_axl_nod_yes_click_left";
    public static final String EDT_AXL_NOD_YES_CLICK_RIGHT = "edt_axl_nod_yes_click_right";
    /**
     * Local image path for the ralrevan step. Its uploaded counterpart is
     * AWS_TouchImage_ralrevan_image_path.
     */
    public static final String TOUCHIMAGE_RALREVAN_PATH = "touchImage_ralrevan_image_path";

    /**
     * Breast-light section columns. This section's size column is EDIT_BREAST_SIZE further down,
     * not an EDT_BRL_ name.
     */
    public static final String SPNR_BRL_BREAST = "spnr_breast_breast_light";
    public static final String SPNR_BRL_BREAST_RIGHT = "spnr_breast_breast_light_right";
    public static final String SPNR_BRL_CONSIS = "spnr_consistency_breast_light";
    public static final String SPNR_BRL_CONSIS_RIGHT = "spnr_consistency_breast_light_right";
    public static final String EDT_BRL_RELASHIP = "edtb_relationship_breast_light";
    public static final String EDT_BRL_ADD_DETAIL = "edtb_add_breast_light_detail";
    public static final String EDT_BRL_LEFT_REMARK = "edt_left_remark_breastlight";
    public static final String EDT_BRL_RIGHT_REMARK = "edt_right_remark_breastlight";
    /**
     * The column string is touchImage_brest_light_image_path. Code should refer to it through this
     * constant rather than retyping the name.
     */
    public static final String TOUCHIMAGE_BRL_PATH = "touchImage_brest_light_image_path";


    //LEFT LUMP 1
    public static final String EDT_LEFT_LUMP_ONE_SIZE_ONE = "edt_left_lmp_one_size";
    /**
     * Lump one's second size column is "edt_left_lmp_two_size", while lump two's sizes are
     * "edt_left_lmp_two_one_size" and "edt_left_lmp_two_two_size". The strings, not the Java
     * names, keep these columns apart.
     */
    public static final String EDT_LEFT_LUMP_ONE_SIZE_TWO = "edt_left_lmp_two_size";
    public static final String EDT_LEFT_LUMP_ONE_SHAP = "edt_left_lmp_one_sape";
    public static final String SPNR_LEFT_CONSTISTANCY_ONE = "spnr_consistency_lump_one_left";
    /**
     * Each lump has a size pair, shape, consistency, moveable, location and an _mf column: seven
     * per lump. Five lumps per side and two sides make seventy lump columns in the case table.
     */
    public static final String RDB_LEFT_LUMP_ONE_MOVEABLE = "rdb_lmp1_moveable_ralrevan_left";

    /**
     * The location and _mf columns sit at the end of the create statement rather than with their
     * lump's other columns. Column order does not matter, because every read looks the column up
     * by name with getColumnIndex.
     */
    public static final String SPNR_LEFT_LUMP_LOCATION_ONE = "spnr_lump_location_one_left";
    public static final String EDT_LEFT_LUMP_ONE_AGE_FIBRO = "edt_left_lmp_one_mf";

    //Lump2 1
    public static final String EDT_LEFT_LUMP_TWO_SIZE_ONE = "edt_left_lmp_two_one_size";
    /**
     * From lump two on, size strings follow edt_<side>_lmp_<n>_one_size and
     * edt_<side>_lmp_<n>_two_size. Only lump one on each side uses edt_<side>_lmp_one_size and
     * edt_<side>_lmp_two_size.
     */
    public static final String EDT_LEFT_LUMP_TWO_SIZE_TWO = "edt_left_lmp_two_two_size";
    public static final String EDT_LEFT_LUMP_TWO_SHAP = "edt_left_lmp_two_sape";
    public static final String SPNR_LEFT_CONSTISTANCY_TWO = "spnr_consistency_lump_two_left";
    public static final String RDB_LEFT_LUMP_TWO_MOVEABLE = "rdb_lmp2_moveable_ralrevan_left";

    public static final String SPNR_LEFT_LUMP_LOCATION_TWO = "spnr_lump_location_two_left";
    public static final String EDT_LEFT_LUMP_TWO_AGE_FIBRO = "edt_left_lmp_two_mf";
    //Lump3 1
    public static final String EDT_LEFT_LUMP_THREE_SIZE_ONE = "edt_left_lmp_three_one_size";
    public static final String EDT_LEFT_LUMP_THREE_SIZE_TWO = "edt_left_lmp_three_two_size";
    public static final String EDT_LEFT_LUMP_THREE_SHAP = "edt_left_lmp_three_sape";
    public static final String SPNR_LEFT_CONSTISTANCY_THREE = "spnr_consistency_lump_three_left";
    public static final String RDB_LEFT_LUMP_THREE_MOVEABLE = "rdb_lmp3_moveable_ralrevan_left";

    public static final String SPNR_LEFT_LUMP_LOCATION_THREE = "spnr_lump_location_three_left";
    public static final String EDT_LEFT_LUMP_THREE_AGE_FIBRO = "edt_left_lmp_three_mf";

    //Lump4 1
    public static final String EDT_LEFT_LUMP_FOUR_SIZE_ONE = "edt_left_lmp_four_one_size";
    public static final String EDT_LEFT_LUMP_FOUR_SIZE_TWO = "edt_left_lmp_four_two_size";
    public static final String EDT_LEFT_LUMP_FOUR_SHAP = "edt_left_lmp_four_sape";
    public static final String SPNR_LEFT_CONSTISTANCY_FOUR = "spnr_consistency_lump_four_left";
    public static final String RDB_LEFT_LUMP_FOUR_MOVEABLE = "rdb_lmp4_moveable_ralrevan_left";
    public static final String SPNR_LEFT_LUMP_LOCATION_FOUR = "spnr_lump_location_four_left";

    public static final String EDT_LEFT_LUMP_FOUR_AGE_FIBRO = "edt_left_lmp_four_mf";
    //Lump5 1
    public static final String EDT_LEFT_LUMP_FIVE_SIZE_ONE = "edt_left_lmp_five_one_size";
    public static final String EDT_LEFT_LUMP_FIVE_SIZE_TWO = "edt_left_lmp_five_two_size";
    public static final String EDT_LEFT_LUMP_FIVE_SHAP = "edt_left_lmp_five_sape";
    public static final String SPNR_LEFT_CONSTISTANCY_FIVE = "spnr_consistency_lump_five_left";
    public static final String RDB_LEFT_LUMP_FIVE_MOVEABLE = "rdb_lmp5_moveable_ralrevan_left";
    public static final String SPNR_LEFT_LUMP_LOCATION_FIVE = "spnr_lump_location_five_left";
    public static final String EDT_LEFT_LUMP_FIVE_AGE_FIBRO = "edt_left_lmp_five_mf";

    //RIGHT LUMP 1
    public static final String EDT_RIGHT_LUMP_ONE_SIZE_ONE = "edt_right_lmp_one_size";
    /**
     * Right-side lump columns mirror the left ones with right in place of left, including lump
     * one's second size string, edt_right_lmp_two_size.
     */
    public static final String EDT_RIGHT_LUMP_ONE_SIZE_TWO = "edt_right_lmp_two_size";
    public static final String EDT_RIGHT_LUMP_ONE_SHAP = "edt_right_lmp_one_sape";
    public static final String SPNR_RIGHT_CONSTISTANCY_ONE = "spnr_consistency_lump_one_right";
    public static final String RDB_RIGHT_LUMP_ONE_MOVEABLE = "rdb_lmp1_moveable_ralrevan_right";
    public static final String SPNR_RIGHT_LUMP_LOCATION_ONE = "spnr_lump_location_one_right";

    public static final String EDT_RIGHT_LUMP_ONE_AGE_FIBRO = "edt_right_lmp_one_mf";
    //Lump2 1
    public static final String EDT_RIGHT_LUMP_TWO_SIZE_ONE = "edt_right_lmp_two_one_size";
    public static final String EDT_RIGHT_LUMP_TWO_SIZE_TWO = "edt_right_lmp_two_two_size";
    public static final String EDT_RIGHT_LUMP_TWO_SHAP = "edt_right_lmp_two_sape";
    public static final String SPNR_RIGHT_CONSTISTANCY_TWO = "spnr_consistency_lump_two_right";
    public static final String RDB_RIGHT_LUMP_TWO_MOVEABLE = "rdb_lmp2_moveable_ralrevan_right";
    public static final String SPNR_RIGHT_LUMP_LOCATION_TWO = "spnr_lump_location_two_right";

    public static final String EDT_RIGHT_LUMP_TWO_AGE_FIBRO = "edt_right_lmp_two_mf";
    //Lump3 1

    public static final String EDT_RIGHT_LUMP_THREE_SIZE_ONE = "edt_right_lmp_three_one_size";
    public static final String EDT_RIGHT_LUMP_THREE_SIZE_TWO = "edt_right_lmp_three_two_size";
    public static final String EDT_RIGHT_LUMP_THREE_SHAP = "edt_right_lmp_three_sape";
    public static final String SPNR_RIGHT_CONSTISTANCY_THREE = "spnr_consistency_lump_three_right";
    public static final String RDB_RIGHT_LUMP_THREE_MOVEABLE = "rdb_lmp3_moveable_ralrevan_right";
    public static final String SPNR_RIGHT_LUMP_LOCATION_THREE = "spnr_lump_location_three_right";

    public static final String EDT_RIGHT_LUMP_THREE_AGE_FIBRO = "edt_right_lmp_three_mf";
    //Lump4 1
    public static final String EDT_RIGHT_LUMP_FOUR_SIZE_ONE = "edt_right_lmp_four_one_size";
    public static final String EDT_RIGHT_LUMP_FOUR_SIZE_TWO = "edt_right_lmp_four_two_size";
    public static final String EDT_RIGHT_LUMP_FOUR_SHAP = "edt_right_lmp_four_sape";
    public static final String SPNR_RIGHT_CONSTISTANCY_FOUR = "spnr_consistency_lump_four_right";
    public static final String RDB_RIGHT_LUMP_FOUR_MOVEABLE = "rdb_lmp4_moveable_ralrevan_right";
    public static final String SPNR_RIGHT_LUMP_LOCATION_FOUR = "spnr_lump_location_four_right";

    public static final String EDT_RIGHT_LUMP_FOUR_AGE_FIBRO = "edt_right_lmp_four_mf";
    //Lump5 1
    public static final String EDT_RIGHT_LUMP_FIVE_SIZE_ONE = "edt_right_lmp_five_one_size";
    public static final String EDT_RIGHT_LUMP_FIVE_SIZE_TWO = "edt_right_lmp_five_two_size";
    public static final String EDT_RIGHT_LUMP_FIVE_SHAP = "edt_right_lmp_five_sape";
    public static final String SPNR_RIGHT_CONSTISTANCY_FIVE = "spnr_consistency_lump_five_right";
    public static final String RDB_RIGHT_LUMP_FIVE_MOVEABLE = "rdb_lmp5_moveable_ralrevan_right";
    public static final String SPNR_RIGHT_LUMP_LOCATION_FIVE = "spnr_lump_location_five_right";

    public static final String EDT_RIGHT_LUMP_FIVE_AGE_FIBRO = "edt_right_lmp_five_mf";

    /**
     * Breast-light size column. Both update methods fill it from breastLightBreastSize, and
     * getCaseById reads it back into that same field.
     */
    public static final String EDIT_BREAST_SIZE = "edtb_breastsize_breast_light";


    /**
     * Per-section edit stamps. updateCase sets the ins_, pal_ and bres_ stamps to one shared
     * timestamp, while updatePreviousCase sets only pre_datemodified.
     */
    public static final String INSPECTION_DATEMODIFIED = "ins_datemodified";
    public static final String RALREVAN_DATEMODIFIED = "pal_datemodified";
    public static final String BRESTLIGHT_DATEMODIFIED = "bres_datemodified";
    public static final String FURTHER_DATEMODIFIED = "fur_datemodified";
    public static final String PREWRITEN_DATEMODIFIED = "pre_datemodified";
    /**
     * The upload flag is stored as TEXT. insertCase, updateCase and updatePreviousCase each store
     * "0", getPendingCases selects rows equal to 0, and markUploaded stores whatever status string
     * its caller passes.
     */
    public static final String UPLOADESTATUS = "is_upload";
    public static final String UPLOADESTATUS_DATETIME = "is_upload_datetime";
    /**
     * insertCase copies the center columns from AppSession.locationId and AppSession.locationName,
     * so a case keeps the center of the session that created it, even if the session changes
     * later.
     */
    public static final String CENTER_NAME = "location_name";
    public static final String CENTER_ID = "location_id";
    /**
     * The login and usertype columns likewise copy AppSession fields at the moment insertCase
     * runs; no update method rewrites them.
     */
    public static final String LOGIN_ID = "login_id";
    public static final String LOGIN_NAME = "login_name";

    /**
     * Text copy of the PatientData row id the case belongs to. insertCase counts the rows that
     * share this value to number visits, and getPatientList joins on it.
     */
    public static final String FK_PATIENT_ID = "app_fk_patient_db_id";
    public static final String USERTYPE = "usertype";
    public static final String USERTYPE_ID = "usertype_id";

    /**
     * insertCase sets CreatedId and modified_by to the same AppSession.userId, and created_date
     * and modified_date to one timestamp. Neither update method changes modified_by or
     * modified_date afterwards.
     */
    public static final String CREATED_ID = "CreatedId";
    public static final String CREATED_DATE = "created_date";
    public static final String MODIFIED_BY = "modified_by";
    public static final String MODIFIED_DATE = "modified_date";
    //Extra
    public static final String ISAPPORVED = "IsApproved";
    public static final String APPROVED_DATE = "approvedDateTime";
    /**
     * insertCase fills this with AppUtils.androidId, an underscore, then AppUtils.imei, joined in
     * that order.
     */
    public static final String APP_CODE = "CreatedAppCode";
    /**
     * Random patient id passed in by the caller of insertCase. It is kept apart from the numeric
     * PatientData id, and getPatientList reads the PatientData copy.
     */
    public static final String RENDOM_PATINT_ID = "rendompatient_id";
    public static final String DEVICE_ID = "device_id";
    public static final String IME_NUMBER = "ime_number";
    /**
     * insertCase always writes the literal "android" here.
     */
    public static final String DEVICE_TYPE = "device_type";// Android

    /**
     * One more than the number of cases already stored for the same patient when insertCase ran.
     * getCaseById and getPendingCases read it with getInt.
     */
    public static final String VISIT_NO = "visit_number";
    /**
     * The location columns copy the record's latitude, longitude and locationInfo as given.
     * Readers load them into latitude, locLongitude and locOtherInfo.
     */
    public static final String LATITUDE = "loc_latitude";
    public static final String LONGITUDE = "loc_longitude";
    public static final String OTHER_INFO = "loc_otherinfo";
    public static final String OTHER_DATA = "OtherData";

    /**
     * This pair and the PALPABBLE_LUMP_ pair above hold identical strings. The create statement
     * uses these names, so the table gets exactly one column per string.
     */
    public static final String LEFT_PALPABBLE_LUMP_YES = "rdb_palpable_lump_left_yes";
    public static final String LEFT_PALPABBLE_LUMP_NO = "rdb_palpable_lump_left_no";

    public static final String RIGHT_PALPABBLE_LUMP_YES = "rdb_palpable_lump_right_yes";
    public static final String RIGHT_PALPABBLE_LUMP_NO = "rdb_palpable_lump_right_no";

    /**
     * Transillumination done and not-done pair. Both update methods write it, and both getCaseById
     * and getPendingCases read it.
     */
    public static final String TRANSLLUMIN_DONE = "rdb_transillumination_done";
    public static final String TRANSLLUMIN_NOT_DONE = "rdb_transillumination_not_done";


    /**
     * Paths of images after upload. Only updatePreviousCase writes these, so updateCase leaves any
     * stored value in place.
     */
    public static final String UPLOADED_IMAGE_PATH_INSPECTION = "AWS_TouchImage_inspection_image_path";
    public static final String UPLOADED_IMAGE_PATH_RALREVAN = "AWS_TouchImage_ralrevan_image_path";
    public static final String UPLOADED_IMAGE_PATH_BREAST_LGIHT = "AWS_TouchImage_brest_light_image_path";

    /**
     * Same string as EMAIL, so getEmails, which reads through EMAIL, and insertEmail, which writes
     * through EMAIL_ID, use one column.
     */
    public static final String EMAIL_ID = "email";
    //Table Create Statement
    //Breast Cancer Table Create Statement
    private static final String CREATE_TABLE_BREAST_CANCER = "create table "
            + TABLE_NAME + " (" + _ID

            //Patient Details Columns
            + " INTEGER PRIMARY KEY AUTOINCREMENT" + ", "
            + NAME + " TEXT" + ", "
            + MOBILE + " TEXT" + ", "
            + DOB + " TEXT" + ", "
            + AGE + " TEXT" + ", "
            + MAT_CITY + " TEXT" + ", "
            + MAT_STATE + " TEXT" + ", "
            + MAT_COUNTRY + " TEXT" + ", "
            + TXT_ADDRESS + " TEXT" + ", "
            + MAT_LOCATION + " TEXT" + ", "


            //Prewritten History Details Columns
            + Obstetric_G + " TEXT" + ", "
            + Obstetric_P + " TEXT" + ", "
            + Obstetric_L + " TEXT" + ", "
            + Obstetric_A + " TEXT" + ", "
            + breastfeeding + " TEXT" + ", "
            + breastfeeding_Duration + " TEXT" + ", "
            + breastcancer_year_ago_number + " TEXT" + ", "
            + overiancancer_number_of_stage + " TEXT" + ", "
            + breastCancer + " TEXT" + ", "
            + ovarianCancer + " TEXT" + ", "
            + endometriosis + " TEXT" + ", "
            + tb + " TEXT" + ", "
            + diabetes + " TEXT" + ", "
            + diabetes_Duration + " TEXT" + ", "
            + hypertension + " TEXT" + ", "
            + hypertension_Duration + " TEXT" + ", "
            + breastCancer_Family + " TEXT" + ","
            + ovarianCancer_Family + " TEXT" + ", "
            + otherCancer_Family + " TEXT" + ", "
            + inspection_Examination + " TEXT" + ", "
            + ralrevan_Examination + " TEXT" + ", "
            + breastLight_Examination + " TEXT" + ", "
            + usgBreast_FurtherAction + " TEXT" + ", "
            + mammogram_FurtherAction + " TEXT" + ","
            + CHK_INS_DEFAULT + " TEXT" + ","
            + EDT_INS_DEFAULT_VALUE + " TEXT" + ","
            + EDT_INS_BREAST_SIZE + " TEXT" + ","
            + SPNR_INS_NIPPLE + " TEXT" + ","
            + SPNR_INS_NIPPLE_RIGHT + " TEXT" + ","
            + SPNR_INS_SKIN + " TEXT" + ","
            + SPNR_INS_SKIN_RIGHT + " TEXT" + ","
            + EDT_INS_ADD_DETAIL + " TEXT" + ","
            + EDT_LEFT_REMARK + " TEXT" + ","
            + EDT_RIGHT_REMARK + " TEXT" + ","
            + TOUCHIMAGE_INS_PATH + " TEXT" + ","
            + EDT_PAL_BREAST_SIZE + " TEXT" + ","
            + SPNR_PAL_BREAST + " TEXT" + ","
            + SPNR_PAL_BREAST_RIGHT + " TEXT" + ", "
            + SPNR_PAL_CONSIS + " TEXT" + ","
            + SPNR_PAL_CONSIS_RIGHT + " TEXT" + ", "
            + RDB_LEFT_AXL_YES + " TEXT" + ","
            + RDB_LEFT_AXL_YES_RIGHT + " TEXT" + ","
            + RDB_LEFT_AXL_NO + " TEXT" + ","
            + RDB_LEFT_AXL_NO_RIGHT + " TEXT" + ","
            + EDT_PAL_ADD_DETAIL + " TEXT" + ","
            + TOUCHIMAGE_RALREVAN_PATH + " TEXT" + ","
            + EDIT_BREAST_SIZE + " TEXT" + ","
            + SPNR_BRL_BREAST + " TEXT" + ","
            + SPNR_BRL_BREAST_RIGHT + " TEXT" + ","
            + SPNR_BRL_CONSIS + " TEXT" + ","
            + SPNR_BRL_CONSIS_RIGHT + " TEXT" + ","
            + EDT_BRL_RELASHIP + " TEXT" + ","
            + EDT_BRL_ADD_DETAIL + " TEXT" + ","
            + EDT_BRL_LEFT_REMARK + " TEXT" + ","
            + EDT_BRL_RIGHT_REMARK + " TEXT" + ","
            + TOUCHIMAGE_BRL_PATH + " TEXT" + ","
            + EDT_AXL_NOD_YES_CLICK_LEFT + " TEXT" + ","
            + EDT_AXL_NOD_YES_CLICK_RIGHT + " TEXT" + ","

            //LEFT LUMP 1


            + "edt_left_lmp1_size1 TEXT" + ","
            + EDT_LEFT_LUMP_ONE_SIZE_ONE + " TEXT" + ","
            + EDT_LEFT_LUMP_ONE_SIZE_TWO + " TEXT" + ","
            + EDT_LEFT_LUMP_ONE_SHAP + " TEXT" + ","
            + SPNR_LEFT_CONSTISTANCY_ONE + " TEXT" + ","
            + RDB_LEFT_LUMP_ONE_MOVEABLE + " TEXT" + ","
            //Right LUMP 1


            + EDT_RIGHT_LUMP_ONE_SIZE_ONE + " TEXT" + ","
            + EDT_RIGHT_LUMP_ONE_SIZE_TWO + " TEXT" + ","
            + EDT_RIGHT_LUMP_ONE_SHAP + " TEXT" + ","
            + SPNR_RIGHT_CONSTISTANCY_ONE + " TEXT" + ","
            + RDB_RIGHT_LUMP_ONE_MOVEABLE + " TEXT" + ","


            //LEFT LUMP 2


            + EDT_LEFT_LUMP_TWO_SIZE_ONE + " TEXT" + ","
            + EDT_LEFT_LUMP_TWO_SIZE_TWO + " TEXT" + ","
            + EDT_LEFT_LUMP_TWO_SHAP + " TEXT" + ","
            + SPNR_LEFT_CONSTISTANCY_TWO + " TEXT" + ","
            + RDB_LEFT_LUMP_TWO_MOVEABLE + " TEXT" + ","

            //LEFT LUMP three


            + EDT_LEFT_LUMP_THREE_SIZE_ONE + " TEXT" + ","
            + EDT_LEFT_LUMP_THREE_SIZE_TWO + " TEXT" + ","
            + EDT_LEFT_LUMP_THREE_SHAP + " TEXT" + ","
            + SPNR_LEFT_CONSTISTANCY_THREE + " TEXT" + ","
            + RDB_LEFT_LUMP_THREE_MOVEABLE + " TEXT" + ","

            //LEFT LUMP Four


            + EDT_LEFT_LUMP_FOUR_SIZE_ONE + " TEXT" + ","
            + EDT_LEFT_LUMP_FOUR_SIZE_TWO + " TEXT" + ","
            + EDT_LEFT_LUMP_FOUR_SHAP + " TEXT" + ","
            + SPNR_LEFT_CONSTISTANCY_FOUR + " TEXT" + ","
            + RDB_LEFT_LUMP_FOUR_MOVEABLE + " TEXT" + ","

            //LEFT LUMP Five


            + EDT_LEFT_LUMP_FIVE_SIZE_ONE + " TEXT" + ","
            + EDT_LEFT_LUMP_FIVE_SIZE_TWO + " TEXT" + ","
            + EDT_LEFT_LUMP_FIVE_SHAP + " TEXT" + ","
            + SPNR_LEFT_CONSTISTANCY_FIVE + " TEXT" + ","
            + RDB_LEFT_LUMP_FIVE_MOVEABLE + " TEXT" + ","

            //Right LUMP 2


            + EDT_RIGHT_LUMP_TWO_SIZE_ONE + " TEXT" + ","
            + EDT_RIGHT_LUMP_TWO_SIZE_TWO + " TEXT" + ","
            + EDT_RIGHT_LUMP_TWO_SHAP + " TEXT" + ","
            + SPNR_RIGHT_CONSTISTANCY_TWO + " TEXT" + ","
            + RDB_RIGHT_LUMP_TWO_MOVEABLE + " TEXT" + ","

            //Right LUMP three


            + EDT_RIGHT_LUMP_THREE_SIZE_ONE + " TEXT" + ","
            + EDT_RIGHT_LUMP_THREE_SIZE_TWO + " TEXT" + ","
            + EDT_RIGHT_LUMP_THREE_SHAP + " TEXT" + ","
            + SPNR_RIGHT_CONSTISTANCY_THREE + " TEXT" + ","
            + RDB_RIGHT_LUMP_THREE_MOVEABLE + " TEXT" + ","

            //Right LUMP Four


            + EDT_RIGHT_LUMP_FOUR_SIZE_ONE + " TEXT" + ","
            + EDT_RIGHT_LUMP_FOUR_SIZE_TWO + " TEXT" + ","
            + EDT_RIGHT_LUMP_FOUR_SHAP + " TEXT" + ","
            + SPNR_RIGHT_CONSTISTANCY_FOUR + " TEXT" + ","
            + RDB_RIGHT_LUMP_FOUR_MOVEABLE + " TEXT" + ","

            //Right LUMP Five


            + EDT_RIGHT_LUMP_FIVE_SIZE_ONE + " TEXT" + ","
            + EDT_RIGHT_LUMP_FIVE_SIZE_TWO + " TEXT" + ","
            + EDT_RIGHT_LUMP_FIVE_SHAP + " TEXT" + ","
            + SPNR_RIGHT_CONSTISTANCY_FIVE + " TEXT" + ","
            + RDB_RIGHT_LUMP_FIVE_MOVEABLE + " TEXT" + ","


            + EDT_LEFT_LUMP_ONE_AGE_FIBRO + " TEXT" + ","
            + EDT_RIGHT_LUMP_ONE_AGE_FIBRO + " TEXT" + ","
            + EDT_LEFT_LUMP_TWO_AGE_FIBRO + " TEXT" + ","
            + EDT_LEFT_LUMP_THREE_AGE_FIBRO + " TEXT" + ","
            + EDT_LEFT_LUMP_FOUR_AGE_FIBRO + " TEXT" + ","
            + EDT_LEFT_LUMP_FIVE_AGE_FIBRO + " TEXT" + ","
            + EDT_RIGHT_LUMP_TWO_AGE_FIBRO + " TEXT" + ","
            + EDT_RIGHT_LUMP_THREE_AGE_FIBRO + " TEXT" + ","
            + EDT_RIGHT_LUMP_FOUR_AGE_FIBRO + " TEXT" + ","
            + EDT_RIGHT_LUMP_FIVE_AGE_FIBRO + " TEXT" + ","

            + SPNR_LEFT_LUMP_LOCATION_ONE + " TEXT" + ","
            + SPNR_RIGHT_LUMP_LOCATION_ONE + " TEXT" + ","
            + SPNR_LEFT_LUMP_LOCATION_TWO + " TEXT" + ","
            + SPNR_RIGHT_LUMP_LOCATION_TWO + " TEXT" + ","
            + SPNR_LEFT_LUMP_LOCATION_THREE + " TEXT" + ","
            + SPNR_RIGHT_LUMP_LOCATION_THREE + " TEXT" + ","
            + SPNR_LEFT_LUMP_LOCATION_FOUR + " TEXT" + ","
            + SPNR_RIGHT_LUMP_LOCATION_FOUR + " TEXT" + ","
            + SPNR_LEFT_LUMP_LOCATION_FIVE + " TEXT" + ","
            + SPNR_RIGHT_LUMP_LOCATION_FIVE + " TEXT" + ","

            + "ins_servimg_path TEXT,"
            + "pal_servimg_path TEXT,"
            + "bres_servimg_path TEXT,"
            + INSPECTION_DATEMODIFIED + " TEXT" + ","
            + RALREVAN_DATEMODIFIED + " TEXT" + ","
            + BRESTLIGHT_DATEMODIFIED + " TEXT" + ","
            + FURTHER_DATEMODIFIED + " TEXT" + ","
            + PREWRITEN_DATEMODIFIED + " TEXT" + ","
            + UPLOADESTATUS + " TEXT" + ","
            + UPLOADESTATUS_DATETIME + " TEXT" + ","
            + CENTER_ID + " TEXT" + ","
            + CENTER_NAME + " TEXT" + ","
            + LOGIN_ID + " TEXT" + ","
            + LOGIN_NAME + " TEXT" + ","
            + FK_PATIENT_ID + " TEXT" + ","
            + USERTYPE + " TEXT" + ","
            + USERTYPE_ID + " TEXT" + ","
            + CREATED_ID + " TEXT" + ","
            + CREATED_DATE + " TEXT" + ","
            + MODIFIED_BY + " TEXT" + ","
            + MODIFIED_DATE + " TEXT" + ","
            + ISAPPORVED + " INTEGER" + ","
            + APPROVED_DATE + " TEXT" + ","
            + APP_CODE + " TEXT" + ","
            + RENDOM_PATINT_ID + " TEXT" + ","
            + DEVICE_ID + " TEXT" + ","
            + IME_NUMBER + " TEXT" + ","
            + DEVICE_TYPE + " TEXT" + ","
            + VISIT_NO + " INTIGER" + ","
            + LATITUDE + " TEXT" + ","
            + LONGITUDE + " TEXT" + ","
            + OTHER_INFO + " TEXT" + ","
            + OTHER_DATA + " TEXT" + ","
            + LEFT_PALPABBLE_LUMP_YES + " TEXT" + ","
            + LEFT_PALPABBLE_LUMP_NO + " TEXT" + ","
            + RIGHT_PALPABBLE_LUMP_YES + " TEXT" + ","
            + RIGHT_PALPABBLE_LUMP_NO + " TEXT" + ","
            + TRANSLLUMIN_DONE + " TEXT" + ","
            + TRANSLLUMIN_NOT_DONE + " TEXT" + ","
            + RDB_PAST_HISTORY_YES + " TEXT" + ","
            + RDB_PAST_HISTORY_NO + " TEXT" + ","
            + RDB_FAMILLY_HISTORY_YES + " TEXT" + ","
            + RDB_FAMILLY_HISTORY_NO + " TEXT" + ","
            + UPLOADED_IMAGE_PATH_INSPECTION + " TEXT" + ","
            + UPLOADED_IMAGE_PATH_RALREVAN + " TEXT" + ","
            + UPLOADED_IMAGE_PATH_BREAST_LGIHT + " TEXT"
            + ")";

    //Patient Data Table Create Statement
    private static final String CREATE_TABLE_PATIENT_DATA = "create table "
            + TABLE_NAME_PATIENT_DATA + " (" + _ID
            + " INTEGER PRIMARY KEY AUTOINCREMENT" + ", "
            + NAME + " TEXT" + ", "
            + MOBILE + " TEXT" + ", "
            + DOB + " TEXT" + ", "
            + AGE + " TEXT" + ", "
            + MAT_CITY + " TEXT" + ", "
            + MAT_STATE + " TEXT" + ", "
            + MAT_COUNTRY + " TEXT" + ", "
            + TXT_ADDRESS + " TEXT" + ", "
            + MAT_LOCATION + " TEXT" + ", "
            + CENTER_ID + " TEXT" + ","
            + CENTER_NAME + " TEXT" + ", "
            + LOGIN_ID + " TEXT" + ", "
            + LOGIN_NAME + " TEXT" + ", "
            + USERTYPE + " TEXT" + ","
            + USERTYPE_ID + " TEXT" + ", "
            + CREATED_ID + " TEXT" + ","
            + CREATED_DATE + " TEXT" + ", "
            + APP_CODE + " TEXT" + ", "
            + RENDOM_PATINT_ID + " TEXT" + ","
            + DEVICE_ID + " TEXT" + ","
            + IME_NUMBER + " TEXT" + ","
            + DEVICE_TYPE + " TEXT"
            + ")";

    //Create Statement For emaildata
    private static final String CREATE_TABLE_PATIENT_EMAIL = "create table "
            + TABLE_NAME_Email + " (" + _ID
            + " INTEGER PRIMARY KEY AUTOINCREMENT" + ", "
            + EMAIL_ID + " TEXT"

            + ")";
    //Create Statement For Country Data

    private static final String CREATE_TABLE_COUNTRY_DATA="create table "
            + TABLE_NAME_CountryData + "(" +"country_id"
            +" INTEGER PRIMARY KEY AUTOINCREMENT"+","
            +"country_name" +" TEXT"+","
            +"country_order_id" +" TEXT"+","
            +"country_isactive" +" TEXT"

            +")";
    //Create Statement fot State Data
    private static final String CREATE_TABLE_STATE_DATA="create table "
            + TABLE_NAME_StateData + "(" +"state_id"
            +" INTEGER PRIMARY KEY AUTOINCREMENT"
            +","+"state_name" +" TEXT"
            +","+"country_id" +" TEXT"
            +","+"state_order_id" +" TEXT"
            +","+"state_isactive" +" TEXT"

            +")";
    //Create Statement For City Data
    private static final String CREATE_TABLE_CITY_DATA="create table "
            + TABLE_NAME_CityData + "("
            +"city_id" +" INTEGER PRIMARY KEY AUTOINCREMENT "
            +","+"city_name" +" TEXT"
            +","+"state_id" +" TEXT"
            +","+"country_id" +" TEXT"
            +","+"city_isactive" +" TEXT"
            +","+"city_order_id" +" TEXT"
            +")";
    /**
     * Passes a null cursor factory, so the framework's default cursors are used. No file is opened
     * here; the first getReadableDatabase or getWritableDatabase call opens it and may trigger
     * onCreate or onUpgrade.
     */
    public BreastCancerDbHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    /**
     * SQLiteOpenHelper runs this when the database is first created, and onUpgrade runs it again
     * after its drops. It only creates tables and inserts no starting rows, so the lookup tables
     * begin empty.
     */
    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {

        // Main case table: one row per visit, with the patient's details copied into each row next
        // to the findings.
        sqLiteDatabase.execSQL(CREATE_TABLE_BREAST_CANCER);
        // Patient table, then the email table; each has an auto-increment id named id.
        sqLiteDatabase.execSQL(CREATE_TABLE_PATIENT_DATA);
        sqLiteDatabase.execSQL(CREATE_TABLE_PATIENT_EMAIL);

        // The lookup tables use their own key names, country_id, state_id and city_id, instead of
        // id.
        sqLiteDatabase.execSQL(CREATE_TABLE_COUNTRY_DATA);
        sqLiteDatabase.execSQL(CREATE_TABLE_STATE_DATA);
        sqLiteDatabase.execSQL(CREATE_TABLE_CITY_DATA);
    }

    /**
     * There is no data migration. Every table is dropped and recreated, so anything stored before
     * the version change is lost, including cases never uploaded.
     */
    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {

        // IF EXISTS lets each drop succeed even when that table is absent, so the sequence cannot
        // stop partway on a missing table.
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS "
                + TABLE_NAME_PATIENT_DATA);
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS "
                + TABLE_NAME_Email);

        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS "
                + TABLE_NAME_CountryData);
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS "
                + TABLE_NAME_StateData);
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS "
                + TABLE_NAME_CityData);


        // Create tables again
        onCreate(sqLiteDatabase);

    }

    /**
     * Creates a case row for an existing patient and points the shared current record at it.
     * patientDbId must be the PatientData id as text, and randomPatientId is stored as given.
     * Returns the new row id, -1 when SQLite rejects the insert, or 0 when anything throws first,
     * because the outer catch swallows every exception.
     */
    public long insertCase(BreastCancerRecord sdata,String randomPatientId,String patientDbId) {
        // Stays 0 unless db.insert returns, so a 0 result means the insert never ran.
        long id = 0;
        try {
            // The database is opened for writing before any value is built, so a failure to open
            // also lands in the catch and yields 0.
            SQLiteDatabase db = this.getWritableDatabase();
            // One timestamp is taken and reused for created_date and modified_date, so a new case
            // shows them equal.
            String now = AppUtils.getCurrentDate();

            ContentValues values = new ContentValues();
            values.put(NAME, sdata.name);
            values.put(MOBILE, sdata.mobile);
            values.put(DOB, sdata.dob);
            values.put(AGE, sdata.age);
            // A null matCity, matLocation, matState or matCountry throws here, and the outer catch
            // then returns 0 with nothing inserted. So rows written by this method never hold null
            // in these four columns, which getPatientList and getPendingCases depend on.
            values.put(MAT_CITY,sdata.matCity.replace(',',' ').trim());
            values.put(MAT_LOCATION,sdata.matLocation.replace(',',' ').trim());
            values.put(MAT_STATE,sdata.matState.replace(',',' ').trim());
            values.put(MAT_COUNTRY,sdata.matCountry.replace(',',' ').trim());
            values.put(TXT_ADDRESS,sdata.txtAddress);
            // History flags and values are copied field by field from the record, without any
            // check or conversion.
            values.put(RDB_PAST_HISTORY_YES, sdata.pastHistoryYes);
            values.put(RDB_PAST_HISTORY_NO, sdata.pastHistoryNo);
            values.put(Obstetric_G, sdata.obstetricG);
            values.put(Obstetric_P, sdata.obstetricP);
            values.put(Obstetric_L, sdata.obstetricL);
            values.put(Obstetric_A, sdata.obstetricA);
            values.put(breastfeeding, sdata.breastfeeding);
            values.put(breastfeeding_Duration, sdata.breastfeedingDuration);
            values.put(breastcancer_year_ago_number, sdata.breastCancerYearsAgo);
            values.put(overiancancer_number_of_stage, sdata.ovarianCancerStage);
            values.put(breastCancer, sdata.breastCancer);
            values.put(ovarianCancer, sdata.ovarianCancer);
            values.put(endometriosis, sdata.endometriosis);
            values.put(tb, sdata.tb);
            values.put(diabetes, sdata.diabetes);
            values.put(diabetes_Duration, sdata.diabetesDuration);
            values.put(hypertension, sdata.hypertension);
            values.put(hypertension_Duration, sdata.hypertensionDuration);
            values.put(RDB_FAMILLY_HISTORY_YES, sdata.familyHistoryYes);
            values.put(RDB_FAMILLY_HISTORY_NO, sdata.familyHistoryNo);
            values.put(breastCancer_Family, sdata.breastCancerFamily);
            values.put(ovarianCancer_Family, sdata.ovarianCancerFamily);
            values.put(otherCancer_Family, sdata.otherCancerFamily);
            // The examination and further-action choices are written only here; later updates
            // never include them.
            values.put(inspection_Examination, sdata.inspectionExamination);
            values.put(ralrevan_Examination, sdata.ralrevanExamination);
            values.put(breastLight_Examination, sdata.breastLightExamination);
            values.put(usgBreast_FurtherAction, sdata.usgBreastFurtherAction);
            values.put(mammogram_FurtherAction, sdata.mammogramFurtherAction);
            // A new case starts as pending, so getPendingCases will list it until markUploaded
            // changes the flag.
            values.put(UPLOADESTATUS, "0");
            // Center, login and user type come from AppSession, not from the record, so the
            // session must already be set when this method is called.
            values.put(CENTER_ID, AppSession.locationId);
            values.put(CENTER_NAME, AppSession.locationName);
            values.put(LOGIN_ID, AppSession.loginId);
            values.put(LOGIN_NAME, AppSession.loginName);
            // Links the case to its patient row. Both the visit count below and getPatientList's
            // join depend on this value matching PatientData.id as text.
            values.put(FK_PATIENT_ID, patientDbId);

            values.put(USERTYPE, AppSession.userType);
            values.put(USERTYPE_ID, AppSession.userTypeId);
            // Creator and last modifier start as the same session user.
            values.put(CREATED_ID, AppSession.userId);
            values.put(CREATED_DATE, now);
            values.put(MODIFIED_BY, AppSession.userId);
            values.put(MODIFIED_DATE, now);
            // Both parts come from static AppUtils fields, so they must be set before the first
            // insert, or the code will be built from whatever those fields hold.
            values.put(APP_CODE, AppUtils.androidId+"_"+AppUtils.imei);
            values.put(RENDOM_PATINT_ID, randomPatientId);
            values.put(DEVICE_ID, AppUtils.androidId);
            values.put(IME_NUMBER, AppUtils.imei);
            values.put(DEVICE_TYPE, "android");

            // visit number is one more than the patient's existing cases
            int visit_no =1;
            // Any failure while counting is swallowed and leaves visit_no at 1. An error here
            // numbers the case as a first visit instead of aborting the insert.
            try{
                SQLiteDatabase db2 = this.getReadableDatabase();
                // The count runs before the insert, so the new row is not counted. The ORDER BY
                // does not change the count.
                Cursor cursor_visit=db2.rawQuery("select id from BreastCancer where app_fk_patient_db_id=? ORDER BY id ASC", new String[]{patientDbId});
                int k_visit =cursor_visit.getCount();
                cursor_visit.close();
                // Example: with two earlier cases for this patient the count is 2, so this case is
                // stored as visit 3; a patient with no cases gets visit 1.
                k_visit=k_visit+1;
                visit_no =k_visit;
            }catch (Exception e){}

            // Stored as a Java int into the visit_number column.
            values.put(VISIT_NO,visit_no);
            // Location values come straight from the record; null is stored as NULL.
            values.put(LATITUDE,sdata.latitude);
            values.put(LONGITUDE,sdata.longitude);
            values.put(OTHER_INFO,sdata.locationInfo);
            values.put(OTHER_DATA,sdata.extraData);

            // insert returns -1 when SQLite rejects the row, for example when a key is not a table
            // column. Every key used above appears in the create statement.
            id = db.insert(TABLE_NAME, null, values);
            // The shared current record takes the new row id as id and also as patientDbId text.
            // If insert returned -1, both get -1; if currentRecord is null, the catch absorbs the
            // error, but the row is already inserted and its id is still returned.
            StateHolder.currentRecord.id = (int) id;
            StateHolder.currentRecord.patientDbId = String.valueOf(id);
        } catch (Exception e) {
        }
        return id;
    }

    /**
     * Writes the inspection, ralrevan and breast-light findings onto the case whose id equals
     * sdata.id. Returns the number of rows changed: 1 on a match, 0 if no row has that id. Unlike
     * insertCase it has no try block, so database errors reach the caller.
     */
    public long updateCase(BreastCancerRecord sdata) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        // One timestamp is shared by the three section stamps set near the end.
        String now = AppUtils.getCurrentDate();

        // Every field is written even when it is null, so a null in sdata clears the stored column
        // instead of keeping its old value.
        values.put(CHK_INS_DEFAULT, sdata.inspectionDefault);
        values.put(EDT_INS_DEFAULT_VALUE, sdata.inspectionDefaultValue);
        values.put( EDT_INS_BREAST_SIZE, sdata.inspectionBreastSize);
        values.put( SPNR_INS_NIPPLE, sdata.inspectionNipple);
        values.put( SPNR_INS_NIPPLE_RIGHT, sdata.inspectionNippleRight);
        values.put( SPNR_INS_SKIN, sdata.inspectionSkin);
        values.put( SPNR_INS_SKIN_RIGHT, sdata.inspectionSkinRight);
        values.put( EDT_INS_ADD_DETAIL, sdata.inspectionAddDetail);
        values.put( EDT_LEFT_REMARK, sdata.inspectionLeftRemark);
        values.put( EDT_RIGHT_REMARK, sdata.inspectionRightRemark);
        values.put( TOUCHIMAGE_INS_PATH, sdata.inspectionImagePath);

        // rightBreastRalrevan is the record field behind the right-side ralrevan breast column.
        values.put( EDT_PAL_BREAST_SIZE, sdata.ralrevanBreastSize);
        values.put( SPNR_PAL_BREAST, sdata.ralrevanBreast);
        values.put( SPNR_PAL_BREAST_RIGHT, sdata.rightBreastRalrevan);

        values.put( SPNR_PAL_CONSIS, sdata.ralrevanConsistency);
        values.put( SPNR_PAL_CONSIS_RIGHT, sdata.ralrevanConsistencyRight);
        // Left pair first, then the right pair, each yes/no column written separately.
        values.put( RDB_LEFT_AXL_YES, sdata.alnYesLeft);
        values.put( RDB_LEFT_AXL_NO, sdata.alnNoLeft);
        values.put( RDB_LEFT_AXL_YES_RIGHT, sdata.alnYesRight);
        values.put( RDB_LEFT_AXL_NO_RIGHT, sdata.alnNoRight);
        values.put( EDT_PAL_ADD_DETAIL, sdata.ralrevanAddDetail);
        values.put( EDT_AXL_NOD_YES_CLICK_LEFT, sdata.axillaryNodeLeft);
        values.put( EDT_AXL_NOD_YES_CLICK_RIGHT, sdata.axillaryNodeRight);
        // These keys use the PALPABBLE_LUMP_ constants, whose strings equal the
        // LEFT_/RIGHT_PALPABBLE_LUMP_ columns in the create statement.
        values.put( PALPABBLE_LUMP_LEFT_YES, sdata.palpableLumpLeftYes);
        values.put( PALPABBLE_LUMP_LEFT_NO, sdata.palpableLumpLeftNo);
        values.put( PALPABBLE_LUMP_RIGHT_YES, sdata.palpableLumpRightYes);
        values.put( PALPABBLE_LUMP_RIGHT_NO, sdata.palpableLumpRightNo);

        // Left lump one, then the _mf columns of all five left lumps, then lumps two to five.
        // Order does not matter, because ContentValues is keyed by column name.
        values.put( EDT_LEFT_LUMP_ONE_SIZE_ONE, sdata.leftLumpOneSizeOne);
        values.put( EDT_LEFT_LUMP_ONE_SIZE_TWO, sdata.leftLumpOneSizeTwo);
        values.put( EDT_LEFT_LUMP_ONE_SHAP, sdata.leftLumpOneShape);
        values.put( SPNR_LEFT_CONSTISTANCY_ONE, sdata.leftLumpOneConsistency);
        values.put( RDB_LEFT_LUMP_ONE_MOVEABLE, sdata.leftLumpOneMoveable);
        values.put(SPNR_LEFT_LUMP_LOCATION_ONE, sdata.leftLumpOneLocation);
        values.put( EDT_LEFT_LUMP_ONE_AGE_FIBRO, sdata.leftLumpOneMf);
        values.put( EDT_LEFT_LUMP_TWO_AGE_FIBRO, sdata.leftLumpTwoMf);
        values.put( EDT_LEFT_LUMP_THREE_AGE_FIBRO, sdata.leftLumpThreeMf);
        values.put( EDT_LEFT_LUMP_FOUR_AGE_FIBRO, sdata.leftLumpFourMf);
        values.put( EDT_LEFT_LUMP_FIVE_AGE_FIBRO, sdata.leftLumpFiveMf);

        values.put( EDT_LEFT_LUMP_TWO_SIZE_ONE, sdata.leftLumpTwoSizeOne);
        values.put( EDT_LEFT_LUMP_TWO_SIZE_TWO, sdata.leftLumpTwoSizeTwo);
        values.put( EDT_LEFT_LUMP_TWO_SHAP, sdata.leftLumpTwoShape);
        values.put( SPNR_LEFT_CONSTISTANCY_TWO, sdata.leftLumpTwoConsistency);
        values.put( RDB_LEFT_LUMP_TWO_MOVEABLE, sdata.leftLumpTwoMoveable);
        values.put(SPNR_LEFT_LUMP_LOCATION_TWO, sdata.leftLumpTwoLocation);

        values.put( EDT_LEFT_LUMP_THREE_SIZE_ONE, sdata.leftLumpThreeSizeOne);
        values.put( EDT_LEFT_LUMP_THREE_SIZE_TWO, sdata.leftLumpThreeSizeTwo);
        values.put( EDT_LEFT_LUMP_THREE_SHAP, sdata.leftLumpThreeShape);
        values.put( SPNR_LEFT_CONSTISTANCY_THREE, sdata.leftLumpThreeConsistency);
        values.put( RDB_LEFT_LUMP_THREE_MOVEABLE, sdata.leftLumpThreeMoveable);
        values.put(SPNR_LEFT_LUMP_LOCATION_THREE, sdata.leftLumpThreeLocation);

        values.put( EDT_LEFT_LUMP_FOUR_SIZE_ONE, sdata.leftLumpFourSizeOne);
        values.put( EDT_LEFT_LUMP_FOUR_SIZE_TWO, sdata.leftLumpFourSizeTwo);
        values.put( EDT_LEFT_LUMP_FOUR_SHAP, sdata.leftLumpFourShape);
        values.put( SPNR_LEFT_CONSTISTANCY_FOUR, sdata.leftLumpFourConsistency);
        values.put( RDB_LEFT_LUMP_FOUR_MOVEABLE, sdata.leftLumpFourMoveable);
        values.put(SPNR_LEFT_LUMP_LOCATION_FOUR, sdata.leftLumpFourLocation);

        values.put( EDT_LEFT_LUMP_FIVE_SIZE_ONE, sdata.leftLumpFiveSizeOne);
        values.put( EDT_LEFT_LUMP_FIVE_SIZE_TWO, sdata.leftLumpFiveSizeTwo);
        values.put( EDT_LEFT_LUMP_FIVE_SHAP, sdata.leftLumpFiveShape);
        values.put( SPNR_LEFT_CONSTISTANCY_FIVE, sdata.leftLumpFiveConsistency);
        values.put( RDB_LEFT_LUMP_FIVE_MOVEABLE, sdata.leftLumpFiveMoveable);
        values.put(SPNR_LEFT_LUMP_LOCATION_FIVE, sdata.leftLumpFiveLocation);


        // The right side follows the same grouping: lump one, all five _mf columns, then lumps two
        // to five.
        values.put( EDT_RIGHT_LUMP_ONE_SIZE_ONE, sdata.rightLumpOneSizeOne);
        values.put( EDT_RIGHT_LUMP_ONE_SIZE_TWO, sdata.rightLumpOneSizeTwo);
        values.put( EDT_RIGHT_LUMP_ONE_SHAP, sdata.rightLumpOneShape);
        values.put( SPNR_RIGHT_CONSTISTANCY_ONE, sdata.rightLumpOneConsistency);
        values.put( RDB_RIGHT_LUMP_ONE_MOVEABLE, sdata.rightLumpOneMoveable);
        values.put(SPNR_RIGHT_LUMP_LOCATION_ONE, sdata.rightLumpOneLocation);
        values.put( EDT_RIGHT_LUMP_ONE_AGE_FIBRO, sdata.rightLumpOneMf);
        values.put( EDT_RIGHT_LUMP_TWO_AGE_FIBRO, sdata.rightLumpTwoMf);
        values.put( EDT_RIGHT_LUMP_THREE_AGE_FIBRO, sdata.rightLumpThreeMf);
        values.put( EDT_RIGHT_LUMP_FOUR_AGE_FIBRO, sdata.rightLumpFourMf);
        values.put( EDT_RIGHT_LUMP_FIVE_AGE_FIBRO, sdata.rightLumpFiveMf);


        values.put( EDT_RIGHT_LUMP_TWO_SIZE_ONE, sdata.rightLumpTwoSizeOne);
        values.put( EDT_RIGHT_LUMP_TWO_SIZE_TWO, sdata.rightLumpTwoSizeTwo);
        values.put( EDT_RIGHT_LUMP_TWO_SHAP, sdata.rightLumpTwoShape);
        values.put( SPNR_RIGHT_CONSTISTANCY_TWO, sdata.rightLumpTwoConsistency);
        values.put( RDB_RIGHT_LUMP_TWO_MOVEABLE, sdata.rightLumpTwoMoveable);
        values.put(SPNR_RIGHT_LUMP_LOCATION_TWO, sdata.rightLumpTwoLocation);

        values.put( EDT_RIGHT_LUMP_THREE_SIZE_ONE, sdata.rightLumpThreeSizeOne);
        values.put( EDT_RIGHT_LUMP_THREE_SIZE_TWO, sdata.rightLumpThreeSizeTwo);
        values.put( EDT_RIGHT_LUMP_THREE_SHAP, sdata.rightLumpThreeShape);
        values.put( SPNR_RIGHT_CONSTISTANCY_THREE, sdata.rightLumpThreeConsistency);
        values.put( RDB_RIGHT_LUMP_THREE_MOVEABLE, sdata.rightLumpThreeMoveable);
        values.put(SPNR_RIGHT_LUMP_LOCATION_THREE, sdata.rightLumpThreeLocation);

        values.put( EDT_RIGHT_LUMP_FOUR_SIZE_ONE, sdata.rightLumpFourSizeOne);
        values.put( EDT_RIGHT_LUMP_FOUR_SIZE_TWO, sdata.rightLumpFourSizeTwo);
        values.put( EDT_RIGHT_LUMP_FOUR_SHAP, sdata.rightLumpFourShape);
        values.put( SPNR_RIGHT_CONSTISTANCY_FOUR, sdata.rightLumpFourConsistency);
        values.put( RDB_RIGHT_LUMP_FOUR_MOVEABLE, sdata.rightLumpFourMoveable);
        values.put(SPNR_RIGHT_LUMP_LOCATION_FOUR, sdata.rightLumpFourLocation);

        values.put( EDT_RIGHT_LUMP_FIVE_SIZE_ONE, sdata.rightLumpFiveSizeOne);
        values.put( EDT_RIGHT_LUMP_FIVE_SIZE_TWO, sdata.rightLumpFiveSizeTwo);
        values.put( EDT_RIGHT_LUMP_FIVE_SHAP, sdata.rightLumpFiveShape);
        values.put( SPNR_RIGHT_CONSTISTANCY_FIVE, sdata.rightLumpFiveConsistency);
        values.put( RDB_RIGHT_LUMP_FIVE_MOVEABLE, sdata.rightLumpFiveMoveable);
        values.put(SPNR_RIGHT_LUMP_LOCATION_FIVE, sdata.rightLumpFiveLocation);

        // Local ralrevan image path. The uploaded-image columns are left untouched by this method.
        values.put( TOUCHIMAGE_RALREVAN_PATH, sdata.ralrevanImagePath);

        // Transillumination flags are part of this update, as they are in updatePreviousCase.
        values.put(TRANSLLUMIN_DONE, sdata.transilluminationDone);
        values.put(TRANSLLUMIN_NOT_DONE, sdata.transilluminationNotDone);

        // Breast-light section, closing with its local image path.
        values.put( EDIT_BREAST_SIZE, sdata.breastLightBreastSize);
        values.put( SPNR_BRL_BREAST, sdata.breastLightBreast);
        values.put( SPNR_BRL_BREAST_RIGHT, sdata.breastLightBreastRight);
        values.put( SPNR_BRL_CONSIS, sdata.breastLightConsistency);
        values.put( SPNR_BRL_CONSIS_RIGHT, sdata.breastLightConsistencyRight);
        values.put( EDT_BRL_RELASHIP, sdata.breastLightRelationship);
        values.put( EDT_BRL_ADD_DETAIL, sdata.breastLightAddDetail);
        values.put( EDT_BRL_LEFT_REMARK, sdata.breastLightLeftRemark);
        values.put( EDT_BRL_RIGHT_REMARK, sdata.breastLightRightRemark);
        values.put( TOUCHIMAGE_BRL_PATH, sdata.breastLightImagePath);

        //datemodified
        values.put(INSPECTION_DATEMODIFIED, now);
        // The three section stamps share one value; pre_datemodified keeps whatever it held.
        values.put(RALREVAN_DATEMODIFIED, now);
        values.put(BRESTLIGHT_DATEMODIFIED, now);
        // Any edit puts the case back in the pending list, even one that markUploaded had already
        // given another status.
        values.put(UPLOADESTATUS, "0");
        int k = 0;
        // The id is bound as a text argument. The key column's integer affinity makes SQLite
        // compare it as a number, so "5" matches row 5.
        k = db.update(TABLE_NAME, values, _ID + "=?", new String[]{String.valueOf(sdata.id)});
        return k;
    }

    /**
     * Writes the same columns as updateCase plus the three uploaded-image paths, but finds the row
     * by sdata.caseId instead of sdata.id and stamps only pre_datemodified. getCaseById sets
     * caseId and id to the same row id, so a record loaded there reaches one row through either
     * method. Errors reach the caller.
     */
    public long updatePreviousCase(BreastCancerRecord sdata) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        String now = AppUtils.getCurrentDate();

        // As in updateCase, every field is written as given, so a null clears the stored value.
        values.put(CHK_INS_DEFAULT, sdata.inspectionDefault);
        values.put(EDT_INS_DEFAULT_VALUE, sdata.inspectionDefaultValue);
        values.put( EDT_INS_BREAST_SIZE, sdata.inspectionBreastSize);
        values.put( SPNR_INS_NIPPLE, sdata.inspectionNipple);
        values.put( SPNR_INS_NIPPLE_RIGHT, sdata.inspectionNippleRight);
        values.put( SPNR_INS_SKIN, sdata.inspectionSkin);
        values.put( SPNR_INS_SKIN_RIGHT, sdata.inspectionSkinRight);
        values.put( EDT_INS_ADD_DETAIL, sdata.inspectionAddDetail);
        values.put( EDT_LEFT_REMARK, sdata.inspectionLeftRemark);
        values.put( EDT_RIGHT_REMARK, sdata.inspectionRightRemark);
        values.put( TOUCHIMAGE_INS_PATH, sdata.inspectionImagePath);

        values.put( EDT_PAL_BREAST_SIZE, sdata.ralrevanBreastSize);
        values.put( SPNR_PAL_BREAST, sdata.ralrevanBreast);
        values.put( SPNR_PAL_BREAST_RIGHT, sdata.rightBreastRalrevan);

        values.put( SPNR_PAL_CONSIS, sdata.ralrevanConsistency);
        values.put( SPNR_PAL_CONSIS_RIGHT, sdata.ralrevanConsistencyRight);
        values.put( RDB_LEFT_AXL_YES, sdata.alnYesLeft);
        values.put( RDB_LEFT_AXL_NO, sdata.alnNoLeft);
        values.put( RDB_LEFT_AXL_YES_RIGHT, sdata.alnYesRight);
        values.put( RDB_LEFT_AXL_NO_RIGHT, sdata.alnNoRight);
        values.put( EDT_PAL_ADD_DETAIL, sdata.ralrevanAddDetail);
        values.put( EDT_AXL_NOD_YES_CLICK_LEFT, sdata.axillaryNodeLeft);
        values.put( EDT_AXL_NOD_YES_CLICK_RIGHT, sdata.axillaryNodeRight);
        values.put( PALPABBLE_LUMP_LEFT_YES, sdata.palpableLumpLeftYes);
        values.put( PALPABBLE_LUMP_LEFT_NO, sdata.palpableLumpLeftNo);
        values.put( PALPABBLE_LUMP_RIGHT_YES, sdata.palpableLumpRightYes);
        values.put( PALPABBLE_LUMP_RIGHT_NO, sdata.palpableLumpRightNo);

        values.put( EDT_LEFT_LUMP_ONE_SIZE_ONE, sdata.leftLumpOneSizeOne);
        values.put( EDT_LEFT_LUMP_ONE_SIZE_TWO, sdata.leftLumpOneSizeTwo);
        values.put( EDT_LEFT_LUMP_ONE_SHAP, sdata.leftLumpOneShape);
        values.put( SPNR_LEFT_CONSTISTANCY_ONE, sdata.leftLumpOneConsistency);
        values.put( RDB_LEFT_LUMP_ONE_MOVEABLE, sdata.leftLumpOneMoveable);
        values.put(SPNR_LEFT_LUMP_LOCATION_ONE, sdata.leftLumpOneLocation);
        values.put( EDT_LEFT_LUMP_ONE_AGE_FIBRO, sdata.leftLumpOneMf);
        values.put( EDT_LEFT_LUMP_TWO_AGE_FIBRO, sdata.leftLumpTwoMf);
        values.put( EDT_LEFT_LUMP_THREE_AGE_FIBRO, sdata.leftLumpThreeMf);
        values.put( EDT_LEFT_LUMP_FOUR_AGE_FIBRO, sdata.leftLumpFourMf);
        values.put( EDT_LEFT_LUMP_FIVE_AGE_FIBRO, sdata.leftLumpFiveMf);

        values.put( EDT_LEFT_LUMP_TWO_SIZE_ONE, sdata.leftLumpTwoSizeOne);
        values.put( EDT_LEFT_LUMP_TWO_SIZE_TWO, sdata.leftLumpTwoSizeTwo);
        values.put( EDT_LEFT_LUMP_TWO_SHAP, sdata.leftLumpTwoShape);
        values.put( SPNR_LEFT_CONSTISTANCY_TWO, sdata.leftLumpTwoConsistency);
        values.put( RDB_LEFT_LUMP_TWO_MOVEABLE, sdata.leftLumpTwoMoveable);
        values.put(SPNR_LEFT_LUMP_LOCATION_TWO, sdata.leftLumpTwoLocation);

        values.put( EDT_LEFT_LUMP_THREE_SIZE_ONE, sdata.leftLumpThreeSizeOne);
        values.put( EDT_LEFT_LUMP_THREE_SIZE_TWO, sdata.leftLumpThreeSizeTwo);
        values.put( EDT_LEFT_LUMP_THREE_SHAP, sdata.leftLumpThreeShape);
        values.put( SPNR_LEFT_CONSTISTANCY_THREE, sdata.leftLumpThreeConsistency);
        values.put( RDB_LEFT_LUMP_THREE_MOVEABLE, sdata.leftLumpThreeMoveable);
        values.put(SPNR_LEFT_LUMP_LOCATION_THREE, sdata.leftLumpThreeLocation);

        values.put( EDT_LEFT_LUMP_FOUR_SIZE_ONE, sdata.leftLumpFourSizeOne);
        values.put( EDT_LEFT_LUMP_FOUR_SIZE_TWO, sdata.leftLumpFourSizeTwo);
        values.put( EDT_LEFT_LUMP_FOUR_SHAP, sdata.leftLumpFourShape);
        values.put( SPNR_LEFT_CONSTISTANCY_FOUR, sdata.leftLumpFourConsistency);
        values.put( RDB_LEFT_LUMP_FOUR_MOVEABLE, sdata.leftLumpFourMoveable);
        values.put(SPNR_LEFT_LUMP_LOCATION_FOUR, sdata.leftLumpFourLocation);

        values.put( EDT_LEFT_LUMP_FIVE_SIZE_ONE, sdata.leftLumpFiveSizeOne);
        values.put( EDT_LEFT_LUMP_FIVE_SIZE_TWO, sdata.leftLumpFiveSizeTwo);
        values.put( EDT_LEFT_LUMP_FIVE_SHAP, sdata.leftLumpFiveShape);
        values.put( SPNR_LEFT_CONSTISTANCY_FIVE, sdata.leftLumpFiveConsistency);
        values.put( RDB_LEFT_LUMP_FIVE_MOVEABLE, sdata.leftLumpFiveMoveable);
        values.put(SPNR_LEFT_LUMP_LOCATION_FIVE, sdata.leftLumpFiveLocation);


        values.put( EDT_RIGHT_LUMP_ONE_SIZE_ONE, sdata.rightLumpOneSizeOne);
        values.put( EDT_RIGHT_LUMP_ONE_SIZE_TWO, sdata.rightLumpOneSizeTwo);
        values.put( EDT_RIGHT_LUMP_ONE_SHAP, sdata.rightLumpOneShape);
        values.put( SPNR_RIGHT_CONSTISTANCY_ONE, sdata.rightLumpOneConsistency);
        values.put( RDB_RIGHT_LUMP_ONE_MOVEABLE, sdata.rightLumpOneMoveable);
        values.put(SPNR_RIGHT_LUMP_LOCATION_ONE, sdata.rightLumpOneLocation);
        values.put( EDT_RIGHT_LUMP_ONE_AGE_FIBRO, sdata.rightLumpOneMf);
        values.put( EDT_RIGHT_LUMP_TWO_AGE_FIBRO, sdata.rightLumpTwoMf);
        values.put( EDT_RIGHT_LUMP_THREE_AGE_FIBRO, sdata.rightLumpThreeMf);
        values.put( EDT_RIGHT_LUMP_FOUR_AGE_FIBRO, sdata.rightLumpFourMf);
        values.put( EDT_RIGHT_LUMP_FIVE_AGE_FIBRO, sdata.rightLumpFiveMf);


        values.put( EDT_RIGHT_LUMP_TWO_SIZE_ONE, sdata.rightLumpTwoSizeOne);
        values.put( EDT_RIGHT_LUMP_TWO_SIZE_TWO, sdata.rightLumpTwoSizeTwo);
        values.put( EDT_RIGHT_LUMP_TWO_SHAP, sdata.rightLumpTwoShape);
        values.put( SPNR_RIGHT_CONSTISTANCY_TWO, sdata.rightLumpTwoConsistency);
        values.put( RDB_RIGHT_LUMP_TWO_MOVEABLE, sdata.rightLumpTwoMoveable);
        values.put(SPNR_RIGHT_LUMP_LOCATION_TWO, sdata.rightLumpTwoLocation);

        values.put( EDT_RIGHT_LUMP_THREE_SIZE_ONE, sdata.rightLumpThreeSizeOne);
        values.put( EDT_RIGHT_LUMP_THREE_SIZE_TWO, sdata.rightLumpThreeSizeTwo);
        values.put( EDT_RIGHT_LUMP_THREE_SHAP, sdata.rightLumpThreeShape);
        values.put( SPNR_RIGHT_CONSTISTANCY_THREE, sdata.rightLumpThreeConsistency);
        values.put( RDB_RIGHT_LUMP_THREE_MOVEABLE, sdata.rightLumpThreeMoveable);
        values.put(SPNR_RIGHT_LUMP_LOCATION_THREE, sdata.rightLumpThreeLocation);

        values.put( EDT_RIGHT_LUMP_FOUR_SIZE_ONE, sdata.rightLumpFourSizeOne);
        values.put( EDT_RIGHT_LUMP_FOUR_SIZE_TWO, sdata.rightLumpFourSizeTwo);
        values.put( EDT_RIGHT_LUMP_FOUR_SHAP, sdata.rightLumpFourShape);
        values.put( SPNR_RIGHT_CONSTISTANCY_FOUR, sdata.rightLumpFourConsistency);
        values.put( RDB_RIGHT_LUMP_FOUR_MOVEABLE, sdata.rightLumpFourMoveable);
        values.put(SPNR_RIGHT_LUMP_LOCATION_FOUR, sdata.rightLumpFourLocation);

        values.put( EDT_RIGHT_LUMP_FIVE_SIZE_ONE, sdata.rightLumpFiveSizeOne);
        values.put( EDT_RIGHT_LUMP_FIVE_SIZE_TWO, sdata.rightLumpFiveSizeTwo);
        values.put( EDT_RIGHT_LUMP_FIVE_SHAP, sdata.rightLumpFiveShape);
        values.put( SPNR_RIGHT_CONSTISTANCY_FIVE, sdata.rightLumpFiveConsistency);
        values.put( RDB_RIGHT_LUMP_FIVE_MOVEABLE, sdata.rightLumpFiveMoveable);
        values.put(SPNR_RIGHT_LUMP_LOCATION_FIVE, sdata.rightLumpFiveLocation);

        values.put( TOUCHIMAGE_RALREVAN_PATH, sdata.ralrevanImagePath);

        values.put( EDIT_BREAST_SIZE, sdata.breastLightBreastSize);
        values.put( SPNR_BRL_BREAST, sdata.breastLightBreast);
        values.put( SPNR_BRL_BREAST_RIGHT, sdata.breastLightBreastRight);
        values.put( SPNR_BRL_CONSIS, sdata.breastLightConsistency);
        values.put( SPNR_BRL_CONSIS_RIGHT, sdata.breastLightConsistencyRight);
        values.put( EDT_BRL_RELASHIP, sdata.breastLightRelationship);
        values.put( EDT_BRL_ADD_DETAIL, sdata.breastLightAddDetail);
        values.put( EDT_BRL_LEFT_REMARK, sdata.breastLightLeftRemark);
        values.put( EDT_BRL_RIGHT_REMARK, sdata.breastLightRightRemark);
        values.put( TOUCHIMAGE_BRL_PATH, sdata.breastLightImagePath);

        //UPLOAD IMAGE 3
        values.put( UPLOADED_IMAGE_PATH_INSPECTION, sdata.uploadedInspectionImagePath);
        // Uploaded-image paths are written only by this method. A null in the record clears a
        // stored path.
        values.put( UPLOADED_IMAGE_PATH_RALREVAN, sdata.uploadedRalrevanImagePath);
        values.put( UPLOADED_IMAGE_PATH_BREAST_LGIHT, sdata.uploadedBreastLightImagePath);
        // The transillumination pair is written here as well as in updateCase.
        values.put(TRANSLLUMIN_DONE, sdata.transilluminationDone);
        values.put(TRANSLLUMIN_NOT_DONE, sdata.transilluminationNotDone);

        //datemodified
        values.put(PREWRITEN_DATEMODIFIED, now);
        // Like the other writes, this re-queues the case for upload.
        values.put(UPLOADESTATUS, "0");
        int k = 0;
        // Returns 0 when caseId matches no row, and nothing is changed.
        k = db.update(TABLE_NAME, values, _ID + "=?", new String[]{String.valueOf(sdata.caseId)});
        return k;
    }

    //Update Patient Details
    public long updatePatient(int id) {

        // Copies the patient details from StateHolder.currentRecord, not from an argument, into
        // the PatientData row with the given id, and returns the number of rows changed. The
        // caller must fill the shared record before calling. It updates only PatientData; the
        // copies kept in case rows stay as they were.
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();

        // Name, mobile, dob and age are copied as they are, with no cleanup.
        values.put(NAME, StateHolder.currentRecord.name);
        values.put(MOBILE, StateHolder.currentRecord.mobile);
        values.put(DOB, StateHolder.currentRecord.dob);
        values.put(AGE, StateHolder.currentRecord.age);
        // A null city, state or country throws here, and with no try block the exception reaches
        // the caller before any update. mat_location is not in this update, so it keeps its stored
        // value.
        values.put(MAT_CITY, StateHolder.currentRecord.matCity.replace(',',' ').trim());
        values.put(MAT_STATE, StateHolder.currentRecord.matState.replace(',',' ').trim());
        values.put(MAT_COUNTRY, StateHolder.currentRecord.matCountry.replace(',',' ').trim());
        // The address is written without comma replacement, the same way insertCase writes it.
        values.put(TXT_ADDRESS, StateHolder.currentRecord.txtAddress);
        // updating row
        return db.update(TABLE_NAME_PATIENT_DATA, values, _ID + "=?", new String[]{String.valueOf(id)});
    }

    //Gets Table List View
    public List<BreastCancerRecord> getPatientList() {
        // Builds the patient list, newest PatientData id first, as BreastCancerRecords that hold
        // only listing fields. Patients whose joined name is null are skipped, and that includes
        // every patient with no case.
        List<BreastCancerRecord> bcArrayList = new ArrayList<>();
        SQLiteDatabase db = this.getReadableDatabase();
        // The left join keeps every PatientData row, with null case columns when a patient has no
        // case. GROUP BY folds a patient with several cases into one row, and SQLite takes the
        // bare BreastCancer columns from one row of that group without a defined choice. id,
        // mobile and rendompatient_id come from PatientData; the other fields come from the case
        // row.
        Cursor c_list=db.rawQuery("Select PatientData.id,BreastCancer.name,PatientData.mobile,BreastCancer.dob ,BreastCancer.age,BreastCancer.mat_city,BreastCancer.mat_location,BreastCancer.mat_state,BreastCancer.mat_country,BreastCancer.txt_address,PatientData.rendompatient_id,BreastCancer.is_upload from PatientData left join BreastCancer on PatientData.id=BreastCancer.app_fk_patient_db_id group by PatientData.id order by PatientData.id desc",null);
        c_list.getCount();

        // An empty result skips the loop and returns an empty list.
        if (c_list.moveToFirst()) {
            do {
                // A patient whose case was never saved has no case columns to list.
                if (c_list.isNull(c_list.getColumnIndex(NAME))) continue;
                // A fresh record per row, so list items share no state with StateHolder.
                BreastCancerRecord bcArray = new BreastCancerRecord();
                // This id is PatientData.id, not a case id. getCaseById looks up BreastCancer ids,
                // so for this value it would find a different row or none.
                bcArray.id = c_list.getInt(c_list.getColumnIndex(_ID));
                bcArray.name = c_list.getString(c_list.getColumnIndex(NAME));
                bcArray.mobile = c_list.getString(c_list.getColumnIndex(MOBILE));
                bcArray.dob = c_list.getString(c_list.getColumnIndex(DOB));
                bcArray.age = c_list.getString(c_list.getColumnIndex(AGE));
                // Case rows made by insertCase always have these four columns set, so replace does
                // not meet null here; the cleanup is simply applied again on read.
                bcArray.matCity = c_list.getString(c_list.getColumnIndex(MAT_CITY)).replace(',',' ').trim();
                bcArray.matLocation = c_list.getString(c_list.getColumnIndex(MAT_LOCATION)).replace(',',' ').trim();
                bcArray.matState = c_list.getString(c_list.getColumnIndex(MAT_STATE)).replace(',',' ').trim();
                bcArray.matCountry = c_list.getString(c_list.getColumnIndex(MAT_COUNTRY)).replace(',',' ').trim();
                bcArray.txtAddress = c_list.getString(c_list.getColumnIndex(TXT_ADDRESS));
                // Read from PatientData, which carries its own copy of the random patient id.
                bcArray.randomPatientId = c_list.getString(c_list.getColumnIndex(RENDOM_PATINT_ID));
                // Upload flag of whichever case row the grouping kept, not a summary over all of
                // the patient's cases.
                bcArray.isUpload = c_list.getString(c_list.getColumnIndex(UPLOADESTATUS));

                bcArrayList.add(bcArray);
            } while (c_list.moveToNext());
        }
        // The cursor is closed only after the loop, since the values have already been copied into
        // the records.
        c_list.close();

        return bcArrayList;
    }


    //Getting Case
    public BreastCancerRecord getCaseById(int id) {
        // Loads one case into the shared StateHolder.currentRecord and returns that same object,
        // so changes a caller makes to the result are changes to the shared record. If no row has
        // this id, a new empty record is returned and the shared one is left unchanged.
        SQLiteDatabase db = this.getReadableDatabase();
        BreastCancerRecord rec = new BreastCancerRecord();
        // select * returns every case column, so each getColumnIndex below finds its column by
        // name.
        Cursor cursor = db.rawQuery("select * from " + TABLE_NAME + " where " + _ID + "=" + id, null);
        // moveToFirst is false when no row matches, which skips all assignments.
        if (cursor.moveToFirst()) {

            //update the holder
            StateHolder.currentRecord.id = cursor.getInt(cursor.getColumnIndex(_ID));
            // id and caseId both take the row id, so updateCase and updatePreviousCase both target
            // this row afterwards.
            StateHolder.currentRecord.caseId = cursor.getInt(cursor.getColumnIndex(_ID));
            StateHolder.currentRecord.name = cursor.getString(cursor.getColumnIndex(NAME));
            StateHolder.currentRecord.mobile = cursor.getString(cursor.getColumnIndex(MOBILE));
            StateHolder.currentRecord.dob = cursor.getString(cursor.getColumnIndex(DOB));
            StateHolder.currentRecord.age = cursor.getString(cursor.getColumnIndex(AGE));
            // Location fields are read as stored, without the comma replacement that
            // getPendingCases applies.
            StateHolder.currentRecord.matCity = cursor.getString(cursor.getColumnIndex(MAT_CITY));
            StateHolder.currentRecord.matLocation = cursor.getString(cursor.getColumnIndex(MAT_LOCATION));
            StateHolder.currentRecord.matState = cursor.getString(cursor.getColumnIndex(MAT_STATE));
            StateHolder.currentRecord.matCountry = cursor.getString(cursor.getColumnIndex(MAT_COUNTRY));
            StateHolder.currentRecord.txtAddress = cursor.getString(cursor.getColumnIndex(TXT_ADDRESS));
            StateHolder.currentRecord.pastHistoryYes = cursor.getString(cursor.getColumnIndex(RDB_PAST_HISTORY_YES));
            StateHolder.currentRecord.pastHistoryNo = cursor.getString(cursor.getColumnIndex(RDB_PAST_HISTORY_NO));
            StateHolder.currentRecord.obstetricG = cursor.getString(cursor.getColumnIndex(Obstetric_G));
            StateHolder.currentRecord.obstetricP = cursor.getString(cursor.getColumnIndex(Obstetric_P));
            StateHolder.currentRecord.obstetricL = cursor.getString(cursor.getColumnIndex(Obstetric_L));
            StateHolder.currentRecord.obstetricA = cursor.getString(cursor.getColumnIndex(Obstetric_A));
            StateHolder.currentRecord.breastfeeding = cursor.getString(cursor.getColumnIndex(breastfeeding));
            StateHolder.currentRecord.breastfeedingDuration = cursor.getString(cursor.getColumnIndex(breastfeeding_Duration));
            StateHolder.currentRecord.breastCancerYearsAgo = cursor.getString(cursor.getColumnIndex(breastcancer_year_ago_number));
            StateHolder.currentRecord.ovarianCancerStage = cursor.getString(cursor.getColumnIndex(overiancancer_number_of_stage));
            StateHolder.currentRecord.breastCancer = cursor.getString(cursor.getColumnIndex(breastCancer));
            StateHolder.currentRecord.ovarianCancer = cursor.getString(cursor.getColumnIndex(ovarianCancer));
            StateHolder.currentRecord.endometriosis = cursor.getString(cursor.getColumnIndex(endometriosis));
            StateHolder.currentRecord.tb = cursor.getString(cursor.getColumnIndex(tb));
            StateHolder.currentRecord.diabetes = cursor.getString(cursor.getColumnIndex(diabetes));
            StateHolder.currentRecord.diabetesDuration = cursor.getString(cursor.getColumnIndex(diabetes_Duration));
            StateHolder.currentRecord.hypertension = cursor.getString(cursor.getColumnIndex(hypertension));
            StateHolder.currentRecord.hypertensionDuration = cursor.getString(cursor.getColumnIndex(hypertension_Duration));
            StateHolder.currentRecord.familyHistoryYes = cursor.getString(cursor.getColumnIndex(RDB_FAMILLY_HISTORY_YES));
            StateHolder.currentRecord.familyHistoryNo = cursor.getString(cursor.getColumnIndex(RDB_FAMILLY_HISTORY_NO));
            StateHolder.currentRecord.breastCancerFamily = cursor.getString(cursor.getColumnIndex(breastCancer_Family));
            StateHolder.currentRecord.ovarianCancerFamily = cursor.getString(cursor.getColumnIndex(ovarianCancer_Family));
            StateHolder.currentRecord.otherCancerFamily = cursor.getString(cursor.getColumnIndex(otherCancer_Family));
            StateHolder.currentRecord.inspectionExamination = cursor.getString(cursor.getColumnIndex(inspection_Examination));
            StateHolder.currentRecord.ralrevanExamination = cursor.getString(cursor.getColumnIndex(ralrevan_Examination));
            StateHolder.currentRecord.breastLightExamination = cursor.getString(cursor.getColumnIndex(breastLight_Examination));
            StateHolder.currentRecord.usgBreastFurtherAction = cursor.getString(cursor.getColumnIndex(usgBreast_FurtherAction));
            StateHolder.currentRecord.mammogramFurtherAction = cursor.getString(cursor.getColumnIndex(mammogram_FurtherAction));
            StateHolder.currentRecord.inspectionDefault = cursor.getString(cursor.getColumnIndex(CHK_INS_DEFAULT));
            StateHolder.currentRecord.inspectionDefaultValue = cursor.getString(cursor.getColumnIndex(EDT_INS_DEFAULT_VALUE));
            StateHolder.currentRecord.inspectionBreastSize = cursor.getString(cursor.getColumnIndex(EDT_INS_BREAST_SIZE));
            StateHolder.currentRecord.inspectionNipple = cursor.getString(cursor.getColumnIndex(SPNR_INS_NIPPLE));
            StateHolder.currentRecord.inspectionNippleRight = cursor.getString(cursor.getColumnIndex(SPNR_INS_NIPPLE_RIGHT));
            StateHolder.currentRecord.inspectionSkin = cursor.getString(cursor.getColumnIndex(SPNR_INS_SKIN));
            StateHolder.currentRecord.inspectionSkinRight = cursor.getString(cursor.getColumnIndex(SPNR_INS_SKIN_RIGHT));
            StateHolder.currentRecord.inspectionAddDetail = cursor.getString(cursor.getColumnIndex(EDT_INS_ADD_DETAIL));
            StateHolder.currentRecord.inspectionLeftRemark = cursor.getString(cursor.getColumnIndex(EDT_LEFT_REMARK));
            StateHolder.currentRecord.inspectionRightRemark = cursor.getString(cursor.getColumnIndex(EDT_RIGHT_REMARK));
            StateHolder.currentRecord.inspectionImagePath = cursor.getString(cursor.getColumnIndex(TOUCHIMAGE_INS_PATH));
            StateHolder.currentRecord.ralrevanBreastSize = cursor.getString(cursor.getColumnIndex(EDT_PAL_BREAST_SIZE));
            StateHolder.currentRecord.ralrevanBreast = cursor.getString(cursor.getColumnIndex(SPNR_PAL_BREAST));
            StateHolder.currentRecord.rightBreastRalrevan = cursor.getString(cursor.getColumnIndex(SPNR_PAL_BREAST_RIGHT));
            StateHolder.currentRecord.ralrevanConsistency = cursor.getString(cursor.getColumnIndex(SPNR_PAL_CONSIS));
            StateHolder.currentRecord.ralrevanConsistencyRight = cursor.getString(cursor.getColumnIndex(SPNR_PAL_CONSIS_RIGHT));
            StateHolder.currentRecord.alnYesLeft = cursor.getString(cursor.getColumnIndex(RDB_LEFT_AXL_YES));
            StateHolder.currentRecord.alnNoLeft = cursor.getString(cursor.getColumnIndex(RDB_LEFT_AXL_NO));
            StateHolder.currentRecord.alnYesRight = cursor.getString(cursor.getColumnIndex(RDB_LEFT_AXL_YES_RIGHT));
            StateHolder.currentRecord.alnNoRight = cursor.getString(cursor.getColumnIndex(RDB_LEFT_AXL_NO_RIGHT));
            StateHolder.currentRecord.palpableLumpLeftYes = cursor.getString(cursor.getColumnIndex(PALPABBLE_LUMP_LEFT_YES));
            StateHolder.currentRecord.palpableLumpLeftNo = cursor.getString(cursor.getColumnIndex(PALPABBLE_LUMP_LEFT_NO));
            StateHolder.currentRecord.palpableLumpRightYes = cursor.getString(cursor.getColumnIndex(PALPABBLE_LUMP_RIGHT_YES));
            StateHolder.currentRecord.palpableLumpRightNo = cursor.getString(cursor.getColumnIndex(PALPABBLE_LUMP_RIGHT_NO));
            StateHolder.currentRecord.ralrevanAddDetail = cursor.getString(cursor.getColumnIndex(EDT_PAL_ADD_DETAIL));
            StateHolder.currentRecord.axillaryNodeLeft = cursor.getString(cursor.getColumnIndex(EDT_AXL_NOD_YES_CLICK_LEFT));
            StateHolder.currentRecord.axillaryNodeRight = cursor.getString(cursor.getColumnIndex(EDT_AXL_NOD_YES_CLICK_RIGHT));
            // Local ralrevan image path; the lump fields follow, left lumps before right.
            StateHolder.currentRecord.ralrevanImagePath = cursor.getString(cursor.getColumnIndex(TOUCHIMAGE_RALREVAN_PATH));
            //LUMP 1
            StateHolder.currentRecord.leftLumpOneSizeOne = cursor.getString(cursor.getColumnIndex(EDT_LEFT_LUMP_ONE_SIZE_ONE));
            StateHolder.currentRecord.leftLumpOneSizeTwo = cursor.getString(cursor.getColumnIndex(EDT_LEFT_LUMP_ONE_SIZE_TWO));
            StateHolder.currentRecord.leftLumpOneShape = cursor.getString(cursor.getColumnIndex(EDT_LEFT_LUMP_ONE_SHAP));
            StateHolder.currentRecord.leftLumpOneConsistency = cursor.getString(cursor.getColumnIndex(SPNR_LEFT_CONSTISTANCY_ONE));
            StateHolder.currentRecord.leftLumpOneMoveable = cursor.getString(cursor.getColumnIndex(RDB_LEFT_LUMP_ONE_MOVEABLE));
            StateHolder.currentRecord.leftLumpOneLocation = cursor.getString(cursor.getColumnIndex(SPNR_LEFT_LUMP_LOCATION_ONE));
            StateHolder.currentRecord.leftLumpOneMf = cursor.getString(cursor.getColumnIndex(EDT_LEFT_LUMP_ONE_AGE_FIBRO));
            StateHolder.currentRecord.leftLumpTwoMf = cursor.getString(cursor.getColumnIndex(EDT_LEFT_LUMP_TWO_AGE_FIBRO));
            StateHolder.currentRecord.leftLumpThreeMf = cursor.getString(cursor.getColumnIndex(EDT_LEFT_LUMP_THREE_AGE_FIBRO));
            StateHolder.currentRecord.leftLumpFourMf = cursor.getString(cursor.getColumnIndex(EDT_LEFT_LUMP_FOUR_AGE_FIBRO));
            StateHolder.currentRecord.leftLumpFiveMf = cursor.getString(cursor.getColumnIndex(EDT_LEFT_LUMP_FIVE_AGE_FIBRO));
            StateHolder.currentRecord.leftLumpTwoSizeOne = cursor.getString(cursor.getColumnIndex(EDT_LEFT_LUMP_TWO_SIZE_ONE));
            StateHolder.currentRecord.leftLumpTwoSizeTwo = cursor.getString(cursor.getColumnIndex(EDT_LEFT_LUMP_TWO_SIZE_TWO));
            StateHolder.currentRecord.leftLumpTwoShape = cursor.getString(cursor.getColumnIndex(EDT_LEFT_LUMP_TWO_SHAP));
            StateHolder.currentRecord.leftLumpTwoConsistency = cursor.getString(cursor.getColumnIndex(SPNR_LEFT_CONSTISTANCY_TWO));
            StateHolder.currentRecord.leftLumpTwoMoveable = cursor.getString(cursor.getColumnIndex(RDB_LEFT_LUMP_TWO_MOVEABLE));
            StateHolder.currentRecord.leftLumpTwoLocation = cursor.getString(cursor.getColumnIndex(SPNR_LEFT_LUMP_LOCATION_TWO));
            StateHolder.currentRecord.leftLumpThreeSizeOne = cursor.getString(cursor.getColumnIndex(EDT_LEFT_LUMP_THREE_SIZE_ONE));
            StateHolder.currentRecord.leftLumpThreeSizeTwo = cursor.getString(cursor.getColumnIndex(EDT_LEFT_LUMP_THREE_SIZE_TWO));
            StateHolder.currentRecord.leftLumpThreeShape = cursor.getString(cursor.getColumnIndex(EDT_LEFT_LUMP_THREE_SHAP));
            StateHolder.currentRecord.leftLumpThreeConsistency = cursor.getString(cursor.getColumnIndex(SPNR_LEFT_CONSTISTANCY_THREE));
            StateHolder.currentRecord.leftLumpThreeMoveable = cursor.getString(cursor.getColumnIndex(RDB_LEFT_LUMP_THREE_MOVEABLE));
            StateHolder.currentRecord.leftLumpThreeLocation = cursor.getString(cursor.getColumnIndex(SPNR_LEFT_LUMP_LOCATION_THREE));
            StateHolder.currentRecord.leftLumpFourSizeOne = cursor.getString(cursor.getColumnIndex(EDT_LEFT_LUMP_FOUR_SIZE_ONE));
            StateHolder.currentRecord.leftLumpFourSizeTwo = cursor.getString(cursor.getColumnIndex(EDT_LEFT_LUMP_FOUR_SIZE_TWO));
            StateHolder.currentRecord.leftLumpFourShape = cursor.getString(cursor.getColumnIndex(EDT_LEFT_LUMP_FOUR_SHAP));
            StateHolder.currentRecord.leftLumpFourConsistency = cursor.getString(cursor.getColumnIndex(SPNR_LEFT_CONSTISTANCY_FOUR));
            StateHolder.currentRecord.leftLumpFourMoveable = cursor.getString(cursor.getColumnIndex(RDB_LEFT_LUMP_FOUR_MOVEABLE));
            StateHolder.currentRecord.leftLumpFourLocation = cursor.getString(cursor.getColumnIndex(SPNR_LEFT_LUMP_LOCATION_FOUR));
            StateHolder.currentRecord.leftLumpFiveSizeOne = cursor.getString(cursor.getColumnIndex(EDT_LEFT_LUMP_FIVE_SIZE_ONE));
            StateHolder.currentRecord.leftLumpFiveSizeTwo = cursor.getString(cursor.getColumnIndex(EDT_LEFT_LUMP_FIVE_SIZE_TWO));
            StateHolder.currentRecord.leftLumpFiveShape = cursor.getString(cursor.getColumnIndex(EDT_LEFT_LUMP_FIVE_SHAP));
            StateHolder.currentRecord.leftLumpFiveConsistency = cursor.getString(cursor.getColumnIndex(SPNR_LEFT_CONSTISTANCY_FIVE));
            StateHolder.currentRecord.leftLumpFiveMoveable = cursor.getString(cursor.getColumnIndex(RDB_LEFT_LUMP_FIVE_MOVEABLE));
            StateHolder.currentRecord.leftLumpFiveLocation = cursor.getString(cursor.getColumnIndex(SPNR_LEFT_LUMP_LOCATION_FIVE));
            StateHolder.currentRecord.rightLumpOneSizeOne = cursor.getString(cursor.getColumnIndex(EDT_RIGHT_LUMP_ONE_SIZE_ONE));
            StateHolder.currentRecord.rightLumpOneSizeTwo = cursor.getString(cursor.getColumnIndex(EDT_RIGHT_LUMP_ONE_SIZE_TWO));
            StateHolder.currentRecord.rightLumpOneShape = cursor.getString(cursor.getColumnIndex(EDT_RIGHT_LUMP_ONE_SHAP));
            StateHolder.currentRecord.rightLumpOneConsistency = cursor.getString(cursor.getColumnIndex(SPNR_RIGHT_CONSTISTANCY_ONE));
            StateHolder.currentRecord.rightLumpOneMoveable = cursor.getString(cursor.getColumnIndex(RDB_RIGHT_LUMP_ONE_MOVEABLE));
            StateHolder.currentRecord.rightLumpOneLocation = cursor.getString(cursor.getColumnIndex(SPNR_RIGHT_LUMP_LOCATION_ONE));
            StateHolder.currentRecord.rightLumpOneMf = cursor.getString(cursor.getColumnIndex(EDT_RIGHT_LUMP_ONE_AGE_FIBRO));
            StateHolder.currentRecord.rightLumpTwoMf = cursor.getString(cursor.getColumnIndex(EDT_RIGHT_LUMP_TWO_AGE_FIBRO));
            StateHolder.currentRecord.rightLumpThreeMf = cursor.getString(cursor.getColumnIndex(EDT_RIGHT_LUMP_THREE_AGE_FIBRO));
            StateHolder.currentRecord.rightLumpFourMf = cursor.getString(cursor.getColumnIndex(EDT_RIGHT_LUMP_FOUR_AGE_FIBRO));
            StateHolder.currentRecord.rightLumpFiveMf = cursor.getString(cursor.getColumnIndex(EDT_RIGHT_LUMP_FIVE_AGE_FIBRO));
            StateHolder.currentRecord.rightLumpTwoSizeOne = cursor.getString(cursor.getColumnIndex(EDT_RIGHT_LUMP_TWO_SIZE_ONE));
            StateHolder.currentRecord.rightLumpTwoSizeTwo = cursor.getString(cursor.getColumnIndex(EDT_RIGHT_LUMP_TWO_SIZE_TWO));
            StateHolder.currentRecord.rightLumpTwoShape = cursor.getString(cursor.getColumnIndex(EDT_RIGHT_LUMP_TWO_SHAP));
            StateHolder.currentRecord.rightLumpTwoConsistency = cursor.getString(cursor.getColumnIndex(SPNR_RIGHT_CONSTISTANCY_TWO));
            StateHolder.currentRecord.rightLumpTwoMoveable = cursor.getString(cursor.getColumnIndex(RDB_RIGHT_LUMP_TWO_MOVEABLE));
            StateHolder.currentRecord.rightLumpTwoLocation = cursor.getString(cursor.getColumnIndex(SPNR_RIGHT_LUMP_LOCATION_TWO));
            StateHolder.currentRecord.rightLumpThreeSizeOne = cursor.getString(cursor.getColumnIndex(EDT_RIGHT_LUMP_THREE_SIZE_ONE));
            StateHolder.currentRecord.rightLumpThreeSizeTwo = cursor.getString(cursor.getColumnIndex(EDT_RIGHT_LUMP_THREE_SIZE_TWO));
            StateHolder.currentRecord.rightLumpThreeShape = cursor.getString(cursor.getColumnIndex(EDT_RIGHT_LUMP_THREE_SHAP));
            StateHolder.currentRecord.rightLumpThreeConsistency = cursor.getString(cursor.getColumnIndex(SPNR_RIGHT_CONSTISTANCY_THREE));
            StateHolder.currentRecord.rightLumpThreeMoveable = cursor.getString(cursor.getColumnIndex(RDB_RIGHT_LUMP_THREE_MOVEABLE));
            StateHolder.currentRecord.rightLumpThreeLocation = cursor.getString(cursor.getColumnIndex(SPNR_RIGHT_LUMP_LOCATION_THREE));
            StateHolder.currentRecord.rightLumpFourSizeOne = cursor.getString(cursor.getColumnIndex(EDT_RIGHT_LUMP_FOUR_SIZE_ONE));
            StateHolder.currentRecord.rightLumpFourSizeTwo = cursor.getString(cursor.getColumnIndex(EDT_RIGHT_LUMP_FOUR_SIZE_TWO));
            StateHolder.currentRecord.rightLumpFourShape = cursor.getString(cursor.getColumnIndex(EDT_RIGHT_LUMP_FOUR_SHAP));
            StateHolder.currentRecord.rightLumpFourConsistency = cursor.getString(cursor.getColumnIndex(SPNR_RIGHT_CONSTISTANCY_FOUR));
            StateHolder.currentRecord.rightLumpFourMoveable = cursor.getString(cursor.getColumnIndex(RDB_RIGHT_LUMP_FOUR_MOVEABLE));
            StateHolder.currentRecord.rightLumpFourLocation = cursor.getString(cursor.getColumnIndex(SPNR_RIGHT_LUMP_LOCATION_FOUR));
            StateHolder.currentRecord.rightLumpFiveSizeOne = cursor.getString(cursor.getColumnIndex(EDT_RIGHT_LUMP_FIVE_SIZE_ONE));
            StateHolder.currentRecord.rightLumpFiveSizeTwo = cursor.getString(cursor.getColumnIndex(EDT_RIGHT_LUMP_FIVE_SIZE_TWO));
            StateHolder.currentRecord.rightLumpFiveShape = cursor.getString(cursor.getColumnIndex(EDT_RIGHT_LUMP_FIVE_SHAP));
            StateHolder.currentRecord.rightLumpFiveConsistency = cursor.getString(cursor.getColumnIndex(SPNR_RIGHT_CONSTISTANCY_FIVE));
            StateHolder.currentRecord.rightLumpFiveMoveable = cursor.getString(cursor.getColumnIndex(RDB_RIGHT_LUMP_FIVE_MOVEABLE));
            // The transillumination flags are read between lump five's fields. The order of these
            // assignments has no effect on the result.
            StateHolder.currentRecord.transilluminationDone = cursor.getString(cursor.getColumnIndex(TRANSLLUMIN_DONE));
            StateHolder.currentRecord.transilluminationNotDone = cursor.getString(cursor.getColumnIndex(TRANSLLUMIN_NOT_DONE));
            StateHolder.currentRecord.rightLumpFiveLocation = cursor.getString(cursor.getColumnIndex(SPNR_RIGHT_LUMP_LOCATION_FIVE));
            StateHolder.currentRecord.breastLightBreastSize = cursor.getString(cursor.getColumnIndex(EDIT_BREAST_SIZE));
            StateHolder.currentRecord.breastLightBreast = cursor.getString(cursor.getColumnIndex(SPNR_BRL_BREAST));
            StateHolder.currentRecord.breastLightBreastRight = cursor.getString(cursor.getColumnIndex(SPNR_BRL_BREAST_RIGHT));
            StateHolder.currentRecord.breastLightConsistency = cursor.getString(cursor.getColumnIndex(SPNR_BRL_CONSIS));
            StateHolder.currentRecord.breastLightConsistencyRight = cursor.getString(cursor.getColumnIndex(SPNR_BRL_CONSIS_RIGHT));
            StateHolder.currentRecord.breastLightRelationship = cursor.getString(cursor.getColumnIndex(EDT_BRL_RELASHIP));
            StateHolder.currentRecord.breastLightAddDetail = cursor.getString(cursor.getColumnIndex(EDT_BRL_ADD_DETAIL));
            StateHolder.currentRecord.breastLightLeftRemark = cursor.getString(cursor.getColumnIndex(EDT_BRL_LEFT_REMARK));
            StateHolder.currentRecord.breastLightRightRemark = cursor.getString(cursor.getColumnIndex(EDT_BRL_RIGHT_REMARK));
            StateHolder.currentRecord.breastLightImagePath = cursor.getString(cursor.getColumnIndex(TOUCHIMAGE_BRL_PATH));

            ///UPLOADES IMAGE
            StateHolder.currentRecord.uploadedInspectionImagePath = cursor.getString(cursor.getColumnIndex(UPLOADED_IMAGE_PATH_INSPECTION));
            // Paths stored by updatePreviousCase; they stay null if that method never ran for this
            // case.
            StateHolder.currentRecord.uploadedRalrevanImagePath = cursor.getString(cursor.getColumnIndex(UPLOADED_IMAGE_PATH_RALREVAN));
            StateHolder.currentRecord.uploadedBreastLightImagePath = cursor.getString(cursor.getColumnIndex(UPLOADED_IMAGE_PATH_BREAST_LGIHT));


            StateHolder.currentRecord.isUpload = cursor.getString(cursor.getColumnIndex(UPLOADESTATUS));

            //UPLOAD
            StateHolder.currentRecord.isUpload = cursor.getString(cursor.getColumnIndex(UPLOADESTATUS));
            // read but not kept
            cursor.getString(cursor.getColumnIndex(UPLOADESTATUS_DATETIME));

            // patientDbId takes the stored foreign key text, which is the PatientData id this case
            // belongs to.
            StateHolder.currentRecord.patientDbId = cursor.getString(cursor.getColumnIndex(FK_PATIENT_ID));
            StateHolder.currentRecord.createdId = cursor.getString(cursor.getColumnIndex(CREATED_ID));
            StateHolder.currentRecord.createdDate = cursor.getString(cursor.getColumnIndex(CREATED_DATE));
            cursor.getString(cursor.getColumnIndex(MODIFIED_BY));
            StateHolder.currentRecord.modifiedDate = cursor.getString(cursor.getColumnIndex(MODIFIED_DATE));
            try {
                cursor.getInt(cursor.getColumnIndex("isApproved"));
            } catch (Exception e) {
                System.out.println(("dkpIsapporved:" + e));
            }

            StateHolder.currentRecord.approvedDateTime = cursor.getString(cursor.getColumnIndex(APPROVED_DATE));
            StateHolder.currentRecord.createdAppCode = cursor.getString(cursor.getColumnIndex(APP_CODE));
            StateHolder.currentRecord.randomPatientId = cursor.getString(cursor.getColumnIndex(RENDOM_PATINT_ID));

            StateHolder.currentRecord.deviceType = cursor.getString(cursor.getColumnIndex(DEVICE_TYPE));
            // visit_number is read with getInt, the only numeric record field here besides the
            // ids.
            StateHolder.currentRecord.visitNumber = cursor.getInt(cursor.getColumnIndex(VISIT_NO));

            StateHolder.currentRecord.userType = cursor.getString(cursor.getColumnIndex(USERTYPE));
            StateHolder.currentRecord.latitude = cursor.getString(cursor.getColumnIndex(LATITUDE));
            StateHolder.currentRecord.locLongitude = cursor.getString(cursor.getColumnIndex(LONGITUDE));
            StateHolder.currentRecord.locOtherInfo = cursor.getString(cursor.getColumnIndex(OTHER_INFO));
            StateHolder.currentRecord.otherData = cursor.getString(cursor.getColumnIndex(OTHER_DATA));

            StateHolder.currentRecord.userTypeId = cursor.getString(cursor.getColumnIndex(USERTYPE_ID));
            StateHolder.currentRecord.deviceId = cursor.getString(cursor.getColumnIndex(DEVICE_ID));
            StateHolder.currentRecord.imeNumber = cursor.getString(cursor.getColumnIndex(IME_NUMBER));
            StateHolder.currentRecord.locationId = cursor.getString(cursor.getColumnIndex(CENTER_ID));
            StateHolder.currentRecord.loginId = cursor.getString(cursor.getColumnIndex(LOGIN_ID));
            StateHolder.currentRecord.loginName = cursor.getString(cursor.getColumnIndex(LOGIN_NAME));
            StateHolder.currentRecord.modifiedBy = cursor.getString(cursor.getColumnIndex(MODIFIED_BY));

            // Reached only when the row exists. Returning the holder itself makes the return value
            // and the shared state one object.
            rec = StateHolder.currentRecord;

        }
        cursor.close();
        // The cursor is closed on both paths, found or not.
        return rec;
    }

    //Gets Case List
    public List<BreastCancerRecord> getPendingCases() {
        // Returns every case whose upload flag is 0, each as a new BreastCancerRecord. Unlike
        // getCaseById, it never touches StateHolder, so reading pending cases does not disturb the
        // current record.
        List<BreastCancerRecord> bcArrayList = new ArrayList<>();
        SQLiteDatabase db = this.getReadableDatabase();
        // is_upload has TEXT affinity, so SQLite compares the literal 0 as text and the "0" stored
        // by the write methods matches. A status set through markUploaded to anything else keeps
        // the row out.
        Cursor cursor = db.rawQuery("Select * from " + TABLE_NAME + " where " + UPLOADESTATUS + "=0", null);

        if (cursor.moveToFirst()) {
            do {

                // A new record per row keeps list items independent of each other and of the
                // shared state.
                BreastCancerRecord rec = new BreastCancerRecord();

                rec.id = cursor.getInt(cursor.getColumnIndex(_ID));
                rec.name = cursor.getString(cursor.getColumnIndex(NAME));
                rec.mobile = cursor.getString(cursor.getColumnIndex(MOBILE));
                rec.dob = cursor.getString(cursor.getColumnIndex(DOB));
                rec.age = cursor.getString(cursor.getColumnIndex(AGE));
                // A null location column would throw here; rows written by insertCase always have
                // them set.
                rec.matCity = cursor.getString(cursor.getColumnIndex(MAT_CITY)).replace(',',' ').trim();
                rec.matLocation = cursor.getString(cursor.getColumnIndex(MAT_LOCATION)).replace(',',' ').trim();
                rec.matState = cursor.getString(cursor.getColumnIndex(MAT_STATE)).replace(',',' ').trim();
                rec.matCountry = cursor.getString(cursor.getColumnIndex(MAT_COUNTRY)).replace(',',' ').trim();
                rec.txtAddress = cursor.getString(cursor.getColumnIndex(TXT_ADDRESS));
                rec.pastHistoryYes = cursor.getString(cursor.getColumnIndex(RDB_PAST_HISTORY_YES));
                rec.pastHistoryNo = cursor.getString(cursor.getColumnIndex(RDB_PAST_HISTORY_NO));
                rec.obstetricG = cursor.getString(cursor.getColumnIndex(Obstetric_G));
                rec.obstetricP = cursor.getString(cursor.getColumnIndex(Obstetric_P));
                rec.obstetricL = cursor.getString(cursor.getColumnIndex(Obstetric_L));
                rec.obstetricA = cursor.getString(cursor.getColumnIndex(Obstetric_A));
                rec.breastfeeding = cursor.getString(cursor.getColumnIndex(breastfeeding));
                rec.breastfeedingDuration = cursor.getString(cursor.getColumnIndex(breastfeeding_Duration));
                rec.breastCancerYearsAgo = cursor.getString(cursor.getColumnIndex(breastcancer_year_ago_number));
                rec.ovarianCancerStage = cursor.getString(cursor.getColumnIndex(overiancancer_number_of_stage));
                rec.breastCancer = cursor.getString(cursor.getColumnIndex(breastCancer));
                rec.ovarianCancer = cursor.getString(cursor.getColumnIndex(ovarianCancer));
                rec.endometriosis = cursor.getString(cursor.getColumnIndex(endometriosis));
                rec.tb = cursor.getString(cursor.getColumnIndex(tb));
                rec.diabetes = cursor.getString(cursor.getColumnIndex(diabetes));
                rec.diabetesDuration = cursor.getString(cursor.getColumnIndex(diabetes_Duration));
                rec.hypertension = cursor.getString(cursor.getColumnIndex(hypertension));
                rec.hypertensionDuration = cursor.getString(cursor.getColumnIndex(hypertension_Duration));
                rec.familyHistoryYes = cursor.getString(cursor.getColumnIndex(RDB_FAMILLY_HISTORY_YES));
                rec.familyHistoryNo = cursor.getString(cursor.getColumnIndex(RDB_FAMILLY_HISTORY_NO));
                rec.breastCancerFamily = cursor.getString(cursor.getColumnIndex(breastCancer_Family));
                rec.ovarianCancerFamily = cursor.getString(cursor.getColumnIndex(ovarianCancer_Family));
                rec.otherCancerFamily = cursor.getString(cursor.getColumnIndex(otherCancer_Family));
                rec.inspectionExamination = cursor.getString(cursor.getColumnIndex(inspection_Examination));
                rec.ralrevanExamination = cursor.getString(cursor.getColumnIndex(ralrevan_Examination));
                rec.breastLightExamination = cursor.getString(cursor.getColumnIndex(breastLight_Examination));
                rec.usgBreastFurtherAction = cursor.getString(cursor.getColumnIndex(usgBreast_FurtherAction));
                rec.mammogramFurtherAction = cursor.getString(cursor.getColumnIndex(mammogram_FurtherAction));
                rec.inspectionDefault = cursor.getString(cursor.getColumnIndex(CHK_INS_DEFAULT));
                rec.inspectionDefaultValue = cursor.getString(cursor.getColumnIndex(EDT_INS_DEFAULT_VALUE));
                rec.inspectionBreastSize = cursor.getString(cursor.getColumnIndex(EDT_INS_BREAST_SIZE));
                rec.inspectionNipple = cursor.getString(cursor.getColumnIndex(SPNR_INS_NIPPLE));
                rec.inspectionNippleRight = cursor.getString(cursor.getColumnIndex(SPNR_INS_NIPPLE_RIGHT));
                rec.inspectionSkin = cursor.getString(cursor.getColumnIndex(SPNR_INS_SKIN));
                rec.inspectionSkinRight = cursor.getString(cursor.getColumnIndex(SPNR_INS_SKIN_RIGHT));
                rec.inspectionAddDetail = cursor.getString(cursor.getColumnIndex(EDT_INS_ADD_DETAIL));
                rec.inspectionLeftRemark = cursor.getString(cursor.getColumnIndex(EDT_LEFT_REMARK));
                rec.inspectionRightRemark = cursor.getString(cursor.getColumnIndex(EDT_RIGHT_REMARK));
                rec.inspectionImagePath = cursor.getString(cursor.getColumnIndex(TOUCHIMAGE_INS_PATH));
                rec.ralrevanBreastSize = cursor.getString(cursor.getColumnIndex(EDT_PAL_BREAST_SIZE));
                // Ralrevan fields follow; consistency is read for both sides.
                rec.ralrevanBreast = cursor.getString(cursor.getColumnIndex(SPNR_PAL_BREAST));
                rec.ralrevanConsistency = cursor.getString(cursor.getColumnIndex(SPNR_PAL_CONSIS));
                rec.ralrevanConsistencyRight = cursor.getString(cursor.getColumnIndex(SPNR_PAL_CONSIS_RIGHT));
                rec.alnYesLeft = cursor.getString(cursor.getColumnIndex(RDB_LEFT_AXL_YES));
                rec.alnNoLeft = cursor.getString(cursor.getColumnIndex(RDB_LEFT_AXL_NO));
                rec.alnYesRight = cursor.getString(cursor.getColumnIndex(RDB_LEFT_AXL_YES_RIGHT));
                rec.alnNoRight = cursor.getString(cursor.getColumnIndex(RDB_LEFT_AXL_NO_RIGHT));
                rec.ralrevanAddDetail = cursor.getString(cursor.getColumnIndex(EDT_PAL_ADD_DETAIL));
                rec.axillaryNodeLeft = cursor.getString(cursor.getColumnIndex(EDT_AXL_NOD_YES_CLICK_LEFT));
                rec.axillaryNodeRight = cursor.getString(cursor.getColumnIndex(EDT_AXL_NOD_YES_CLICK_RIGHT));
                rec.palpableLumpLeftYes = cursor.getString(cursor.getColumnIndex(PALPABBLE_LUMP_LEFT_YES));
                rec.palpableLumpLeftNo = cursor.getString(cursor.getColumnIndex(PALPABBLE_LUMP_LEFT_NO));
                rec.palpableLumpRightYes = cursor.getString(cursor.getColumnIndex(PALPABBLE_LUMP_RIGHT_YES));
                rec.palpableLumpRightNo = cursor.getString(cursor.getColumnIndex(PALPABBLE_LUMP_RIGHT_NO));
                rec.ralrevanImagePath = cursor.getString(cursor.getColumnIndex(TOUCHIMAGE_RALREVAN_PATH));
                //LUMP 1
                rec.leftLumpOneSizeOne = cursor.getString(cursor.getColumnIndex(EDT_LEFT_LUMP_ONE_SIZE_ONE));
                rec.leftLumpOneSizeTwo = cursor.getString(cursor.getColumnIndex(EDT_LEFT_LUMP_ONE_SIZE_TWO));
                rec.leftLumpOneShape = cursor.getString(cursor.getColumnIndex(EDT_LEFT_LUMP_ONE_SHAP));
                rec.leftLumpOneConsistency = cursor.getString(cursor.getColumnIndex(SPNR_LEFT_CONSTISTANCY_ONE));
                rec.leftLumpOneMoveable = cursor.getString(cursor.getColumnIndex(RDB_LEFT_LUMP_ONE_MOVEABLE));
                rec.leftLumpOneLocation = cursor.getString(cursor.getColumnIndex(SPNR_LEFT_LUMP_LOCATION_ONE));
                rec.leftLumpOneMf = cursor.getString(cursor.getColumnIndex(EDT_LEFT_LUMP_ONE_AGE_FIBRO));
                rec.leftLumpTwoMf = cursor.getString(cursor.getColumnIndex(EDT_LEFT_LUMP_TWO_AGE_FIBRO));
                rec.leftLumpThreeMf = cursor.getString(cursor.getColumnIndex(EDT_LEFT_LUMP_THREE_AGE_FIBRO));
                rec.leftLumpFourMf = cursor.getString(cursor.getColumnIndex(EDT_LEFT_LUMP_FOUR_AGE_FIBRO));
                rec.leftLumpFiveMf = cursor.getString(cursor.getColumnIndex(EDT_LEFT_LUMP_FIVE_AGE_FIBRO));
                rec.leftLumpTwoSizeOne = cursor.getString(cursor.getColumnIndex(EDT_LEFT_LUMP_TWO_SIZE_ONE));
                rec.leftLumpTwoSizeTwo = cursor.getString(cursor.getColumnIndex(EDT_LEFT_LUMP_TWO_SIZE_TWO));
                rec.leftLumpTwoShape = cursor.getString(cursor.getColumnIndex(EDT_LEFT_LUMP_TWO_SHAP));
                rec.leftLumpTwoConsistency = cursor.getString(cursor.getColumnIndex(SPNR_LEFT_CONSTISTANCY_TWO));
                rec.leftLumpTwoMoveable = cursor.getString(cursor.getColumnIndex(RDB_LEFT_LUMP_TWO_MOVEABLE));
                rec.leftLumpTwoLocation = cursor.getString(cursor.getColumnIndex(SPNR_LEFT_LUMP_LOCATION_TWO));
                rec.leftLumpThreeSizeOne = cursor.getString(cursor.getColumnIndex(EDT_LEFT_LUMP_THREE_SIZE_ONE));
                rec.leftLumpThreeSizeTwo = cursor.getString(cursor.getColumnIndex(EDT_LEFT_LUMP_THREE_SIZE_TWO));
                rec.leftLumpThreeShape = cursor.getString(cursor.getColumnIndex(EDT_LEFT_LUMP_THREE_SHAP));
                rec.leftLumpThreeConsistency = cursor.getString(cursor.getColumnIndex(SPNR_LEFT_CONSTISTANCY_THREE));
                rec.leftLumpThreeMoveable = cursor.getString(cursor.getColumnIndex(RDB_LEFT_LUMP_THREE_MOVEABLE));
                rec.leftLumpThreeLocation = cursor.getString(cursor.getColumnIndex(SPNR_LEFT_LUMP_LOCATION_THREE));
                rec.leftLumpFourSizeOne = cursor.getString(cursor.getColumnIndex(EDT_LEFT_LUMP_FOUR_SIZE_ONE));
                rec.leftLumpFourSizeTwo = cursor.getString(cursor.getColumnIndex(EDT_LEFT_LUMP_FOUR_SIZE_TWO));
                rec.leftLumpFourShape = cursor.getString(cursor.getColumnIndex(EDT_LEFT_LUMP_FOUR_SHAP));
                rec.leftLumpFourConsistency = cursor.getString(cursor.getColumnIndex(SPNR_LEFT_CONSTISTANCY_FOUR));
                rec.leftLumpFourMoveable = cursor.getString(cursor.getColumnIndex(RDB_LEFT_LUMP_FOUR_MOVEABLE));
                rec.leftLumpFourLocation = cursor.getString(cursor.getColumnIndex(SPNR_LEFT_LUMP_LOCATION_FOUR));
                rec.leftLumpFiveSizeOne = cursor.getString(cursor.getColumnIndex(EDT_LEFT_LUMP_FIVE_SIZE_ONE));
                rec.leftLumpFiveSizeTwo = cursor.getString(cursor.getColumnIndex(EDT_LEFT_LUMP_FIVE_SIZE_TWO));
                rec.leftLumpFiveShape = cursor.getString(cursor.getColumnIndex(EDT_LEFT_LUMP_FIVE_SHAP));
                rec.leftLumpFiveConsistency = cursor.getString(cursor.getColumnIndex(SPNR_LEFT_CONSTISTANCY_FIVE));
                rec.leftLumpFiveMoveable = cursor.getString(cursor.getColumnIndex(RDB_LEFT_LUMP_FIVE_MOVEABLE));
                rec.leftLumpFiveLocation = cursor.getString(cursor.getColumnIndex(SPNR_LEFT_LUMP_LOCATION_FIVE));
                rec.rightLumpOneSizeOne = cursor.getString(cursor.getColumnIndex(EDT_RIGHT_LUMP_ONE_SIZE_ONE));
                rec.rightLumpOneSizeTwo = cursor.getString(cursor.getColumnIndex(EDT_RIGHT_LUMP_ONE_SIZE_TWO));
                rec.rightLumpOneShape = cursor.getString(cursor.getColumnIndex(EDT_RIGHT_LUMP_ONE_SHAP));
                rec.rightLumpOneConsistency = cursor.getString(cursor.getColumnIndex(SPNR_RIGHT_CONSTISTANCY_ONE));
                rec.rightLumpOneMoveable = cursor.getString(cursor.getColumnIndex(RDB_RIGHT_LUMP_ONE_MOVEABLE));
                rec.rightLumpOneLocation = cursor.getString(cursor.getColumnIndex(SPNR_RIGHT_LUMP_LOCATION_ONE));
                rec.rightLumpOneMf = cursor.getString(cursor.getColumnIndex(EDT_RIGHT_LUMP_ONE_AGE_FIBRO));
                rec.rightLumpTwoMf = cursor.getString(cursor.getColumnIndex(EDT_RIGHT_LUMP_TWO_AGE_FIBRO));
                rec.rightLumpThreeMf = cursor.getString(cursor.getColumnIndex(EDT_RIGHT_LUMP_THREE_AGE_FIBRO));
                rec.rightLumpFourMf = cursor.getString(cursor.getColumnIndex(EDT_RIGHT_LUMP_FOUR_AGE_FIBRO));
                rec.rightLumpFiveMf = cursor.getString(cursor.getColumnIndex(EDT_RIGHT_LUMP_FIVE_AGE_FIBRO));
                rec.rightLumpTwoSizeOne = cursor.getString(cursor.getColumnIndex(EDT_RIGHT_LUMP_TWO_SIZE_ONE));
                rec.rightLumpTwoSizeTwo = cursor.getString(cursor.getColumnIndex(EDT_RIGHT_LUMP_TWO_SIZE_TWO));
                rec.rightLumpTwoShape = cursor.getString(cursor.getColumnIndex(EDT_RIGHT_LUMP_TWO_SHAP));
                rec.rightLumpTwoConsistency = cursor.getString(cursor.getColumnIndex(SPNR_RIGHT_CONSTISTANCY_TWO));
                rec.rightLumpTwoMoveable = cursor.getString(cursor.getColumnIndex(RDB_RIGHT_LUMP_TWO_MOVEABLE));
                rec.rightLumpTwoLocation = cursor.getString(cursor.getColumnIndex(SPNR_RIGHT_LUMP_LOCATION_TWO));
                rec.rightLumpThreeSizeOne = cursor.getString(cursor.getColumnIndex(EDT_RIGHT_LUMP_THREE_SIZE_ONE));
                rec.rightLumpThreeSizeTwo = cursor.getString(cursor.getColumnIndex(EDT_RIGHT_LUMP_THREE_SIZE_TWO));
                rec.rightLumpThreeShape = cursor.getString(cursor.getColumnIndex(EDT_RIGHT_LUMP_THREE_SHAP));
                rec.rightLumpThreeConsistency = cursor.getString(cursor.getColumnIndex(SPNR_RIGHT_CONSTISTANCY_THREE));
                rec.rightLumpThreeMoveable = cursor.getString(cursor.getColumnIndex(RDB_RIGHT_LUMP_THREE_MOVEABLE));
                rec.rightLumpThreeLocation = cursor.getString(cursor.getColumnIndex(SPNR_RIGHT_LUMP_LOCATION_THREE));
                rec.rightLumpFourSizeOne = cursor.getString(cursor.getColumnIndex(EDT_RIGHT_LUMP_FOUR_SIZE_ONE));
                rec.rightLumpFourSizeTwo = cursor.getString(cursor.getColumnIndex(EDT_RIGHT_LUMP_FOUR_SIZE_TWO));
                rec.rightLumpFourShape = cursor.getString(cursor.getColumnIndex(EDT_RIGHT_LUMP_FOUR_SHAP));
                rec.rightLumpFourConsistency = cursor.getString(cursor.getColumnIndex(SPNR_RIGHT_CONSTISTANCY_FOUR));
                rec.rightLumpFourMoveable = cursor.getString(cursor.getColumnIndex(RDB_RIGHT_LUMP_FOUR_MOVEABLE));
                rec.rightLumpFourLocation = cursor.getString(cursor.getColumnIndex(SPNR_RIGHT_LUMP_LOCATION_FOUR));
                rec.rightLumpFiveSizeOne = cursor.getString(cursor.getColumnIndex(EDT_RIGHT_LUMP_FIVE_SIZE_ONE));
                rec.rightLumpFiveSizeTwo = cursor.getString(cursor.getColumnIndex(EDT_RIGHT_LUMP_FIVE_SIZE_TWO));
                rec.rightLumpFiveShape = cursor.getString(cursor.getColumnIndex(EDT_RIGHT_LUMP_FIVE_SHAP));
                rec.rightLumpFiveConsistency = cursor.getString(cursor.getColumnIndex(SPNR_RIGHT_CONSTISTANCY_FIVE));
                rec.rightLumpFiveMoveable = cursor.getString(cursor.getColumnIndex(RDB_RIGHT_LUMP_FIVE_MOVEABLE));
                rec.rightLumpFiveLocation = cursor.getString(cursor.getColumnIndex(SPNR_RIGHT_LUMP_LOCATION_FIVE));
                rec.transilluminationDone = cursor.getString(cursor.getColumnIndex(TRANSLLUMIN_DONE));
                rec.transilluminationNotDone = cursor.getString(cursor.getColumnIndex(TRANSLLUMIN_NOT_DONE));

                rec.breastLightBreastSize = cursor.getString(cursor.getColumnIndex(EDIT_BREAST_SIZE));
                rec.breastLightBreast = cursor.getString(cursor.getColumnIndex(SPNR_BRL_BREAST));
                rec.breastLightBreastRight = cursor.getString(cursor.getColumnIndex(SPNR_BRL_BREAST_RIGHT));
                rec.breastLightConsistency = cursor.getString(cursor.getColumnIndex(SPNR_BRL_CONSIS));
                rec.breastLightConsistencyRight = cursor.getString(cursor.getColumnIndex(SPNR_BRL_CONSIS_RIGHT));
                rec.breastLightRelationship = cursor.getString(cursor.getColumnIndex(EDT_BRL_RELASHIP));
                rec.breastLightAddDetail = cursor.getString(cursor.getColumnIndex(EDT_BRL_ADD_DETAIL));
                rec.breastLightLeftRemark = cursor.getString(cursor.getColumnIndex(EDT_BRL_LEFT_REMARK));
                rec.breastLightRightRemark = cursor.getString(cursor.getColumnIndex(EDT_BRL_RIGHT_REMARK));
                rec.breastLightImagePath = cursor.getString(cursor.getColumnIndex(TOUCHIMAGE_BRL_PATH));

                //IMAGE TO UPLOAD AWS SERVER
                rec.uploadedInspectionImagePath = cursor.getString(cursor.getColumnIndex(UPLOADED_IMAGE_PATH_INSPECTION));
                // Uploaded-image paths are loaded next to the local paths, so a caller can tell
                // which images already have a stored uploaded path.
                rec.uploadedRalrevanImagePath = cursor.getString(cursor.getColumnIndex(UPLOADED_IMAGE_PATH_RALREVAN));
                rec.uploadedBreastLightImagePath = cursor.getString(cursor.getColumnIndex(UPLOADED_IMAGE_PATH_BREAST_LGIHT));
                // Always "0" here, given the WHERE clause.
                rec.isUpload = cursor.getString(cursor.getColumnIndex(UPLOADESTATUS));
                // read but not kept
                cursor.getString(cursor.getColumnIndex(UPLOADESTATUS_DATETIME));

                // Foreign key text pointing at the PatientData row.
                rec.patientDbId = cursor.getString(cursor.getColumnIndex(FK_PATIENT_ID));
                rec.createdId = cursor.getString(cursor.getColumnIndex(CREATED_ID));
                rec.createdDate = cursor.getString(cursor.getColumnIndex(CREATED_DATE));
                cursor.getString(cursor.getColumnIndex(MODIFIED_BY));
                rec.modifiedDate = cursor.getString(cursor.getColumnIndex(MODIFIED_DATE));
                try {
                    cursor.getInt(cursor.getColumnIndex("isApproved"));
                } catch (Exception e) {
                    System.out.println(("dkp" + e));
                }
                rec.approvedDateTime = cursor.getString(cursor.getColumnIndex(APPROVED_DATE));
                rec.createdAppCode = cursor.getString(cursor.getColumnIndex(APP_CODE));
                rec.randomPatientId = cursor.getString(cursor.getColumnIndex(RENDOM_PATINT_ID));
                rec.deviceType = cursor.getString(cursor.getColumnIndex(DEVICE_TYPE));
                // The visit number that insertCase derived from the count of earlier cases.
                rec.visitNumber = cursor.getInt(cursor.getColumnIndex(VISIT_NO));
                rec.userType = cursor.getString(cursor.getColumnIndex(USERTYPE));
                rec.latitude = cursor.getString(cursor.getColumnIndex(LATITUDE));
                rec.locLongitude = cursor.getString(cursor.getColumnIndex(LONGITUDE));
                rec.locOtherInfo = cursor.getString(cursor.getColumnIndex(OTHER_INFO));
                rec.otherData = cursor.getString(cursor.getColumnIndex(OTHER_DATA));
                rec.userTypeId = cursor.getString(cursor.getColumnIndex(USERTYPE_ID));
                rec.deviceId = cursor.getString(cursor.getColumnIndex(DEVICE_ID));
                rec.imeNumber = cursor.getString(cursor.getColumnIndex(IME_NUMBER));
                rec.locationId = cursor.getString(cursor.getColumnIndex(CENTER_ID));
                rec.loginId = cursor.getString(cursor.getColumnIndex(LOGIN_ID));
                rec.loginName = cursor.getString(cursor.getColumnIndex(LOGIN_NAME));
                // modified_by is read again here and this time kept in the record.
                rec.modifiedBy = cursor.getString(cursor.getColumnIndex(MODIFIED_BY));

                // adding to list
                bcArrayList.add(rec);

            } while (cursor.moveToNext());
        }
        // The cursor is closed after the loop. The list holds copies, so it stays valid
        // afterwards.
        cursor.close();

        return bcArrayList;
    }

    //Marking Closed Entries
    public long markUploaded(String id, String uploadStatus) {


        // Sets is_upload on one case to the given status and returns the number of rows changed.
        // The result is 1 on a match, or 0 when no row matches or the update throws, since the
        // catch prints the error and leaves k at 0.
        long k = 0;
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        try {
            // Any value other than "0" takes the case out of getPendingCases, and passing "0" puts
            // it back.
            values.put(UPLOADESTATUS, uploadStatus);
            // The id text is bound as an argument, and the key's integer affinity converts it for
            // the comparison.
            k = db.update(TABLE_NAME, values, _ID + "=?", new String[]{String.valueOf(id)});
        } catch (Exception e) {
            System.out.println(("DkppuploadError") + e);
        }
        // A caller cannot tell a missing row from a failed update; both return 0.
        return k;
    }
    /**
     * Returns every stored address, each wrapped in a FormValues with the address in firstValue.
     * With no ORDER BY, rows come in whatever order SQLite returns them.
     */
    public List<FormValues> getEmails(){
        List<FormValues> bcArrayList = new ArrayList<>();
        SQLiteDatabase db = this.getReadableDatabase();
        // Reads the whole email table; an empty table gives an empty list.
        String selectQuery="Select * from "+TABLE_NAME_Email;
        Cursor cursor = db.rawQuery(selectQuery, null);

        if (cursor.moveToFirst()) {
            do {
                // One FormValues per row; only firstValue is set.
                FormValues formValues =new FormValues();

                cursor.getInt(cursor.getColumnIndex(_ID));
                String email=cursor.getString(cursor.getColumnIndex(EMAIL));
                // The address is copied as stored; a NULL column gives a null firstValue.
                formValues.firstValue=email;
                bcArrayList.add(formValues);

            } while (cursor.moveToNext());
        }
        // The cursor is closed after copying, so the returned list does not depend on it.
        cursor.close();

        return bcArrayList;
    }

    /**
     * Appends one address with no duplicate check, so saving the same address twice gives two rows
     * and getEmails returns it twice.
     */
    public long insertEmail(String email) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(EMAIL_ID, email);

        // Returns the new row id, or -1 when SQLite rejects the insert.
        return db.insert(TABLE_NAME_Email, null, values);
    }

}
