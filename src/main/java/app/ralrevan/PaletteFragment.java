/*
 * Runs one form screen for ralrevan findings. onCreateView inflates the layout, looks up and
 * styles the inputs, fills the dropdowns from string arrays and registers listeners that write
 * most edits into AppSession.record as they happen. onResume restores the radio buttons, texts and
 * drawn image from StateHolder.record. onPause copies the current view values back into
 * StateHolder.record, writes the drawing to a file when it is marked unsaved, and asks the
 * database helper to update the case when a pending flag is set. Drawing tools only set shared
 * AppUtils flags or open dialogs, and the camera result arrives through onActivityResult as a file
 * path.
 */
package app.ralrevan;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.belnetro.nextgen.breastcancer.app.BottomTabActivity.ItemTwoActivity;
import com.belnetro.nextgen.breastcancer.app.BottomTabActivity.TouchImageRalrevan;
import com.belnetro.nextgen.breastcancer.app.R;
import com.weiwangcn.betterspinner.library.material.MaterialBetterSpinner;

import app.database.BreastCancerDbHelper;
import app.model.BreastCancerRecord;
import app.support.AppSession;
import app.support.AppUtils;
import colorpicker.ColorPickerDialog;
import common.UrlBuilder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintStream;
import java.text.SimpleDateFormat;

/**
 * Form screen for ralrevan findings. It keeps public references to every input view and copies
 * their values into StateHolder.record when it is left.
 */
public class PaletteFragment extends Fragment {
    /**
     * Bound in onCreateView. Its selection listener copies the chosen item's text into the static
     * BreastCancerRecord.ralrevanDrawMode, so the value lives on the class rather than on
     * StateHolder.record or AppSession.record.
     */
    public Spinner ralrevanSpinner;

    /**
     * The drawing surface. onCreateView forwards every touch to it, and the clear and undo buttons
     * reset it to a base drawable. onResume loads the saved image into it, and savePaletteImage
     * reads its drawing cache back as the bitmap it writes to disk.
     */
    public TouchImageRalrevan ralrevanImageView;

    /**
     * Set at the end of onCreateView from the hosting activity's intent extra "id"; it is 0 when
     * that extra is absent.
     */
    public int selectedIndex = 0;

    /**
     * Content Uri of the media store entry reserved for a camera shot. launchCamera sets it.
     * onSaveInstanceState and onCreate carry it across a recreation of the fragment.
     * onActivityResult queries it under request code 2 to learn the file path the camera wrote.
     */
    public Uri capturedImageUri;

    /**
     * Backs the right breast dropdown through its own adapter. leftRightOptions on the next line
     * holds the same two entries and backs the left dropdown, so editing one array changes only
     * one dropdown.
     */
    public String[] rightLeftOptions = {"Right", "Left"};
    public String[] leftRightOptions = {"Right", "Left"};

    /**
     * Three entries for the breast size dropdown, bound once in onCreateView; the chosen text is
     * what the size watcher and onPause store as ralrevanBreastSize.
     */
    public String[] breastSizeOptions = {"Equal in size and shape", "x", "y"};

    /**
     * Free-text inputs. The lump size and shape fields are only read in onPause and filled in
     * onResume. The breast size, node detail, additional detail and Mf fields also have text
     * watchers that update AppSession.record while the user types.
     */
    public EditText breastSizeEditText, addDetailEditText, leftNodeDetailEditText, rightNodeDetailEditText,
            leftLumpOneSizeOneEditText, leftLumpOneSizeTwoEditText, leftLumpOneShapeEditText,
            leftLumpTwoSizeOneEditText, leftLumpTwoSizeTwoEditText, leftLumpTwoShapeEditText,
            leftLumpFourSizeTwoEditText, leftLumpFourShapeEditText,
            leftLumpFiveSizeOneEditText, leftLumpFiveSizeTwoEditText, leftLumpFiveShapeEditText,
            rightLumpOneSizeOneEditText, rightLumpOneSizeTwoEditText, rightLumpOneShapeEditText,
            rightLumpFourSizeOneEditText, rightLumpFourSizeTwoEditText, rightLumpFourShapeEditText,
            rightLumpFiveSizeOneEditText, rightLumpFiveSizeTwoEditText, rightLumpFiveShapeEditText,
            leftLumpOneMfEditText, leftLumpTwoMfEditText, leftLumpThreeMfEditText, leftLumpFourMfEditText,
            leftLumpFiveMfEditText, rightLumpOneMfEditText, rightLumpTwoMfEditText, rightLumpThreeMfEditText,
            rightLumpFourMfEditText, rightLumpFiveMfEditText;
    /**
     * Paired choices. For each yes/no, done/not done or movable/fixed pair, click listeners colour
     * the clicked button with the highlight colour and grey its partner. onResume checks one
     * button of each pair from StateHolder.record.
     */
    public RadioButton palpableLumpLeftYesRadio, palpableLumpLeftNoRadio, palpableLumpRightYesRadio,
            palpableLumpRightNoRadio, transilluminationDoneRadio, transilluminationNotDoneRadio,
            lumpOneRightMovableRadio, lumpOneRightFixedRadio,
            lumpTwoLeftMovableRadio, lumpTwoLeftFixedRadio, lumpTwoRightMovableRadio, lumpTwoRightFixedRadio,
            lumpThreeLeftMovableRadio, lumpThreeLeftFixedRadio, lumpThreeRightMovableRadio, lumpThreeRightFixedRadio,
            lumpFourLeftMovableRadio, lumpFourLeftFixedRadio, lumpFourRightMovableRadio, lumpFourRightFixedRadio,
            lumpFiveLeftMovableRadio, lumpFiveLeftFixedRadio, lumpFiveRightMovableRadio, lumpFiveRightFixedRadio;
    /**
     * Labels that are only looked up through the styling chain in onCreateView; nothing later
     * reads or changes them.
     */
    public TextView leftLumpOneLabel, leftLumpTwoLabel, leftLumpThreeLabel, leftLumpFourLabel, leftLumpFiveLabel,
            rightLumpOneLabel, rightLumpTwoLabel, rightLumpThreeLabel, rightLumpFourLabel, rightLumpFiveLabel,
            leftLumpInLabel, rightLumpInLabel,
            leftOneLabel, leftTwoLabel, leftThreeLabel, leftFourLabel, leftFiveLabel,
            rightOneLabel, rightTwoLabel, rightThreeLabel, rightFourLabel, rightFiveLabel,
            leftLumpTwoSizeLabel, leftLumpTwoShapeLabel, leftLumpTwoConsistencyLabel,
            leftLumpThreeSizeLabel, leftLumpThreeShapeLabel, leftLumpThreeConsistencyLabel,
            leftLumpFourSizeLabel, leftLumpFourShapeLabel, leftLumpFourConsistencyLabel,
            leftLumpFiveSizeLabel, leftLumpFiveShapeLabel, leftLumpFiveConsistencyLabel,
            rightLumpTwoSizeLabel, rightLumpTwoShapeLabel, rightLumpTwoConsistencyLabel,
            rightLumpThreeSizeLabel, rightLumpThreeShapeLabel, rightLumpThreeConsistencyLabel,
            rightLumpFourSizeLabel,
            rightLumpTwoLocationLabel, rightLumpThreeLocationLabel, rightLumpFourLocationLabel,
            rightLumpFiveLocationLabel,
            palpableLumpLeftLabel, palpableLumpRightLabel, transilluminationLabel;
    /**
     * Expand and collapse icons, one pair per lump and side. The down arrow shows the matching
     * LinearLayout and swaps itself for the up arrow, and the up arrow reverses that, so only one
     * icon of a pair is visible after a click.
     */
    public ImageView leftLumpOneDownArrow, leftLumpOneUpArrow, leftLumpTwoDownArrow, leftLumpTwoUpArrow,
            leftLumpThreeDownArrow, leftLumpThreeUpArrow, leftLumpFourDownArrow, leftLumpFourUpArrow,
            leftLumpFiveDownArrow, leftLumpFiveUpArrow, rightLumpOneDownArrow, rightLumpOneUpArrow,
            rightLumpTwoDownArrow, rightLumpTwoUpArrow, rightLumpThreeDownArrow, rightLumpThreeUpArrow,
            rightLumpFourDownArrow, rightLumpFourUpArrow, rightLumpFiveDownArrow, rightLumpFiveUpArrow;
    /**
     * Detail sections for each lump, shown and hidden only by the arrow listeners; hiding a
     * section keeps the values in its fields.
     */
    public LinearLayout leftLumpOneLayout, leftLumpTwoLayout, leftLumpThreeLayout, leftLumpFourLayout,
            leftLumpFiveLayout, rightLumpOneLayout, rightLumpTwoLayout, rightLumpThreeLayout, rightLumpFourLayout,
            rightLumpFiveLayout;
    /**
     * Row backgrounds for left lumps one to four. The completeness check near the end of
     * onCreateView paints a row light grey when its stored details are incomplete.
     */
    public RelativeLayout leftLumpOneContainer, leftLumpTwoContainer, leftLumpThreeContainer, leftLumpFourContainer;
    /**
     * Dropdowns whose shown text is the value. Every consistency and location dropdown starts
     * disabled with grey text, and its text watcher disables it again after each change. The two
     * breast side dropdowns and the size dropdown stay enabled.
     */
    public MaterialBetterSpinner leftBreastSpinner, rightBreastSpinner, leftConsistencySpinner,
            rightConsistencySpinner, breastSizeSpinner,
            leftLumpOneConsistencySpinner, rightLumpOneConsistencySpinner,
            leftLumpTwoConsistencySpinner, rightLumpTwoConsistencySpinner,
            leftLumpThreeConsistencySpinner, rightLumpThreeConsistencySpinner,
            leftLumpFourConsistencySpinner, rightLumpFourConsistencySpinner,
            leftLumpFiveConsistencySpinner, rightLumpFiveConsistencySpinner,
            leftLumpOneLocationSpinner, rightLumpOneLocationSpinner,
            leftLumpTwoLocationSpinner, rightLumpTwoLocationSpinner,
            leftLumpThreeLocationSpinner, rightLumpThreeLocationSpinner;
    /**
     * Drawing tools: clear with confirmation, undo without it, camera template, colour picker and
     * stroke picker.
     */
    public ImageButton clearImageButton, undoButton, addTemplateButton, colorPickerButton, strokePickerButton;
    /**
     * mainFab opens ItemTwoActivity plainly. The ten lump buttons open it with a BreastLump extra
     * from LL1 to LL5 or RL1 to RL5, and they get a colour tint when their lump's stored details
     * are complete.
     */
    public FloatingActionButton mainFab, leftLumpOneFab, leftLumpTwoFab, leftLumpThreeFab, leftLumpFourFab,
            leftLumpFiveFab, rightLumpOneFab, rightLumpTwoFab, rightLumpThreeFab, rightLumpFourFab,
            rightLumpFiveFab;
    /**
     * Loaded from string-array resources at the start of onCreateView. consistencyOptions feeds
     * the two breast consistency dropdowns; the other two arrays feed the ten lump consistency and
     * the ten lump location dropdowns.
     */
    public String[] consistencyOptions, lumpConsistencyOptions, lumpLocationOptions;
    /**
     * Declared apart from the other mobility radios but handled the same way: a click stores
     * movable or fixed in leftLumpOneMoveable.
     */
    public RadioButton lumpOneLeftMovableRadio;
    public RadioButton lumpOneLeftFixedRadio;
    /**
     * Axillary node yes/no pairs. Choosing yes shows the matching detail field; choosing no hides
     * it and empties both the field and the stored detail.
     */
    public RadioButton leftNodeYesRadio, leftNodeNoRadio, rightNodeYesRadio, rightNodeNoRadio;
    /**
     * More labels styled in the chain; like the group above, none is read later.
     */
    public TextView leftHeadLabel, rightHeadLabel, leftAxillaryNodeLabel, rightAxillaryNodeLabel,
            leftLumpOneSizeLabel, leftLumpOneShapeLabel, leftLumpOneConsistencyLabel,
            leftLumpOneLocationLabel, leftLumpTwoLocationLabel, leftLumpThreeLocationLabel,
            leftLumpFourLocationLabel, leftLumpFiveLocationLabel, rightLumpOneLocationLabel,
            rightLumpOneSizeLabel, rightLumpOneShapeLabel, rightLumpOneConsistencyLabel,
            rightLumpFourShapeLabel, rightLumpFourConsistencyLabel,
            rightLumpFiveSizeLabel, rightLumpFiveShapeLabel, rightLumpFiveConsistencyLabel;
    /**
     * Row backgrounds for left lump five and the five right lumps, coloured by the same
     * completeness check as the containers declared above.
     */
    public RelativeLayout leftLumpFiveContainer, rightLumpOneContainer, rightLumpTwoContainer,
            rightLumpThreeContainer, rightLumpFourContainer, rightLumpFiveContainer;
    /**
     * Further size and shape inputs, handled like the first EditText group: copied out in onPause
     * and filled in onResume, with no watchers of their own.
     */
    public EditText leftLumpThreeSizeOneEditText, leftLumpThreeSizeTwoEditText, leftLumpThreeShapeEditText,
            leftLumpFourSizeOneEditText,
            rightLumpTwoSizeOneEditText, rightLumpTwoSizeTwoEditText, rightLumpTwoShapeEditText,
            rightLumpThreeSizeOneEditText, rightLumpThreeSizeTwoEditText, rightLumpThreeShapeEditText;
    /**
     * Location dropdowns for lumps four and five, disabled at start like the other location
     * dropdowns.
     */
    public MaterialBetterSpinner leftLumpFourLocationSpinner, rightLumpFourLocationSpinner,
            leftLumpFiveLocationSpinner, rightLumpFiveLocationSpinner;


    /**
     * Opens the colour picker over the fragment's activity. The palette comes from the
     * R.array.palette integer array and the current colour from AppUtils.ralrevanColor; the two
     * trailing numbers go straight to ColorPickerDialog. Its listener is a PaletteSetter bound to
     * this fragment. It is shown through the activity's framework fragment manager, not the
     * support one the stroke dialog uses. The fragment must be attached, because getActivity() is
     * used unchecked.
     */
    public static void openColorPicker(final PaletteFragment fragmentObj) {
        ColorPickerDialog colorPickerDialog = ColorPickerDialog.newInstance(R.string.color_picker_default_title, fragmentObj.getResources().getIntArray(R.array.palette), AppUtils.ralrevanColor, 5, 2);
        colorPickerDialog.listener = new PaletteSetter(fragmentObj);
        colorPickerDialog.show(fragmentObj.getActivity().getFragmentManager(), fragmentObj.getString(R.string.color_picker_dialog));
    }

    /**
     * Opens the stroke width dialog with the current width from AppUtils.ralrevanStrokeWidth and
     * 15 as its second argument. Its listener is a ModeSetter bound to this fragment. It is shown
     * through the support fragment manager, so, like the colour picker, it needs the fragment to
     * be attached when called.
     */
    public static void openStrokeDialog(final PaletteFragment fragmentObj) {
        StrokeDialog strokeDialog = StrokeDialog.newInstance(AppUtils.ralrevanStrokeWidth, 15);
        strokeDialog.listener = new ModeSetter(fragmentObj);
        strokeDialog.show(fragmentObj.getActivity().getSupportFragmentManager(), fragmentObj.getString(R.string.stroke_dialog_selecter));
    }


    // Copies the form values into the shared record when the fragment is left.
    @Override
    public void onPause() {
        // The superclass call comes first; Fragment requires every lifecycle override to reach it.
        super.onPause();
        // One try covers every copy, the image save and the database update. If any line throws,
        // for example because a view reference is null, the rest are skipped. Fields already
        // copied keep their new values, later ones keep what StateHolder.record held before, and
        // neither the image nor the database is touched.
        try {


            // Dropdown values are their shown text, so an untouched dropdown copies an empty
            // string or whatever onResume placed there.
            StateHolder.record.ralrevanBreast = leftBreastSpinner.getText().toString();
            StateHolder.record.rightBreastRalrevan = rightBreastSpinner.getText().toString();
            StateHolder.record.ralrevanConsistency = leftConsistencySpinner.getText().toString();
            StateHolder.record.ralrevanConsistencyRight = rightConsistencySpinner.getText().toString();
            StateHolder.record.ralrevanBreastSize = breastSizeSpinner.getText().toString();

            // These copies go to StateHolder.record, not to AppSession.record, which the text
            // watchers and click listeners in onCreateView write while the user edits.
            StateHolder.record.ralrevanAddDetail = addDetailEditText.getText().toString();

            // Node details are copied even when their fields are hidden; the No handlers have
            // already emptied them in that case.
            StateHolder.record.axillaryNodeLeft = leftNodeDetailEditText.getText().toString();
            StateHolder.record.axillaryNodeRight = rightNodeDetailEditText.getText().toString();
            // Each lump is copied as size one, size two, shape, consistency and location. Left
            // lumps one to five come first, then the right ones.
            StateHolder.record.leftLumpOneSizeOne = leftLumpOneSizeOneEditText.getText().toString();
            StateHolder.record.leftLumpOneSizeTwo = leftLumpOneSizeTwoEditText.getText().toString();
            StateHolder.record.leftLumpOneShape = leftLumpOneShapeEditText.getText().toString();
            StateHolder.record.leftLumpOneConsistency = leftLumpOneConsistencySpinner.getText().toString();
            StateHolder.record.leftLumpOneLocation = leftLumpOneLocationSpinner.getText().toString();

            StateHolder.record.leftLumpTwoSizeOne = leftLumpTwoSizeOneEditText.getText().toString();
            StateHolder.record.leftLumpTwoSizeTwo = leftLumpTwoSizeTwoEditText.getText().toString();
            StateHolder.record.leftLumpTwoShape = leftLumpTwoShapeEditText.getText().toString();
            StateHolder.record.leftLumpTwoConsistency = leftLumpTwoConsistencySpinner.getText().toString();
            StateHolder.record.leftLumpTwoLocation = leftLumpTwoLocationSpinner.getText().toString();

            StateHolder.record.leftLumpThreeSizeOne = leftLumpThreeSizeOneEditText.getText().toString();
            StateHolder.record.leftLumpThreeSizeTwo = leftLumpThreeSizeTwoEditText.getText().toString();
            StateHolder.record.leftLumpThreeShape = leftLumpThreeShapeEditText.getText().toString();
            StateHolder.record.leftLumpThreeConsistency = leftLumpThreeConsistencySpinner.getText().toString();
            StateHolder.record.leftLumpThreeLocation = leftLumpThreeLocationSpinner.getText().toString();

            StateHolder.record.leftLumpFourSizeOne = leftLumpFourSizeOneEditText.getText().toString();
            StateHolder.record.leftLumpFourSizeTwo = leftLumpFourSizeTwoEditText.getText().toString();
            StateHolder.record.leftLumpFourShape = leftLumpFourShapeEditText.getText().toString();
            StateHolder.record.leftLumpFourConsistency = leftLumpFourConsistencySpinner.getText().toString();
            StateHolder.record.leftLumpFourLocation = leftLumpFourLocationSpinner.getText().toString();

            StateHolder.record.leftLumpFiveSizeOne = leftLumpFiveSizeOneEditText.getText().toString();
            StateHolder.record.leftLumpFiveSizeTwo = leftLumpFiveSizeTwoEditText.getText().toString();
            StateHolder.record.leftLumpFiveShape = leftLumpFiveShapeEditText.getText().toString();
            StateHolder.record.leftLumpFiveConsistency = leftLumpFiveConsistencySpinner.getText().toString();
            StateHolder.record.leftLumpFiveLocation = leftLumpFiveLocationSpinner.getText().toString();

            // The right side starts here in the same per-lump order as the left.
            StateHolder.record.rightLumpOneSizeOne = rightLumpOneSizeOneEditText.getText().toString();

            StateHolder.record.rightLumpOneSizeTwo = rightLumpOneSizeTwoEditText.getText().toString();

            StateHolder.record.rightLumpOneShape = rightLumpOneShapeEditText.getText().toString();

            StateHolder.record.rightLumpOneConsistency = rightLumpOneConsistencySpinner.getText().toString();

            StateHolder.record.rightLumpOneLocation = rightLumpOneLocationSpinner.getText().toString();
            StateHolder.record.rightLumpTwoSizeOne = rightLumpTwoSizeOneEditText.getText().toString();
            StateHolder.record.rightLumpTwoSizeTwo = rightLumpTwoSizeTwoEditText.getText().toString();
            StateHolder.record.rightLumpTwoShape = rightLumpTwoShapeEditText.getText().toString();
            StateHolder.record.rightLumpTwoConsistency = rightLumpTwoConsistencySpinner.getText().toString();

            StateHolder.record.rightLumpTwoLocation = rightLumpTwoLocationSpinner.getText().toString();
            StateHolder.record.rightLumpThreeSizeOne = rightLumpThreeSizeOneEditText.getText().toString();
            StateHolder.record.rightLumpThreeSizeTwo = rightLumpThreeSizeTwoEditText.getText().toString();
            StateHolder.record.rightLumpThreeShape = rightLumpThreeShapeEditText.getText().toString();
            StateHolder.record.rightLumpThreeConsistency = rightLumpThreeConsistencySpinner.getText().toString();
            StateHolder.record.rightLumpThreeLocation = rightLumpThreeLocationSpinner.getText().toString();
            StateHolder.record.rightLumpFourSizeOne = rightLumpFourSizeOneEditText.getText().toString();
            StateHolder.record.rightLumpFourSizeTwo = rightLumpFourSizeTwoEditText.getText().toString();
            StateHolder.record.rightLumpFourShape = rightLumpFourShapeEditText.getText().toString();
            StateHolder.record.rightLumpFourConsistency = rightLumpFourConsistencySpinner.getText().toString();
            StateHolder.record.rightLumpFourLocation = rightLumpFourLocationSpinner.getText().toString();

            StateHolder.record.rightLumpFiveSizeOne = rightLumpFiveSizeOneEditText.getText().toString();
            StateHolder.record.rightLumpFiveSizeTwo = rightLumpFiveSizeTwoEditText.getText().toString();
            StateHolder.record.rightLumpFiveShape = rightLumpFiveShapeEditText.getText().toString();
            StateHolder.record.rightLumpFiveConsistency = rightLumpFiveConsistencySpinner.getText().toString();
            StateHolder.record.rightLumpFiveLocation = rightLumpFiveLocationSpinner.getText().toString();

            // Mf detail fields last. Each assignment is independent, so their order among
            // themselves does not matter.
            StateHolder.record.leftLumpOneMf = leftLumpOneMfEditText.getText().toString();
            StateHolder.record.leftLumpThreeMf = leftLumpThreeMfEditText.getText().toString();
            StateHolder.record.leftLumpFourMf = leftLumpFourMfEditText.getText().toString();
            StateHolder.record.leftLumpFiveMf = leftLumpFiveMfEditText.getText().toString();
            StateHolder.record.rightLumpOneMf = rightLumpOneMfEditText.getText().toString();
            StateHolder.record.leftLumpTwoMf = leftLumpTwoMfEditText.getText().toString();

            StateHolder.record.rightLumpTwoMf = rightLumpTwoMfEditText.getText().toString();
            StateHolder.record.rightLumpThreeMf = rightLumpThreeMfEditText.getText().toString();
            StateHolder.record.rightLumpFourMf = rightLumpFourMfEditText.getText().toString();
            StateHolder.record.rightLumpFiveMf = rightLumpFiveMfEditText.getText().toString();


            // Only a drawing marked unsaved is written. savePaletteImage clears the flag after a
            // successful write, so after a failed write the flag stays set and the next pause
            // tries again.
            if (AppUtils.ralrevanDrawingUnsaved) {
                savePaletteImage();
            }

            // The flag is cleared before the update runs, so an update that throws is not retried
            // on the next pause. The update runs after the image save, so it sees any new
            // ralrevanImagePath.
            if (AppUtils.caseUpdatePending) {
                AppUtils.caseUpdatePending = false;
                BreastCancerDbHelper dbHelper = new BreastCancerDbHelper(getActivity());
                dbHelper.updatePreviousCase(StateHolder.record);
            }

        } catch (Exception ex) {
            // Only the message is printed; the stack trace is dropped and the pause still
            // completes normally.
            System.out.println("Dkp:" + ex.getMessage());
        }
    }


    // Writes the drawn ralrevan image to the images folder and keeps its path in the record.
    public final void savePaletteImage() {
        // Turning the drawing cache on before reading it makes getDrawingCache build a bitmap of
        // what the view currently shows, strokes included. onResume also turns it on, so it is
        // usually already on when this runs.
        this.ralrevanImageView.setDrawingCacheEnabled(true);
        Bitmap bitmap = this.ralrevanImageView.getDrawingCache();
        // Starts empty, so a record without an earlier path takes the branch that builds a name
        // from the record ids.
        String oldImagePath = "";

        try {
            // If ralrevanImagePath is null, toString throws and the catch leaves oldImagePath
            // empty.
            oldImagePath = StateHolder.record.ralrevanImagePath.toString();
        } catch (Exception exception) {
            // no earlier image path, keep the empty name
        }
        String filename = "";
        // When there is an earlier path and that file still exists, its name is reused and the
        // drawing is saved under that name inside the images folder. When the earlier file is
        // gone, a fresh name is built from the ids. A camera photo's path stored by
        // onActivityResult therefore gives its file name to the next saved drawing.
        if (!oldImagePath.equalsIgnoreCase("")) {
            File oldFile = new File(oldImagePath);
            if (oldFile.exists()) {
                filename = oldFile.getName();
            } else {
                filename = "l" + StateHolder.record.loginId + "pid" + StateHolder.record.patientDbId + "vid" +
                        StateHolder.record.visitNumber + "ren" + StateHolder.record.randomPatientId + "_pal.jpg";
            }
        } else {
            // The file name is built from the record ids. For example, loginId 4, patientDbId 12,
            // visitNumber 3 and randomPatientId A give l4pid12vid3renA_pal.jpg.
            filename = "l" + StateHolder.record.loginId + "pid" + StateHolder.record.patientDbId + "vid" +
                    StateHolder.record.visitNumber + "ren" + StateHolder.record.randomPatientId + "_pal.jpg";
        }
        // AppUtils.getFolderPath resolves folder index 3. mkdirs creates the folder and any
        // missing parents on first use; its result is not checked, so a failure shows only when
        // the stream is opened below.
        File imagesDir = new File(AppUtils.getFolderPath(3));
        if (!imagesDir.exists()) {
            imagesDir.mkdirs();
        }
        File imageFile = new File(imagesDir, filename);

        // Declared outside the try so the catch can close it quietly after a failed write.
        FileOutputStream output = null;
        try {
            output = new FileOutputStream(imageFile);
            // PNG is lossless, so Android ignores the quality value 100. If the bitmap is missing,
            // this line throws into the catch below and nothing is stored.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, output);
            // Flush and close run before the path is stored, so the record never points at a file
            // still being written.
            output.flush();
            output.close();
            // The path is stored once the file is written, so a failed write leaves the record's
            // earlier path.
            StateHolder.record.ralrevanImagePath = imageFile.getPath();
            AppUtils.ralrevanDrawingUnsaved = false;
        } catch (Exception exception) {
            // On failure only the message is printed and the stream closed. The unsaved flag stays
            // set, so onPause tries again next time.
            System.out.println("Jonas" + exception.getMessage());
            AppUtils.closeQuietly(output);
        }

    }

    /**
     * Starts the system camera under request code 2 when some activity can handle
     * ACTION_IMAGE_CAPTURE; with none, nothing happens and no message is shown. It reserves an
     * external media store image entry titled temp.jpg and passes that Uri as EXTRA_OUTPUT. The
     * camera then writes the full-size photo there instead of returning a thumbnail, and
     * onActivityResult looks up that entry's file path.
     */
    public static void launchCamera(final PaletteFragment fragment) {
        Intent launchIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (launchIntent.resolveActivity(fragment.getActivity().getPackageManager()) != null) {
            // Reserve a media store entry for the photo
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.TITLE, "temp.jpg");
            try {
                // If insert throws, the camera is not started.
                fragment.capturedImageUri = fragment.getActivity().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            } catch (Exception exception) {
                exception.getMessage();
                // An insert that throws only produces a short toast, and the camera is not
                // started. capturedImageUri keeps its earlier value, because the assignment never
                // completed.
                Toast.makeText(fragment.getActivity(), R.string.scr_camera_failed, Toast.LENGTH_SHORT).show();
                return;
            }
            // The camera writes its photo to this Uri, so the result intent itself is not read for
            // request code 2.
            launchIntent.putExtra(MediaStore.EXTRA_OUTPUT, fragment.capturedImageUri);
            launchIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // Request code 2 must match the case in onActivityResult that reads capturedImageUri.
            fragment.startActivityForResult(launchIntent, 2);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The camera's output Uri outlives a recreation of the screen while the camera is open.
        if (savedInstanceState != null) {
            // The key must match the one written in onSaveInstanceState; getParcelable returns
            // null when the key is absent, as on a first creation.
            capturedImageUri = savedInstanceState.getParcelable("capturedImageUri");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved under the key onCreate reads, so a photo taken while the fragment was destroyed
        // and rebuilt can still be found in onActivityResult.
        outState.putParcelable("capturedImageUri", capturedImageUri);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Handles the image results. Case 1 reads an image Uri returned in the result intent; case
        // 2 reads the media store entry reserved by launchCamera. Case 1 has no break, so control
        // runs on into case 2 after it, and the inner requestCode checks keep each body to its own
        // code. A result other than RESULT_OK changes nothing.
        switch (requestCode) {
            case 1:

                if (requestCode == 1) {
                    if (resultCode == Activity.RESULT_OK) {
                        if (data != null) {
                            // The result Uri is queried for the DATA column, which holds the file
                            // path on disk. The first row gives the path, and the cursor is closed
                            // once it has been read.
                            Uri availableImageUri = data.getData();
                            String[] imageColumn = {MediaStore.Images.Media.DATA};
                            Cursor cursor =
                                    getActivity().getContentResolver().query(availableImageUri, imageColumn, null, null, null);
                            cursor.moveToFirst();
                            int columnIndex = cursor.getColumnIndex(imageColumn[0]);
                            String imagePath = cursor.getString(columnIndex);
                            cursor.close();
                            SimpleDateFormat dateFormat = new SimpleDateFormat("MMMM d, yy  h:mm");
                            // Storing the path is all this branch does. onResume runs after the
                            // result and loads the image from it, and the next savePaletteImage
                            // reuses its file name.
                            StateHolder.record.ralrevanImagePath = imagePath;
                        }
                    }
                }

            case 2:

                if (requestCode == 2) {
                    if (resultCode == Activity.RESULT_OK) {
                        String[] imageColumn = {MediaStore.Images.Media.DATA};
                        // capturedImageUri is the entry reserved in launchCamera, restored by
                        // onCreate if the fragment was recreated while the camera ran.
                        // managedQuery hands the cursor to the activity, which closes it with its
                        // own lifecycle, so it is not closed here.
                        Cursor cursor = getActivity().managedQuery(capturedImageUri, imageColumn, null, null, null);
                        int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                        cursor.moveToFirst();
                        String imagePath = cursor.getString(columnIndex);
                        SimpleDateFormat dateFormat = new SimpleDateFormat("MMMM d, yy  h:mm");
                        Bitmap myBitmap = BitmapFactory.decodeFile(imagePath);
                        // The camera's file path becomes the drawing's image path, so onResume,
                        // which follows this result, shows the photo in the drawing view.
                        File imgFile = new File(imagePath);
                        StateHolder.record.ralrevanImagePath = imgFile.getPath();


                    }
                }
            default:
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching to the container; the fragment manager adds the returned view
        // itself.
        View view = inflater.inflate(R.layout.fragment_item_two, container, false);

        // The option arrays are read first because the adapters near the end of this method are
        // built from them.
        consistencyOptions = getActivity().getResources().getStringArray(R.array.consistency_list_item);

        lumpConsistencyOptions = getActivity().getResources().getStringArray(R.array.consistency_Lump_one_to_five_list_item);
        lumpLocationOptions = getActivity().getResources().getStringArray(R.array.lump_one_location_to_five);

        // Lump rows, left then right, looked up before the completeness check near the end of this
        // method colours them.
        leftLumpOneContainer = (RelativeLayout) view.findViewById(R.id.rel_left_lmp_one);
        leftLumpTwoContainer = (RelativeLayout) view.findViewById(R.id.rel_left_lmp_two);
        leftLumpThreeContainer = (RelativeLayout) view.findViewById(R.id.rel_left_lmp_three);
        leftLumpFourContainer = (RelativeLayout) view.findViewById(R.id.rel_left_lmp_four);
        leftLumpFiveContainer = (RelativeLayout) view.findViewById(R.id.rel_left_lmp_five);

        rightLumpOneContainer = (RelativeLayout) view.findViewById(R.id.rel_right_lmp_onee);
        rightLumpTwoContainer = (RelativeLayout) view.findViewById(R.id.rel_right_lmp_two);
        rightLumpThreeContainer = (RelativeLayout) view.findViewById(R.id.rel_right_lmp_three);
        rightLumpFourContainer = (RelativeLayout) view.findViewById(R.id.rel_right_lmp_four);
        rightLumpFiveContainer = (RelativeLayout) view.findViewById(R.id.rel_right_lmp_five);

        // Each helper call sets the font on the view passed in and returns the next view looked up by id.
        breastSizeEditText = (EditText) view.findViewById(R.id.edtb_breastsize_ralrevan);
        // The edit texts form one chain from breastSizeEditText, each call taking the view found
        // on the line above. Reordering or removing a line therefore changes which view the next
        // call passes on.
        addDetailEditText = (EditText) UrlBuilder.styleEditTextAndFind(this, "Roboto-Light.ttf", breastSizeEditText, view, R.id.edtb_ralrevan_add_detail);
        leftNodeDetailEditText = (EditText) UrlBuilder.styleEditTextAndFind(this, "Roboto-Light.ttf", addDetailEditText, view, R.id.edt_axl_nod_yes_click_left);
        rightNodeDetailEditText = (EditText) UrlBuilder.styleEditTextAndFind(this, "Roboto-Light.ttf", leftNodeDetailEditText, view, R.id.edt_axl_nod_yes_click_right);
        leftLumpOneSizeOneEditText = (EditText) UrlBuilder.styleEditTextAndFind(this, "Roboto-Light.ttf", rightNodeDetailEditText, view, R.id.edt_left_lmp_one_size);
        leftLumpOneSizeTwoEditText = (EditText) UrlBuilder.styleEditTextAndFind(this, "Roboto-Light.ttf", leftLumpOneSizeOneEditText, view, R.id.edt_left_lmp_two_size);
        leftLumpOneShapeEditText = (EditText) UrlBuilder.styleEditTextAndFind(this, "Roboto-Light.ttf", leftLumpOneSizeTwoEditText, view, R.id.edt_left_lmp_one_sape);
        leftLumpTwoSizeOneEditText = (EditText) UrlBuilder.styleEditTextAndFind(this, "Roboto-Light.ttf", leftLumpOneShapeEditText, view, R.id.edt_left_lmp_two_one_size);
        leftLumpTwoSizeTwoEditText = (EditText) UrlBuilder.styleEditTextAndFind(this, "Roboto-Light.ttf", leftLumpTwoSizeOneEditText, view, R.id.edt_left_lmp_two_two_size);
        leftLumpTwoShapeEditText = (EditText) UrlBuilder.styleEditTextAndFind(this, "Roboto-Light.ttf", leftLumpTwoSizeTwoEditText, view, R.id.edt_left_lmp_two_sape);
        leftLumpThreeSizeOneEditText = (EditText) UrlBuilder.styleEditTextAndFind(this, "Roboto-Light.ttf", leftLumpTwoShapeEditText, view, R.id.edt_left_lmp_three_one_size);
        leftLumpThreeSizeTwoEditText = (EditText) UrlBuilder.styleEditTextAndFind(this, "Roboto-Light.ttf", leftLumpThreeSizeOneEditText, view, R.id.edt_left_lmp_three_two_size);
        leftLumpThreeShapeEditText = (EditText) UrlBuilder.styleEditTextAndFind(this, "Roboto-Light.ttf", leftLumpThreeSizeTwoEditText, view, R.id.edt_left_lmp_three_sape);
        leftLumpFourSizeOneEditText = (EditText) UrlBuilder.styleEditTextAndFind(this, "Roboto-Light.ttf", leftLumpThreeShapeEditText, view, R.id.edt_left_lmp_four_one_size);
        leftLumpFourSizeTwoEditText = (EditText) UrlBuilder.styleEditTextAndFind(this, "Roboto-Light.ttf", leftLumpFourSizeOneEditText, view, R.id.edt_left_lmp_four_two_size);
        leftLumpFourShapeEditText = (EditText) UrlBuilder.styleEditTextAndFind(this, "Roboto-Light.ttf", leftLumpFourSizeTwoEditText, view, R.id.edt_left_lmp_four_sape);
        leftLumpFiveSizeOneEditText = (EditText) UrlBuilder.styleEditTextAndFind(this, "Roboto-Light.ttf", leftLumpFourShapeEditText, view, R.id.edt_left_lmp_five_one_size);
        leftLumpFiveSizeTwoEditText = (EditText) UrlBuilder.styleEditTextAndFind(this, "Roboto-Light.ttf", leftLumpFiveSizeOneEditText, view, R.id.edt_left_lmp_five_two_size);
        leftLumpFiveShapeEditText = (EditText) UrlBuilder.styleEditTextAndFind(this, "Roboto-Light.ttf", leftLumpFiveSizeTwoEditText, view, R.id.edt_left_lmp_five_sape);
        rightLumpOneSizeOneEditText = (EditText) UrlBuilder.styleEditTextAndFind(this, "Roboto-Light.ttf", leftLumpFiveShapeEditText, view, R.id.edt_right_lmp_one_size);
        rightLumpOneSizeTwoEditText = (EditText) UrlBuilder.styleEditTextAndFind(this, "Roboto-Light.ttf", rightLumpOneSizeOneEditText, view, R.id.edt_right_lmp_two_size);
        rightLumpOneShapeEditText = (EditText) UrlBuilder.styleEditTextAndFind(this, "Roboto-Light.ttf", rightLumpOneSizeTwoEditText, view, R.id.edt_right_lmp_one_sape);
        rightLumpOneSizeOneEditText = (EditText) UrlBuilder.styleEditTextAndFind(this, "Roboto-Light.ttf", rightLumpOneShapeEditText, view, R.id.edt_right_lmp_one_size);
        rightLumpOneSizeTwoEditText = (EditText) UrlBuilder.styleEditTextAndFind(this, "Roboto-Light.ttf", rightLumpOneSizeOneEditText, view, R.id.edt_right_lmp_two_size);
        rightLumpOneShapeEditText = (EditText) UrlBuilder.styleEditTextAndFind(this, "Roboto-Light.ttf", rightLumpOneSizeTwoEditText, view, R.id.edt_right_lmp_one_sape);
        rightLumpTwoSizeOneEditText = (EditText) UrlBuilder.styleEditTextAndFind(this, "Roboto-Light.ttf", rightLumpOneShapeEditText, view, R.id.edt_right_lmp_two_one_size);
        rightLumpTwoSizeTwoEditText = (EditText) UrlBuilder.styleEditTextAndFind(this, "Roboto-Light.ttf", rightLumpTwoSizeOneEditText, view, R.id.edt_right_lmp_two_two_size);
        rightLumpTwoShapeEditText = (EditText) UrlBuilder.styleEditTextAndFind(this, "Roboto-Light.ttf", rightLumpTwoSizeTwoEditText, view, R.id.edt_right_lmp_two_sape);
        rightLumpThreeSizeOneEditText = (EditText) UrlBuilder.styleEditTextAndFind(this, "Roboto-Light.ttf", rightLumpTwoShapeEditText, view, R.id.edt_right_lmp_three_one_size);
        rightLumpThreeSizeTwoEditText = (EditText) UrlBuilder.styleEditTextAndFind(this, "Roboto-Light.ttf", rightLumpThreeSizeOneEditText, view, R.id.edt_right_lmp_three_two_size);
        rightLumpThreeShapeEditText = (EditText) UrlBuilder.styleEditTextAndFind(this, "Roboto-Light.ttf", rightLumpThreeSizeTwoEditText, view, R.id.edt_right_lmp_three_sape);
        rightLumpFourSizeOneEditText = (EditText) UrlBuilder.styleEditTextAndFind(this, "Roboto-Light.ttf", rightLumpThreeShapeEditText, view, R.id.edt_right_lmp_four_one_size);
        rightLumpFourSizeTwoEditText = (EditText) UrlBuilder.styleEditTextAndFind(this, "Roboto-Light.ttf", rightLumpFourSizeOneEditText, view, R.id.edt_right_lmp_four_two_size);
        rightLumpFourShapeEditText = (EditText) UrlBuilder.styleEditTextAndFind(this, "Roboto-Light.ttf", rightLumpFourSizeTwoEditText, view, R.id.edt_right_lmp_four_sape);
        rightLumpFiveSizeOneEditText = (EditText) UrlBuilder.styleEditTextAndFind(this, "Roboto-Light.ttf", rightLumpFourShapeEditText, view, R.id.edt_right_lmp_five_one_size);
        rightLumpFiveSizeTwoEditText = (EditText) UrlBuilder.styleEditTextAndFind(this, "Roboto-Light.ttf", rightLumpFiveSizeOneEditText, view, R.id.edt_right_lmp_five_two_size);
        rightLumpFiveShapeEditText = (EditText) UrlBuilder.styleEditTextAndFind(this, "Roboto-Light.ttf", rightLumpFiveSizeTwoEditText, view, R.id.edt_right_lmp_five_sape);
        leftBreastSpinner = (MaterialBetterSpinner) UrlBuilder.styleEditTextAndFind(this, "Roboto-Light.ttf", rightLumpFiveShapeEditText, view, R.id.spnr_breast_ralrevan);
        rightBreastSpinner = (MaterialBetterSpinner) UrlBuilder.styleSpinnerAndFind(this, "Roboto-Light.ttf", leftBreastSpinner, view, R.id.spnr_breast_ralrevan_right);
        leftConsistencySpinner = (MaterialBetterSpinner) UrlBuilder.styleSpinnerAndFind(this, "Roboto-Light.ttf", rightBreastSpinner, view, R.id.spnr_consistency_ralrevan);
        rightConsistencySpinner = (MaterialBetterSpinner) UrlBuilder.styleSpinnerAndFind(this, "Roboto-Light.ttf", leftConsistencySpinner, view, R.id.spnr_consistency_ralrevan_right);
        breastSizeSpinner = (MaterialBetterSpinner) UrlBuilder.styleSpinnerAndFind(this, "Roboto-Light.ttf", rightConsistencySpinner, view, R.id.spnr_ralrevan_breast_size);
        leftLumpOneConsistencySpinner = (MaterialBetterSpinner) UrlBuilder.styleSpinnerAndFind(this, "Roboto-Light.ttf", breastSizeSpinner, view, R.id.spnr_consistency_lump_one_left);
        leftLumpOneLocationSpinner = (MaterialBetterSpinner) UrlBuilder.styleSpinnerAndFind(this, "Roboto-Light.ttf", leftLumpOneConsistencySpinner, view, R.id.spnr_lump_location_one_left);
        rightLumpOneLocationSpinner = (MaterialBetterSpinner) UrlBuilder.styleSpinnerAndFind(this, "Roboto-Light.ttf", leftLumpOneLocationSpinner, view, R.id.spnr_lump_location_one_right);
        leftLumpTwoLocationSpinner = (MaterialBetterSpinner) UrlBuilder.styleSpinnerAndFind(this, "Roboto-Light.ttf", rightLumpOneLocationSpinner, view, R.id.spnr_lump_location_two_left);
        rightLumpTwoLocationSpinner = (MaterialBetterSpinner) UrlBuilder.styleSpinnerAndFind(this, "Roboto-Light.ttf", leftLumpTwoLocationSpinner, view, R.id.spnr_lump_location_two_right);
        leftLumpThreeLocationSpinner = (MaterialBetterSpinner) UrlBuilder.styleSpinnerAndFind(this, "Roboto-Light.ttf", rightLumpTwoLocationSpinner, view, R.id.spnr_lump_location_three_left);
        rightLumpThreeLocationSpinner = (MaterialBetterSpinner) UrlBuilder.styleSpinnerAndFind(this, "Roboto-Light.ttf", leftLumpThreeLocationSpinner, view, R.id.spnr_lump_location_three_right);
        leftLumpFourLocationSpinner = (MaterialBetterSpinner) UrlBuilder.styleSpinnerAndFind(this, "Roboto-Light.ttf", rightLumpThreeLocationSpinner, view, R.id.spnr_lump_location_four_left);
        rightLumpFourLocationSpinner = (MaterialBetterSpinner) UrlBuilder.styleSpinnerAndFind(this, "Roboto-Light.ttf", leftLumpFourLocationSpinner, view, R.id.spnr_lump_location_four_right);
        leftLumpFiveLocationSpinner = (MaterialBetterSpinner) UrlBuilder.styleSpinnerAndFind(this, "Roboto-Light.ttf", rightLumpFourLocationSpinner, view, R.id.spnr_lump_location_five_left);
        rightLumpFiveLocationSpinner = (MaterialBetterSpinner) UrlBuilder.styleSpinnerAndFind(this, "Roboto-Light.ttf", leftLumpFiveLocationSpinner, view, R.id.spnr_lump_location_five_right);
        rightLumpOneConsistencySpinner = (MaterialBetterSpinner) UrlBuilder.styleSpinnerAndFind(this, "Roboto-Light.ttf", rightLumpFiveLocationSpinner, view, R.id.spnr_consistency_lump_one_right);
        leftLumpTwoConsistencySpinner = (MaterialBetterSpinner) UrlBuilder.styleSpinnerAndFind(this, "Roboto-Light.ttf", rightLumpOneConsistencySpinner, view, R.id.spnr_consistency_lump_two_left);
        rightLumpTwoConsistencySpinner = (MaterialBetterSpinner) UrlBuilder.styleSpinnerAndFind(this, "Roboto-Light.ttf", leftLumpTwoConsistencySpinner, view, R.id.spnr_consistency_lump_two_right);
        leftLumpThreeConsistencySpinner = (MaterialBetterSpinner) UrlBuilder.styleSpinnerAndFind(this, "Roboto-Light.ttf", rightLumpTwoConsistencySpinner, view, R.id.spnr_consistency_lump_three_left);
        rightLumpThreeConsistencySpinner = (MaterialBetterSpinner) UrlBuilder.styleSpinnerAndFind(this, "Roboto-Light.ttf", leftLumpThreeConsistencySpinner, view, R.id.spnr_consistency_lump_three_right);
        leftLumpFourConsistencySpinner = (MaterialBetterSpinner) UrlBuilder.styleSpinnerAndFind(this, "Roboto-Light.ttf", rightLumpThreeConsistencySpinner, view, R.id.spnr_consistency_lump_four_left);
        rightLumpFourConsistencySpinner = (MaterialBetterSpinner) UrlBuilder.styleSpinnerAndFind(this, "Roboto-Light.ttf", leftLumpFourConsistencySpinner, view, R.id.spnr_consistency_lump_four_right);
        leftLumpFiveConsistencySpinner = (MaterialBetterSpinner) UrlBuilder.styleSpinnerAndFind(this, "Roboto-Light.ttf", rightLumpFourConsistencySpinner, view, R.id.spnr_consistency_lump_five_left);
        rightLumpFiveConsistencySpinner = (MaterialBetterSpinner) UrlBuilder.styleSpinnerAndFind(this, "Roboto-Light.ttf", leftLumpFiveConsistencySpinner, view, R.id.spnr_consistency_lump_five_right);
        leftNodeYesRadio = (RadioButton) UrlBuilder.styleSpinnerAndFind(this, "Roboto-Light.ttf", rightLumpFiveConsistencySpinner, view, R.id.rdb_Aln_yes_ralrevan);
        leftNodeNoRadio = (RadioButton) UrlBuilder.styleRadioButtonAndFind(this, "Roboto-Light.ttf", leftNodeYesRadio, view, R.id.rdb_Aln_no_ralrevan);
        rightNodeYesRadio = (RadioButton) UrlBuilder.styleRadioButtonAndFind(this, "Roboto-Light.ttf", leftNodeNoRadio, view, R.id.rdb_Aln_yes_ralrevan_right);
        rightNodeNoRadio = (RadioButton) UrlBuilder.styleRadioButtonAndFind(this, "Roboto-Light.ttf", rightNodeYesRadio, view, R.id.rdb_Aln_no_ralrevan_right);
        // The helper is handed each view only as the previous one in the chain, and
        // rightNodeNoRadio is never passed on, so its font is set directly here. It also starts
        // unchecked until onResume decides the pair.
        rightNodeNoRadio.setTypeface(Typeface.createFromAsset(getActivity().getAssets(), "Roboto-Light.ttf"));
        rightNodeNoRadio.setChecked(false);

        // A new chain starts with a plain lookup; palpableLumpLeftYesRadio is handed to the helper
        // by the next call.
        palpableLumpLeftYesRadio = (RadioButton) view.findViewById(R.id.rdb_palpable_lump_left_yes);
        palpableLumpLeftNoRadio = (RadioButton) UrlBuilder.styleRadioButtonAndFind(this, "Roboto-Light.ttf", palpableLumpLeftYesRadio, view, R.id.rdb_palpable_lump_left_no);
        palpableLumpRightYesRadio = (RadioButton) UrlBuilder.styleRadioButtonAndFind(this, "Roboto-Light.ttf", palpableLumpLeftNoRadio, view, R.id.rdb_palpable_lump_right_yes);
        palpableLumpRightNoRadio = (RadioButton) UrlBuilder.styleRadioButtonAndFind(this, "Roboto-Light.ttf", palpableLumpRightYesRadio, view, R.id.rdb_palpable_lump_right_no);
        transilluminationDoneRadio = (RadioButton) UrlBuilder.styleRadioButtonAndFind(this, "Roboto-Light.ttf", palpableLumpRightNoRadio, view, R.id.rdb_transillumination_done);
        transilluminationNotDoneRadio = (RadioButton) UrlBuilder.styleRadioButtonAndFind(this, "Roboto-Light.ttf", transilluminationDoneRadio, view, R.id.rdb_transillumination_not_done);
        lumpOneLeftMovableRadio = (RadioButton) UrlBuilder.styleRadioButtonAndFind(this, "Roboto-Light.ttf", transilluminationNotDoneRadio, view, R.id.rdb_lmp1_moveable_ralrevan_left);
        lumpOneLeftFixedRadio = (RadioButton) UrlBuilder.styleRadioButtonAndFind(this, "Roboto-Light.ttf", lumpOneLeftMovableRadio, view, R.id.rdb_lmp1_fixed_ralrevan_left);
        lumpOneRightMovableRadio = (RadioButton) UrlBuilder.styleRadioButtonAndFind(this, "Roboto-Light.ttf", lumpOneLeftFixedRadio, view, R.id.rdb_lmp1_moveable_ralrevan_right);
        lumpOneRightFixedRadio = (RadioButton) UrlBuilder.styleRadioButtonAndFind(this, "Roboto-Light.ttf", lumpOneRightMovableRadio, view, R.id.rdb_lmp1_fixed_ralrevan_right);
        lumpTwoRightMovableRadio = (RadioButton) UrlBuilder.styleRadioButtonAndFind(this, "Roboto-Light.ttf", lumpOneRightFixedRadio, view, R.id.rdb_lmp2_moveable_ralrevan_right);
        lumpTwoRightFixedRadio = (RadioButton) UrlBuilder.styleRadioButtonAndFind(this, "Roboto-Light.ttf", lumpTwoRightMovableRadio, view, R.id.rdb_lmp2_fixed_ralrevan_right);
        lumpTwoLeftMovableRadio = (RadioButton) UrlBuilder.styleRadioButtonAndFind(this, "Roboto-Light.ttf", lumpTwoRightFixedRadio, view, R.id.rdb_lmp2_moveable_ralrevan_left);
        lumpTwoLeftFixedRadio = (RadioButton) UrlBuilder.styleRadioButtonAndFind(this, "Roboto-Light.ttf", lumpTwoLeftMovableRadio, view, R.id.rdb_lmp2_fixed_ralrevan_left);
        lumpThreeLeftMovableRadio = (RadioButton) UrlBuilder.styleRadioButtonAndFind(this, "Roboto-Light.ttf", lumpTwoLeftFixedRadio, view, R.id.rdb_lmp3_moveable_ralrevan_left);
        lumpThreeLeftFixedRadio = (RadioButton) UrlBuilder.styleRadioButtonAndFind(this, "Roboto-Light.ttf", lumpThreeLeftMovableRadio, view, R.id.rdb_lmp3_fixed_ralrevan_left);
        lumpThreeRightMovableRadio = (RadioButton) UrlBuilder.styleRadioButtonAndFind(this, "Roboto-Light.ttf", lumpThreeLeftFixedRadio, view, R.id.rdb_lmp3_moveable_ralrevan_right);
        lumpThreeRightFixedRadio = (RadioButton) UrlBuilder.styleRadioButtonAndFind(this, "Roboto-Light.ttf", lumpThreeRightMovableRadio, view, R.id.rdb_lmp3_fixed_ralrevan_right);
        lumpFourLeftMovableRadio = (RadioButton) UrlBuilder.styleRadioButtonAndFind(this, "Roboto-Light.ttf", lumpThreeRightFixedRadio, view, R.id.rdb_lmp4_moveable_ralrevan_left);
        lumpFourLeftFixedRadio = (RadioButton) UrlBuilder.styleRadioButtonAndFind(this, "Roboto-Light.ttf", lumpFourLeftMovableRadio, view, R.id.rdb_lmp4_fixed_ralrevan_left);
        lumpFourRightMovableRadio = (RadioButton) UrlBuilder.styleRadioButtonAndFind(this, "Roboto-Light.ttf", lumpFourLeftFixedRadio, view, R.id.rdb_lmp4_moveable_ralrevan_right);
        lumpFourRightFixedRadio = (RadioButton) UrlBuilder.styleRadioButtonAndFind(this, "Roboto-Light.ttf", lumpFourRightMovableRadio, view, R.id.rdb_lmp4_fixed_ralrevan_right);
        lumpFiveLeftMovableRadio = (RadioButton) UrlBuilder.styleRadioButtonAndFind(this, "Roboto-Light.ttf", lumpFourRightFixedRadio, view, R.id.rdb_lmp5_moveable_ralrevan_left);
        lumpFiveLeftFixedRadio = (RadioButton) UrlBuilder.styleRadioButtonAndFind(this, "Roboto-Light.ttf", lumpFiveLeftMovableRadio, view, R.id.rdb_lmp5_fixed_ralrevan_left);
        lumpFiveRightMovableRadio = (RadioButton) UrlBuilder.styleRadioButtonAndFind(this, "Roboto-Light.ttf", lumpFiveLeftFixedRadio, view, R.id.rdb_lmp5_moveable_ralrevan_right);
        lumpFiveRightFixedRadio = (RadioButton) UrlBuilder.styleRadioButtonAndFind(this, "Roboto-Light.ttf", lumpFiveRightMovableRadio, view, R.id.rdb_lmp5_fixed_ralrevan_right);
        // Last radio of this chain, so, as with rightNodeNoRadio, its font is applied directly.
        lumpFiveRightFixedRadio.setTypeface(Typeface.createFromAsset(getActivity().getAssets(), "Roboto-Light.ttf"));

        new Dialog(getActivity(), R.style.MaterialDialogSheet);

        // Label chain. The first label is handed to the helper by the next call, and the last
        // label by the Mf lookup further down.
        leftHeadLabel = (TextView) view.findViewById(R.id.lt_head_left);
        rightHeadLabel = (TextView) UrlBuilder.styleTextViewAndFind(this, "Roboto-Light.ttf", leftHeadLabel, view, R.id.lt_head_right);
        leftAxillaryNodeLabel = (TextView) UrlBuilder.styleTextViewAndFind(this, "Roboto-Light.ttf", rightHeadLabel, view, R.id.atxt_lmp_left);
        rightAxillaryNodeLabel = (TextView) UrlBuilder.styleTextViewAndFind(this, "Roboto-Light.ttf", leftAxillaryNodeLabel, view, R.id.atxt_lmp_right);
        palpableLumpLeftLabel = (TextView) UrlBuilder.styleTextViewAndFind(this, "Roboto-Light.ttf", rightAxillaryNodeLabel, view, R.id.txt_palpable_lump_left);
        palpableLumpRightLabel = (TextView) UrlBuilder.styleTextViewAndFind(this, "Roboto-Light.ttf", palpableLumpLeftLabel, view, R.id.txt_palpable_lump_right);
        transilluminationLabel = (TextView) UrlBuilder.styleTextViewAndFind(this, "Roboto-Light.ttf", palpableLumpRightLabel, view, R.id.txt_transillumination);
        leftLumpOneSizeLabel = (TextView) UrlBuilder.styleTextViewAndFind(this, "Roboto-Light.ttf", transilluminationLabel, view, R.id.txt_size_left);
        leftLumpOneShapeLabel = (TextView) UrlBuilder.styleTextViewAndFind(this, "Roboto-Light.ttf", leftLumpOneSizeLabel, view, R.id.txt_sape_left);
        leftLumpOneConsistencyLabel = (TextView) UrlBuilder.styleTextViewAndFind(this, "Roboto-Light.ttf", leftLumpOneShapeLabel, view, R.id.txt_consistency_left);
        leftLumpOneLocationLabel = (TextView) UrlBuilder.styleTextViewAndFind(this, "Roboto-Light.ttf", leftLumpOneConsistencyLabel, view, R.id.txt_lmp_location1_left);
        leftLumpTwoLocationLabel = (TextView) UrlBuilder.styleTextViewAndFind(this, "Roboto-Light.ttf", leftLumpOneLocationLabel, view, R.id.txt_lmp_location2_left);
        leftLumpThreeLocationLabel = (TextView) UrlBuilder.styleTextViewAndFind(this, "Roboto-Light.ttf", leftLumpTwoLocationLabel, view, R.id.txt_lmp_location3_left);
        leftLumpFourLocationLabel = (TextView) UrlBuilder.styleTextViewAndFind(this, "Roboto-Light.ttf", leftLumpThreeLocationLabel, view, R.id.txt_lmp_location4_left);
        leftLumpFiveLocationLabel = (TextView) UrlBuilder.styleTextViewAndFind(this, "Roboto-Light.ttf", leftLumpFourLocationLabel, view, R.id.txt_lmp_location5_left);
        rightLumpOneLocationLabel = (TextView) UrlBuilder.styleTextViewAndFind(this, "Roboto-Light.ttf", leftLumpFiveLocationLabel, view, R.id.txt_lmp_location1_right);
        rightLumpTwoLocationLabel = (TextView) UrlBuilder.styleTextViewAndFind(this, "Roboto-Light.ttf", rightLumpOneLocationLabel, view, R.id.txt_lmp_location2_right);
        rightLumpThreeLocationLabel = (TextView) UrlBuilder.styleTextViewAndFind(this, "Roboto-Light.ttf", rightLumpTwoLocationLabel, view, R.id.txt_lmp_location3_right);
        rightLumpFourLocationLabel = (TextView) UrlBuilder.styleTextViewAndFind(this, "Roboto-Light.ttf", rightLumpThreeLocationLabel, view, R.id.txt_lmp_location4_right);
        rightLumpFiveLocationLabel = (TextView) UrlBuilder.styleTextViewAndFind(this, "Roboto-Light.ttf", rightLumpFourLocationLabel, view, R.id.txt_lmp_location5_right);
        rightLumpOneSizeLabel = (TextView) UrlBuilder.styleTextViewAndFind(this, "Roboto-Light.ttf", rightLumpFiveLocationLabel, view, R.id.txt_size_right);
        rightLumpOneShapeLabel = (TextView) UrlBuilder.styleTextViewAndFind(this, "Roboto-Light.ttf", rightLumpOneSizeLabel, view, R.id.txt_sape_right);
        rightLumpOneConsistencyLabel = (TextView) UrlBuilder.styleTextViewAndFind(this, "Roboto-Light.ttf", rightLumpOneShapeLabel, view, R.id.txt_consistency_right);
        leftLumpOneLabel = (TextView) UrlBuilder.styleTextViewAndFind(this, "Roboto-Light.ttf", rightLumpOneConsistencyLabel, view, R.id.txt_lmp_1_left);
        leftLumpTwoLabel = (TextView) UrlBuilder.styleTextViewAndFind(this, "Roboto-Light.ttf", leftLumpOneLabel, view, R.id.txt_lmp_2_left);
        leftLumpThreeLabel = (TextView) UrlBuilder.styleTextViewAndFind(this, "Roboto-Light.ttf", leftLumpTwoLabel, view, R.id.txt_lmp_3_left);
        leftLumpFourLabel = (TextView) UrlBuilder.styleTextViewAndFind(this, "Roboto-Light.ttf", leftLumpThreeLabel, view, R.id.txt_lmp_4_left);
        leftLumpFiveLabel = (TextView) UrlBuilder.styleTextViewAndFind(this, "Roboto-Light.ttf", leftLumpFourLabel, view, R.id.txt_lmp_5_left);
        rightLumpOneLabel = (TextView) UrlBuilder.styleTextViewAndFind(this, "Roboto-Light.ttf", leftLumpFiveLabel, view, R.id.txt_lmp_1_right);
        rightLumpTwoLabel = (TextView) UrlBuilder.styleTextViewAndFind(this, "Roboto-Light.ttf", rightLumpOneLabel, view, R.id.txt_lmp_2_right);
        rightLumpThreeLabel = (TextView) UrlBuilder.styleTextViewAndFind(this, "Roboto-Light.ttf", rightLumpTwoLabel, view, R.id.txt_lmp_3_right);
        rightLumpFourLabel = (TextView) UrlBuilder.styleTextViewAndFind(this, "Roboto-Light.ttf", rightLumpThreeLabel, view, R.id.txt_lmp_4_right);
        rightLumpFiveLabel = (TextView) UrlBuilder.styleTextViewAndFind(this, "Roboto-Light.ttf", rightLumpFourLabel, view, R.id.txt_lmp_5_right);
        leftLumpInLabel = (TextView) UrlBuilder.styleTextViewAndFind(this, "Roboto-Light.ttf", rightLumpFiveLabel, view, R.id.txt_lmp_in_left);
        rightLumpInLabel = (TextView) UrlBuilder.styleTextViewAndFind(this, "Roboto-Light.ttf", leftLumpInLabel, view, R.id.txt_lmp_in_right);
        leftOneLabel = (TextView) UrlBuilder.styleTextViewAndFind(this, "Roboto-Light.ttf", rightLumpInLabel, view, R.id.txt_1_left);
        leftTwoLabel = (TextView) UrlBuilder.styleTextViewAndFind(this, "Roboto-Light.ttf", leftOneLabel, view, R.id.txt_2_left);
        leftThreeLabel = (TextView) UrlBuilder.styleTextViewAndFind(this, "Roboto-Light.ttf", leftTwoLabel, view, R.id.txt_3_left);
        leftFourLabel = (TextView) UrlBuilder.styleTextViewAndFind(this, "Roboto-Light.ttf", leftThreeLabel, view, R.id.txt_4_left);
        leftFiveLabel = (TextView) UrlBuilder.styleTextViewAndFind(this, "Roboto-Light.ttf", leftFourLabel, view, R.id.txt_5_left);
        rightOneLabel = (TextView) UrlBuilder.styleTextViewAndFind(this, "Roboto-Light.ttf", leftFiveLabel, view, R.id.txt_1_right);
        rightTwoLabel = (TextView) UrlBuilder.styleTextViewAndFind(this, "Roboto-Light.ttf", rightOneLabel, view, R.id.txt_2_right);
        rightThreeLabel = (TextView) UrlBuilder.styleTextViewAndFind(this, "Roboto-Light.ttf", rightTwoLabel, view, R.id.txt_3_right);
        rightFourLabel = (TextView) UrlBuilder.styleTextViewAndFind(this, "Roboto-Light.ttf", rightThreeLabel, view, R.id.txt_4_right);
        rightFiveLabel = (TextView) UrlBuilder.styleTextViewAndFind(this, "Roboto-Light.ttf", rightFourLabel, view, R.id.txt_5_right);
        leftLumpTwoSizeLabel = (TextView) UrlBuilder.styleTextViewAndFind(this, "Roboto-Light.ttf", rightFiveLabel, view, R.id.txt_size_left_2);
        leftLumpTwoShapeLabel = (TextView) UrlBuilder.styleTextViewAndFind(this, "Roboto-Light.ttf", leftLumpTwoSizeLabel, view, R.id.txt_sape_left_2);
        leftLumpTwoConsistencyLabel = (TextView) UrlBuilder.styleTextViewAndFind(this, "Roboto-Light.ttf", leftLumpTwoShapeLabel, view, R.id.txt_consistency_left_2);
        leftLumpThreeSizeLabel = (TextView) UrlBuilder.styleTextViewAndFind(this, "Roboto-Light.ttf", leftLumpTwoConsistencyLabel, view, R.id.txt_size_left_3);
        leftLumpThreeShapeLabel = (TextView) UrlBuilder.styleTextViewAndFind(this, "Roboto-Light.ttf", leftLumpThreeSizeLabel, view, R.id.txt_sape_left_3);
        leftLumpThreeConsistencyLabel = (TextView) UrlBuilder.styleTextViewAndFind(this, "Roboto-Light.ttf", leftLumpThreeShapeLabel, view, R.id.txt_consistency_left_3);
        leftLumpFourSizeLabel = (TextView) UrlBuilder.styleTextViewAndFind(this, "Roboto-Light.ttf", leftLumpThreeConsistencyLabel, view, R.id.txt_size_left_4);
        leftLumpFourShapeLabel = (TextView) UrlBuilder.styleTextViewAndFind(this, "Roboto-Light.ttf", leftLumpFourSizeLabel, view, R.id.txt_sape_left_4);
        leftLumpFourConsistencyLabel = (TextView) UrlBuilder.styleTextViewAndFind(this, "Roboto-Light.ttf", leftLumpFourShapeLabel, view, R.id.txt_consistency_left_4);
        leftLumpFiveSizeLabel = (TextView) UrlBuilder.styleTextViewAndFind(this, "Roboto-Light.ttf", leftLumpFourConsistencyLabel, view, R.id.txt_size_left_5);
        leftLumpFiveShapeLabel = (TextView) UrlBuilder.styleTextViewAndFind(this, "Roboto-Light.ttf", leftLumpFiveSizeLabel, view, R.id.txt_sape_left_5);
        leftLumpFiveConsistencyLabel = (TextView) UrlBuilder.styleTextViewAndFind(this, "Roboto-Light.ttf", leftLumpFiveShapeLabel, view, R.id.txt_consistency_left_5);
        rightLumpTwoSizeLabel = (TextView) UrlBuilder.styleTextViewAndFind(this, "Roboto-Light.ttf", leftLumpFiveConsistencyLabel, view, R.id.txt_size_right_2);
        rightLumpTwoShapeLabel = (TextView) UrlBuilder.styleTextViewAndFind(this, "Roboto-Light.ttf", rightLumpTwoSizeLabel, view, R.id.txt_sape_right_2);
        rightLumpTwoConsistencyLabel = (TextView) UrlBuilder.styleTextViewAndFind(this, "Roboto-Light.ttf", rightLumpTwoShapeLabel, view, R.id.txt_consistency_right_2);
        rightLumpThreeSizeLabel = (TextView) UrlBuilder.styleTextViewAndFind(this, "Roboto-Light.ttf", rightLumpTwoConsistencyLabel, view, R.id.txt_size_right_3);
        rightLumpThreeShapeLabel = (TextView) UrlBuilder.styleTextViewAndFind(this, "Roboto-Light.ttf", rightLumpThreeSizeLabel, view, R.id.txt_sape_right_3);
        rightLumpThreeConsistencyLabel = (TextView) UrlBuilder.styleTextViewAndFind(this, "Roboto-Light.ttf", rightLumpThreeShapeLabel, view, R.id.txt_consistency_right_3);
        rightLumpFourSizeLabel = (TextView) UrlBuilder.styleTextViewAndFind(this, "Roboto-Light.ttf", rightLumpThreeConsistencyLabel, view, R.id.txt_size_right_4);
        rightLumpFourShapeLabel = (TextView) UrlBuilder.styleTextViewAndFind(this, "Roboto-Light.ttf", rightLumpFourSizeLabel, view, R.id.txt_sape_right_4);
        rightLumpFourConsistencyLabel = (TextView) UrlBuilder.styleTextViewAndFind(this, "Roboto-Light.ttf", rightLumpFourShapeLabel, view, R.id.txt_consistency_right_4);
        rightLumpFiveSizeLabel = (TextView) UrlBuilder.styleTextViewAndFind(this, "Roboto-Light.ttf", rightLumpFourConsistencyLabel, view, R.id.txt_size_right_5);
        rightLumpFiveShapeLabel = (TextView) UrlBuilder.styleTextViewAndFind(this, "Roboto-Light.ttf", rightLumpFiveSizeLabel, view, R.id.txt_sape_right_5);
        rightLumpFiveConsistencyLabel = (TextView) UrlBuilder.styleTextViewAndFind(this, "Roboto-Light.ttf", rightLumpFiveShapeLabel, view, R.id.txt_consistency_right_5);
        leftLumpOneMfEditText = (EditText) UrlBuilder.styleTextViewAndFind(this, "Roboto-Light.ttf", rightLumpFiveConsistencyLabel, view, R.id.edt_left_lmp_one_mf);
        leftLumpTwoMfEditText = (EditText) UrlBuilder.styleEditTextAndFind(this, "Roboto-Light.ttf", leftLumpOneMfEditText, view, R.id.edt_left_lmp_two_mf);
        leftLumpThreeMfEditText = (EditText) UrlBuilder.styleEditTextAndFind(this, "Roboto-Light.ttf", leftLumpTwoMfEditText, view, R.id.edt_left_lmp_three_mf);
        leftLumpFourMfEditText = (EditText) UrlBuilder.styleEditTextAndFind(this, "Roboto-Light.ttf", leftLumpThreeMfEditText, view, R.id.edt_left_lmp_four_mf);
        leftLumpFiveMfEditText = (EditText) UrlBuilder.styleEditTextAndFind(this, "Roboto-Light.ttf", leftLumpFourMfEditText, view, R.id.edt_left_lmp_five_mf);
        rightLumpOneMfEditText = (EditText) UrlBuilder.styleEditTextAndFind(this, "Roboto-Light.ttf", leftLumpFiveMfEditText, view, R.id.edt_right_lmp_one_mf);
        rightLumpTwoMfEditText = (EditText) UrlBuilder.styleEditTextAndFind(this, "Roboto-Light.ttf", rightLumpOneMfEditText, view, R.id.edt_right_lmp_two_mf);
        rightLumpThreeMfEditText = (EditText) UrlBuilder.styleEditTextAndFind(this, "Roboto-Light.ttf", rightLumpTwoMfEditText, view, R.id.edt_right_lmp_three_mf);
        rightLumpFourMfEditText = (EditText) UrlBuilder.styleEditTextAndFind(this, "Roboto-Light.ttf", rightLumpThreeMfEditText, view, R.id.edt_right_lmp_four_mf);
        rightLumpFiveMfEditText = (EditText) UrlBuilder.styleEditTextAndFind(this, "Roboto-Light.ttf", rightLumpFourMfEditText, view, R.id.edt_right_lmp_five_mf);
        // This call passes rightLumpFiveMfEditText in, closing the chain; the views after it are
        // looked up without the helper.
        clearImageButton = (ImageButton) UrlBuilder.styleEditTextAndFind(this, "Roboto-Light.ttf", rightLumpFiveMfEditText, view, R.id.imgbtn_clear_imageview_ralrevan);
        undoButton = (ImageButton) view.findViewById(R.id.undo_ralrevan_image);
        addTemplateButton = (ImageButton) view.findViewById(R.id.add_template_ralrevan);
        // Each lump has a detail LinearLayout and a down and an up arrow, wired together by the
        // arrow listeners further on.
        leftLumpOneLayout = (LinearLayout) view.findViewById(R.id.lump_one_left);
        leftLumpOneDownArrow = (ImageView) view.findViewById(R.id.imgdownarrow_lmp_one_left);
        leftLumpOneUpArrow = (ImageView) view.findViewById(R.id.imguparrow_lmp_one_left);
        leftLumpTwoLayout = (LinearLayout) view.findViewById(R.id.lump_two_left);
        leftLumpTwoDownArrow = (ImageView) view.findViewById(R.id.imgdownarrow_lmp_two_left);
        leftLumpTwoUpArrow = (ImageView) view.findViewById(R.id.imguparrow_lmp_two_left);
        leftLumpThreeLayout = (LinearLayout) view.findViewById(R.id.lump_three_left);
        leftLumpThreeDownArrow = (ImageView) view.findViewById(R.id.imgdownarrow_lmp_three_left);
        leftLumpThreeUpArrow = (ImageView) view.findViewById(R.id.imguparrow_lmp_three_left);
        leftLumpFourLayout = (LinearLayout) view.findViewById(R.id.lump_four_left);
        leftLumpFourDownArrow = (ImageView) view.findViewById(R.id.imgdownarrow_lmp_four_left);
        leftLumpFourUpArrow = (ImageView) view.findViewById(R.id.imguparrow_lmp_four_left);
        leftLumpFiveLayout = (LinearLayout) view.findViewById(R.id.lump_five_left);
        leftLumpFiveDownArrow = (ImageView) view.findViewById(R.id.imgdownarrow_lmp_five_left);
        leftLumpFiveUpArrow = (ImageView) view.findViewById(R.id.imguparrow_lmp_five_left);
        rightLumpOneLayout = (LinearLayout) view.findViewById(R.id.lump_one_right);
        rightLumpOneDownArrow = (ImageView) view.findViewById(R.id.imgdownarrow_lmp_one_right);
        rightLumpOneUpArrow = (ImageView) view.findViewById(R.id.imguparrow_lmp_one_right);
        rightLumpTwoLayout = (LinearLayout) view.findViewById(R.id.lump_two_right);
        rightLumpTwoDownArrow = (ImageView) view.findViewById(R.id.imgdownarrow_lmp_two_right);
        rightLumpTwoUpArrow = (ImageView) view.findViewById(R.id.imguparrow_lmp_two_right);
        rightLumpThreeLayout = (LinearLayout) view.findViewById(R.id.lump_three_right);
        rightLumpThreeDownArrow = (ImageView) view.findViewById(R.id.imgdownarrow_lmp_three_right);
        rightLumpThreeUpArrow = (ImageView) view.findViewById(R.id.imguparrow_lmp_three_right);
        rightLumpFourLayout = (LinearLayout) view.findViewById(R.id.lump_four_right);
        rightLumpFourDownArrow = (ImageView) view.findViewById(R.id.imgdownarrow_lmp_four_right);
        rightLumpFourUpArrow = (ImageView) view.findViewById(R.id.imguparrow_lmp_four_right);
        rightLumpFiveLayout = (LinearLayout) view.findViewById(R.id.lump_five_right);
        rightLumpFiveDownArrow = (ImageView) view.findViewById(R.id.imgdownarrow_lmp_five_right);
        rightLumpFiveUpArrow = (ImageView) view.findViewById(R.id.imguparrow_lmp_five_right);

        // Every consistency and location dropdown starts disabled with grey text. Their text
        // watchers, registered further down, disable them again after each change and post a focus
        // request, so setting a value never leaves one enabled.
        rightConsistencySpinner.setEnabled(false);
        rightConsistencySpinner.setTextColor(Color.GRAY);

        leftConsistencySpinner.setEnabled(false);
        leftConsistencySpinner.setTextColor(Color.GRAY);

        leftLumpOneConsistencySpinner.setEnabled(false);
        leftLumpOneConsistencySpinner.setTextColor(Color.GRAY);

        leftLumpOneLocationSpinner.setEnabled(false);
        leftLumpOneLocationSpinner.setTextColor(Color.GRAY);

        rightLumpOneLocationSpinner.setEnabled(false);
        rightLumpOneLocationSpinner.setTextColor(Color.GRAY);

        leftLumpTwoLocationSpinner.setEnabled(false);
        leftLumpTwoLocationSpinner.setTextColor(Color.GRAY);

        rightLumpTwoLocationSpinner.setEnabled(false);
        rightLumpTwoLocationSpinner.setTextColor(Color.GRAY);

        leftLumpThreeLocationSpinner.setEnabled(false);
        leftLumpThreeLocationSpinner.setTextColor(Color.GRAY);

        rightLumpThreeLocationSpinner.setEnabled(false);
        rightLumpThreeLocationSpinner.setTextColor(Color.GRAY);

        leftLumpFourLocationSpinner.setEnabled(false);
        leftLumpFourLocationSpinner.setTextColor(Color.GRAY);

        rightLumpFourLocationSpinner.setEnabled(false);
        rightLumpFourLocationSpinner.setTextColor(Color.GRAY);

        leftLumpFiveLocationSpinner.setEnabled(false);
        leftLumpFiveLocationSpinner.setTextColor(Color.GRAY);

        rightLumpFiveLocationSpinner.setEnabled(false);
        rightLumpFiveLocationSpinner.setTextColor(Color.GRAY);

        rightLumpOneConsistencySpinner.setEnabled(false);
        rightLumpOneConsistencySpinner.setTextColor(Color.GRAY);
        leftLumpTwoConsistencySpinner.setEnabled(false);
        leftLumpTwoConsistencySpinner.setTextColor(Color.GRAY);
        rightLumpTwoConsistencySpinner.setEnabled(false);
        rightLumpTwoConsistencySpinner.setTextColor(Color.GRAY);
        leftLumpThreeConsistencySpinner.setEnabled(false);
        leftLumpThreeConsistencySpinner.setTextColor(Color.GRAY);
        rightLumpThreeConsistencySpinner.setEnabled(false);
        rightLumpThreeConsistencySpinner.setTextColor(Color.GRAY);

        leftLumpFourConsistencySpinner.setEnabled(false);
        leftLumpFourConsistencySpinner.setTextColor(Color.GRAY);
        rightLumpFourConsistencySpinner.setEnabled(false);
        rightLumpFourConsistencySpinner.setTextColor(Color.GRAY);

        leftLumpFiveConsistencySpinner.setEnabled(false);
        leftLumpFiveConsistencySpinner.setTextColor(Color.GRAY);
        rightLumpFiveConsistencySpinner.setEnabled(false);
        rightLumpFiveConsistencySpinner.setTextColor(Color.GRAY);


        // The scroll view takes focus before its children and requests focus for itself on every
        // touch, which pulls focus out of any edit field. Returning false lets the scroll view
        // still handle the same touch for scrolling.
        ScrollView scrollView = (ScrollView) view.findViewById(R.id.scrollView);
        scrollView.setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS);
        scrollView.setFocusable(true);
        scrollView.setFocusableInTouchMode(true);
        scrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                view.requestFocusFromTouch();
                return false;
            }
        });


        // Opens ItemTwoActivity with no extra and no flags, unlike the per-lump buttons below.
        mainFab = (FloatingActionButton) view.findViewById(R.id.fab);
        mainFab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), ItemTwoActivity.class);
                startActivity(intent);
            }
        });

        // Opens ItemTwoActivity with BreastLump set to LL1. FLAG_ACTIVITY_CLEAR_TOP together with
        // SINGLE_TOP reuses an ItemTwoActivity already in the task: activities above it are
        // finished and the intent goes to its onNewIntent, so no second copy is stacked. Centre
        // scaling keeps the button icon at its own size.
        leftLumpOneFab = (FloatingActionButton) view.findViewById(R.id.fab_left_one);
        leftLumpOneFab.setScaleType(ImageView.ScaleType.CENTER);
        leftLumpOneFab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), ItemTwoActivity.class);
                intent.putExtra("BreastLump", "LL1");
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
            }
        });

        // Same as the left lump one button, with the code LL2.
        leftLumpTwoFab = (FloatingActionButton) view.findViewById(R.id.fab_left_two);
        leftLumpTwoFab.setScaleType(ImageView.ScaleType.CENTER);
        leftLumpTwoFab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), ItemTwoActivity.class);
                intent.putExtra("BreastLump", "LL2");
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
            }
        });

        // Same pattern with the code LL3.
        leftLumpThreeFab = (FloatingActionButton) view.findViewById(R.id.fab_left_three);
        leftLumpThreeFab.setScaleType(ImageView.ScaleType.CENTER);
        leftLumpThreeFab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), ItemTwoActivity.class);
                intent.putExtra("BreastLump", "LL3");
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
            }
        });

        // Same pattern with the code LL4.
        leftLumpFourFab = (FloatingActionButton) view.findViewById(R.id.fab_left_four);
        leftLumpFourFab.setScaleType(ImageView.ScaleType.CENTER);
        leftLumpFourFab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), ItemTwoActivity.class);
                intent.putExtra("BreastLump", "LL4");
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
            }
        });
        // Same pattern with the code LL5, the last left lump.
        leftLumpFiveFab = (FloatingActionButton) view.findViewById(R.id.fab_left_five);
        leftLumpFiveFab.setScaleType(ImageView.ScaleType.CENTER);
        leftLumpFiveFab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), ItemTwoActivity.class);
                intent.putExtra("BreastLump", "LL5");
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
            }
        });
        // Right side buttons follow, starting with RL1; the flags and scaling match the left ones.
        rightLumpOneFab = (FloatingActionButton) view.findViewById(R.id.fab_right_one);
        rightLumpOneFab.setScaleType(ImageView.ScaleType.CENTER);
        rightLumpOneFab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), ItemTwoActivity.class);
                intent.putExtra("BreastLump", "RL1");
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
            }
        });

        // Same pattern with the code RL2.
        rightLumpTwoFab = (FloatingActionButton) view.findViewById(R.id.fab_right_two);
        rightLumpTwoFab.setScaleType(ImageView.ScaleType.CENTER);
        rightLumpTwoFab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), ItemTwoActivity.class);
                intent.putExtra("BreastLump", "RL2");
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
            }
        });

        // Same pattern with the code RL3.
        rightLumpThreeFab = (FloatingActionButton) view.findViewById(R.id.fab_right_three);
        rightLumpThreeFab.setScaleType(ImageView.ScaleType.CENTER);
        rightLumpThreeFab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), ItemTwoActivity.class);
                intent.putExtra("BreastLump", "RL3");
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
            }
        });

        // Same pattern with the code RL4.
        rightLumpFourFab = (FloatingActionButton) view.findViewById(R.id.fab_right_four);
        rightLumpFourFab.setScaleType(ImageView.ScaleType.CENTER);
        rightLumpFourFab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), ItemTwoActivity.class);
                intent.putExtra("BreastLump", "RL4");
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
            }
        });
        // Same pattern with the code RL5, the last lump button.
        rightLumpFiveFab = (FloatingActionButton) view.findViewById(R.id.fab_right_five);
        rightLumpFiveFab.setScaleType(ImageView.ScaleType.CENTER);
        rightLumpFiveFab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), ItemTwoActivity.class);
                intent.putExtra("BreastLump", "RL5");
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
            }
        });

        // Expanding left lump one shows its details and swaps the down arrow for the up arrow. The
        // up arrow's listener below reverses all three changes, so two clicks return to the
        // collapsed state.
        leftLumpOneDownArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                leftLumpOneLayout.setVisibility(View.VISIBLE);
                leftLumpOneDownArrow.setVisibility(View.GONE);
                leftLumpOneUpArrow.setVisibility(View.VISIBLE);
            }
        });
        // Collapsing only hides the section; the values in its fields remain and are still copied
        // in onPause.
        leftLumpOneUpArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                leftLumpOneLayout.setVisibility(View.GONE);
                leftLumpOneDownArrow.setVisibility(View.VISIBLE);
                leftLumpOneUpArrow.setVisibility(View.GONE);
            }
        });

        // Left lump two uses the same show-and-swap pair.
        leftLumpTwoDownArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                leftLumpTwoLayout.setVisibility(View.VISIBLE);
                leftLumpTwoDownArrow.setVisibility(View.GONE);
                leftLumpTwoUpArrow.setVisibility(View.VISIBLE);
            }
        });
        leftLumpTwoUpArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                leftLumpTwoLayout.setVisibility(View.GONE);
                leftLumpTwoDownArrow.setVisibility(View.VISIBLE);
                leftLumpTwoUpArrow.setVisibility(View.GONE);
            }
        });

        // Left lump three, same pattern.
        leftLumpThreeDownArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                leftLumpThreeLayout.setVisibility(View.VISIBLE);
                leftLumpThreeDownArrow.setVisibility(View.GONE);
                leftLumpThreeUpArrow.setVisibility(View.VISIBLE);
            }
        });
        leftLumpThreeUpArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                leftLumpThreeLayout.setVisibility(View.GONE);
                leftLumpThreeDownArrow.setVisibility(View.VISIBLE);
                leftLumpThreeUpArrow.setVisibility(View.GONE);
            }
        });
        // Left lump four, same pattern.
        leftLumpFourDownArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                leftLumpFourLayout.setVisibility(View.VISIBLE);
                leftLumpFourDownArrow.setVisibility(View.GONE);
                leftLumpFourUpArrow.setVisibility(View.VISIBLE);
            }
        });
        leftLumpFourUpArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                leftLumpFourLayout.setVisibility(View.GONE);
                leftLumpFourDownArrow.setVisibility(View.VISIBLE);
                leftLumpFourUpArrow.setVisibility(View.GONE);
            }
        });
        // Left lump five, same pattern.
        leftLumpFiveDownArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                leftLumpFiveLayout.setVisibility(View.VISIBLE);
                leftLumpFiveDownArrow.setVisibility(View.GONE);
                leftLumpFiveUpArrow.setVisibility(View.VISIBLE);
            }
        });
        leftLumpFiveUpArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                leftLumpFiveLayout.setVisibility(View.GONE);
                leftLumpFiveDownArrow.setVisibility(View.VISIBLE);
                leftLumpFiveUpArrow.setVisibility(View.GONE);
            }
        });

        // Right lump one starts the right side arrow pairs, wired like the left ones.
        rightLumpOneDownArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rightLumpOneLayout.setVisibility(View.VISIBLE);
                rightLumpOneDownArrow.setVisibility(View.GONE);
                rightLumpOneUpArrow.setVisibility(View.VISIBLE);
            }
        });
        rightLumpOneUpArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rightLumpOneLayout.setVisibility(View.GONE);
                rightLumpOneDownArrow.setVisibility(View.VISIBLE);
                rightLumpOneUpArrow.setVisibility(View.GONE);
            }
        });
        // Right lump two, same pattern.
        rightLumpTwoDownArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rightLumpTwoLayout.setVisibility(View.VISIBLE);
                rightLumpTwoDownArrow.setVisibility(View.GONE);
                rightLumpTwoUpArrow.setVisibility(View.VISIBLE);
            }
        });
        rightLumpTwoUpArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rightLumpTwoLayout.setVisibility(View.GONE);
                rightLumpTwoDownArrow.setVisibility(View.VISIBLE);
                rightLumpTwoUpArrow.setVisibility(View.GONE);
            }
        });
        // Right lump three, same pattern.
        rightLumpThreeDownArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rightLumpThreeLayout.setVisibility(View.VISIBLE);
                rightLumpThreeDownArrow.setVisibility(View.GONE);
                rightLumpThreeUpArrow.setVisibility(View.VISIBLE);
            }
        });
        rightLumpThreeUpArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rightLumpThreeLayout.setVisibility(View.GONE);
                rightLumpThreeDownArrow.setVisibility(View.VISIBLE);
                rightLumpThreeUpArrow.setVisibility(View.GONE);
            }
        });
        // Right lump four, same pattern.
        rightLumpFourDownArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rightLumpFourLayout.setVisibility(View.VISIBLE);
                rightLumpFourDownArrow.setVisibility(View.GONE);
                rightLumpFourUpArrow.setVisibility(View.VISIBLE);
            }
        });
        rightLumpFourUpArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rightLumpFourLayout.setVisibility(View.GONE);
                rightLumpFourDownArrow.setVisibility(View.VISIBLE);
                rightLumpFourUpArrow.setVisibility(View.GONE);
            }
        });
        // Right lump five, the last arrow pair.
        rightLumpFiveDownArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rightLumpFiveLayout.setVisibility(View.VISIBLE);
                rightLumpFiveDownArrow.setVisibility(View.GONE);
                rightLumpFiveUpArrow.setVisibility(View.VISIBLE);
            }
        });
        rightLumpFiveUpArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rightLumpFiveLayout.setVisibility(View.GONE);
                rightLumpFiveDownArrow.setVisibility(View.VISIBLE);
                rightLumpFiveUpArrow.setVisibility(View.GONE);
            }
        });


        ralrevanImageView = (TouchImageRalrevan) view.findViewById(R.id.touchImage_ralrevan);
        // The listener passes each event to the view's own onTouchEvent and returns true. A
        // listener returning true marks the event as consumed and stops the normal call to
        // onTouchEvent, which is why the event is forwarded by hand. Because the down event is
        // consumed, the view receives the rest of the gesture.
        ralrevanImageView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                v.onTouchEvent(event);
                return true;
            }
        });


        // The left breast dropdown is looked up again by its id, so breastSpinner is the same view
        // as leftBreastSpinner; it gets leftRightOptions.
        ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<String>(
                getActivity(), R.layout.spinner_item, leftRightOptions);

        MaterialBetterSpinner breastSpinner = (MaterialBetterSpinner) view.findViewById(R.id.spnr_breast_ralrevan);
        breastSpinner.setAdapter(spinnerArrayAdapter);


        // Left breast consistency uses consistencyOptions, the same array as the right one below,
        // through its own adapter.
        ArrayAdapter<String> spinnerArrayAdapter2 = new ArrayAdapter<String>(
                getActivity(), R.layout.spinner_item, consistencyOptions);
        MaterialBetterSpinner consistencySpinner = (MaterialBetterSpinner) view.findViewById(R.id.spnr_consistency_ralrevan);
        consistencySpinner.setAdapter(spinnerArrayAdapter2);


        // The size dropdown is the same view as breastSizeSpinner, looked up again by its id.
        ArrayAdapter<String> sizeAdapter = new ArrayAdapter<>(
                getActivity(), R.layout.spinner_item, breastSizeOptions);
        MaterialBetterSpinner sizeSpinner = (MaterialBetterSpinner) view.findViewById(R.id.spnr_ralrevan_breast_size);
        sizeSpinner.setAdapter(sizeAdapter);

        // The right breast dropdown gets rightLeftOptions, which holds the same entries as the
        // left array.
        ArrayAdapter<String> spinnerArrayAdapter3 = new ArrayAdapter<String>(
                getActivity(), R.layout.spinner_item, rightLeftOptions);
        MaterialBetterSpinner breastSpinnerRight = (MaterialBetterSpinner) view.findViewById(R.id.spnr_breast_ralrevan_right);
        breastSpinnerRight.setAdapter(spinnerArrayAdapter3);

        ArrayAdapter<String> spinnerArrayAdapter4 = new ArrayAdapter<String>(
                getActivity(), R.layout.spinner_item, consistencyOptions);
        MaterialBetterSpinner consistencySpinnerRight = (MaterialBetterSpinner) view.findViewById(R.id.spnr_consistency_ralrevan_right);
        consistencySpinnerRight.setAdapter(spinnerArrayAdapter4);


        // From here each lump dropdown gets its own adapter. The kind of each dropdown follows
        // from the id looked up; for example spnr_lump_location_one_left takes the location
        // options and spnr_consistency_lump_one_left takes the lump consistency options.
        ArrayAdapter<String> spinnerArrayAdapter15 = new ArrayAdapter<String>(
                getActivity(), R.layout.spinner_item, lumpConsistencyOptions);
        MaterialBetterSpinner consistenctLumpOnelSpinner = (MaterialBetterSpinner) view.findViewById(R.id.spnr_consistency_lump_one_left);
        consistenctLumpOnelSpinner.setAdapter(spinnerArrayAdapter15);
        // Location dropdowns follow in the order left one, right one, left two, right two and so
        // on up to lump five.
        ArrayAdapter<String> spinnerArrayAdapter16 = new ArrayAdapter<String>(
                getActivity(), R.layout.spinner_item, lumpLocationOptions);
        MaterialBetterSpinner consistenctLumpOnelSpinner1 = (MaterialBetterSpinner) view.findViewById(R.id.spnr_lump_location_one_left);
        consistenctLumpOnelSpinner1.setAdapter(spinnerArrayAdapter16);
        ArrayAdapter<String> spinnerArrayAdapter17 = new ArrayAdapter<String>(
                getActivity(), R.layout.spinner_item, lumpLocationOptions);
        MaterialBetterSpinner consistenctLumpOnelSpinner2 = (MaterialBetterSpinner) view.findViewById(R.id.spnr_lump_location_one_right);
        consistenctLumpOnelSpinner2.setAdapter(spinnerArrayAdapter17);
        ArrayAdapter<String> spinnerArrayAdapter18 = new ArrayAdapter<String>(
                getActivity(), R.layout.spinner_item, lumpLocationOptions);
        MaterialBetterSpinner consistenctLumpOnelSpinner3 = (MaterialBetterSpinner) view.findViewById(R.id.spnr_lump_location_two_left);
        consistenctLumpOnelSpinner3.setAdapter(spinnerArrayAdapter18);
        ArrayAdapter<String> spinnerArrayAdapter19 = new ArrayAdapter<String>(
                getActivity(), R.layout.spinner_item, lumpLocationOptions);
        MaterialBetterSpinner consistenctLumpOnelSpinner4 = (MaterialBetterSpinner) view.findViewById(R.id.spnr_lump_location_two_right);
        consistenctLumpOnelSpinner4.setAdapter(spinnerArrayAdapter19);
        ArrayAdapter<String> spinnerArrayAdapter20 = new ArrayAdapter<String>(
                getActivity(), R.layout.spinner_item, lumpLocationOptions);
        MaterialBetterSpinner consistenctLumpOnelSpinner5 = (MaterialBetterSpinner) view.findViewById(R.id.spnr_lump_location_three_left);
        consistenctLumpOnelSpinner5.setAdapter(spinnerArrayAdapter20);
        ArrayAdapter<String> spinnerArrayAdapter21= new ArrayAdapter<String>(
                getActivity(), R.layout.spinner_item, lumpLocationOptions);
        MaterialBetterSpinner consistenctLumpOnelSpinner6 = (MaterialBetterSpinner) view.findViewById(R.id.spnr_lump_location_three_right);
        consistenctLumpOnelSpinner6.setAdapter(spinnerArrayAdapter21);
        ArrayAdapter<String> spinnerArrayAdapter22= new ArrayAdapter<String>(
                getActivity(), R.layout.spinner_item, lumpLocationOptions);
        MaterialBetterSpinner consistenctLumpOnelSpinner7 = (MaterialBetterSpinner) view.findViewById(R.id.spnr_lump_location_four_left);
        consistenctLumpOnelSpinner7.setAdapter(spinnerArrayAdapter22);
        ArrayAdapter<String> spinnerArrayAdapter23= new ArrayAdapter<String>(
                getActivity(), R.layout.spinner_item, lumpLocationOptions);
        MaterialBetterSpinner consistenctLumpOnelSpinner8 = (MaterialBetterSpinner) view.findViewById(R.id.spnr_lump_location_four_right);
        consistenctLumpOnelSpinner8.setAdapter(spinnerArrayAdapter23);
        ArrayAdapter<String> spinnerArrayAdapter24= new ArrayAdapter<String>(
                getActivity(), R.layout.spinner_item, lumpLocationOptions);
        MaterialBetterSpinner consistenctLumpOnelSpinner9 = (MaterialBetterSpinner) view.findViewById(R.id.spnr_lump_location_five_left);
        consistenctLumpOnelSpinner9.setAdapter(spinnerArrayAdapter24);
        ArrayAdapter<String> spinnerArrayAdapter25= new ArrayAdapter<String>(
                getActivity(), R.layout.spinner_item, lumpLocationOptions);
        MaterialBetterSpinner consistenctLumpOnelSpinner10 = (MaterialBetterSpinner) view.findViewById(R.id.spnr_lump_location_five_right);
        consistenctLumpOnelSpinner10.setAdapter(spinnerArrayAdapter25);
        // The remaining consistency dropdowns: left lumps two to five, then right lumps one to
        // five.
        ArrayAdapter<String> spinnerArrayAdapter26 = new ArrayAdapter<String>(
                getActivity(), R.layout.spinner_item, lumpConsistencyOptions);
        MaterialBetterSpinner SpinnerLumptwoLeftSpinner = (MaterialBetterSpinner) view.findViewById(R.id.spnr_consistency_lump_two_left);
        SpinnerLumptwoLeftSpinner.setAdapter(spinnerArrayAdapter26);
        ArrayAdapter<String> spinnerArrayAdapter27 = new ArrayAdapter<String>(
                getActivity(), R.layout.spinner_item, lumpConsistencyOptions);
        MaterialBetterSpinner SpinnerLumpthreeLeftSpinner = (MaterialBetterSpinner) view.findViewById(R.id.spnr_consistency_lump_three_left);
        SpinnerLumpthreeLeftSpinner.setAdapter(spinnerArrayAdapter27);
        ArrayAdapter<String> spinnerArrayAdapter28 = new ArrayAdapter<>(
                getActivity(), R.layout.spinner_item, lumpConsistencyOptions);
        MaterialBetterSpinner SpinnerLumpfourLeftSpinner = (MaterialBetterSpinner) view.findViewById(R.id.spnr_consistency_lump_four_left);
        SpinnerLumpfourLeftSpinner.setAdapter(spinnerArrayAdapter28);
        ArrayAdapter<String> spinnerArrayAdapter29 = new ArrayAdapter<String>(
                getActivity(), R.layout.spinner_item, lumpConsistencyOptions);
        MaterialBetterSpinner SpinnerLumpfiveLeftSpinner = (MaterialBetterSpinner) view.findViewById(R.id.spnr_consistency_lump_five_left);
        SpinnerLumpfiveLeftSpinner.setAdapter(spinnerArrayAdapter29);
        ArrayAdapter<String> spinnerArrayAdapter30 = new ArrayAdapter<String>(
                getActivity(), R.layout.spinner_item, lumpConsistencyOptions);
        MaterialBetterSpinner SpinnerLumponeRightSpinner = (MaterialBetterSpinner) view.findViewById(R.id.spnr_consistency_lump_one_right);
        SpinnerLumponeRightSpinner.setAdapter(spinnerArrayAdapter30);
        ArrayAdapter<String> spinnerArrayAdapter31 = new ArrayAdapter<String>(
                getActivity(), R.layout.spinner_item, lumpConsistencyOptions);
        MaterialBetterSpinner SpinnerLumptwoRightSpinner = (MaterialBetterSpinner) view.findViewById(R.id.spnr_consistency_lump_two_right);
        SpinnerLumptwoRightSpinner.setAdapter(spinnerArrayAdapter31);
        ArrayAdapter<String> spinnerArrayAdapter32 = new ArrayAdapter<String>(
                getActivity(), R.layout.spinner_item, lumpConsistencyOptions);
        MaterialBetterSpinner SpinnerLumpthreeRightSpinner = (MaterialBetterSpinner) view.findViewById(R.id.spnr_consistency_lump_three_right);
        SpinnerLumpthreeRightSpinner.setAdapter(spinnerArrayAdapter32);
        ArrayAdapter<String> spinnerArrayAdapter33 = new ArrayAdapter<String>(
                getActivity(), R.layout.spinner_item, lumpConsistencyOptions);
        MaterialBetterSpinner SpinnerLumpfourRightSpinner = (MaterialBetterSpinner) view.findViewById(R.id.spnr_consistency_lump_four_right);
        SpinnerLumpfourRightSpinner.setAdapter(spinnerArrayAdapter33);
        ArrayAdapter<String> spinnerArrayAdapter34 = new ArrayAdapter<String>(
                getActivity(), R.layout.spinner_item, lumpConsistencyOptions);
        MaterialBetterSpinner SpinnerLumpfiveRightSpinner = (MaterialBetterSpinner) view.findViewById(R.id.spnr_consistency_lump_five_right);
        SpinnerLumpfiveRightSpinner.setAdapter(spinnerArrayAdapter34);


        // Spinner text changes are copied straight into the shared session record. The edit-text
        // watcher further down writes the same ralrevanBreastSize field, so whichever changes last wins.
        breastSizeSpinner.addTextChangedListener(new AfterTextWatcher() {

            @Override
            public void afterTextChanged(Editable s) {
                // Written on every change, empty text included. onResume's setText on this
                // dropdown also fires it, so restoring the form copies StateHolder.record's breast
                // size into AppSession.record.
                AppSession.record.ralrevanBreastSize = breastSizeSpinner.getText().toString();

            }
        });


        leftBreastSpinner.addTextChangedListener(new AfterTextWatcher() {

            @Override
            public void afterTextChanged(Editable s) {
                // Copies the left side choice into AppSession.record on each change, including the
                // change made when onResume restores it.
                AppSession.record.ralrevanBreast = leftBreastSpinner.getText().toString();

            }

        });
        rightBreastSpinner.addTextChangedListener(new AfterTextWatcher() {

            @Override
            public void afterTextChanged(Editable s) {
                // The right side choice, handled the same way as the left.
                AppSession.record.rightBreastRalrevan = rightBreastSpinner.getText().toString();

            }

        });

        leftConsistencySpinner.addTextChangedListener(new AfterTextWatcher() {

            @Override
            public void afterTextChanged(Editable s) {
                // Disabling again after each change keeps the dropdown locked. The focus request
                // is posted so it runs on the main thread after this watcher and the text change
                // have finished, not inside them.
                leftConsistencySpinner.setEnabled(false);
                leftConsistencySpinner.post(new Runnable () {
                    @Override
                    public void run() {
                        leftConsistencySpinner.requestFocusFromTouch();
                    }
                });
                // The record is written at once, while the posted focus request is still waiting
                // to run.
                AppSession.record.ralrevanConsistency = leftConsistencySpinner.getText().toString();

            }

        });

        rightConsistencySpinner.addTextChangedListener(new AfterTextWatcher() {

            @Override
            public void afterTextChanged(Editable s) {
                rightConsistencySpinner.setEnabled(false);
                rightConsistencySpinner.post(new Runnable () {
                    @Override
                    public void run() {
                        rightConsistencySpinner.requestFocusFromTouch();
                    }
                });
                // The right breast consistency uses the same disable, focus and copy steps as the
                // left.
                AppSession.record.ralrevanConsistencyRight = rightConsistencySpinner.getText().toString();


            }

        });

        leftLumpOneConsistencySpinner.addTextChangedListener(new AfterTextWatcher() {

            @Override
            public void afterTextChanged(Editable s) {
                leftLumpOneConsistencySpinner.setEnabled(false);
                leftLumpOneConsistencySpinner.post(new Runnable () {
                    @Override
                    public void run() {
                        leftLumpOneConsistencySpinner.requestFocusFromTouch();
                    }
                });
                // Lump one left consistency, same steps, stored as leftLumpOneConsistency.
                AppSession.record.leftLumpOneConsistency = leftLumpOneConsistencySpinner.getText().toString();


            }

        });

        // The registration is wrapped, so if the view is missing only the error is printed and the
        // rest of onCreateView still runs.
        try {
            leftLumpOneLocationSpinner.addTextChangedListener(new AfterTextWatcher() {

                @Override
                public void afterTextChanged(Editable s) {
                    leftLumpOneLocationSpinner.setEnabled(false);
                    leftLumpOneLocationSpinner.post(new Runnable() {
                        @Override
                        public void run() {
                            leftLumpOneLocationSpinner.requestFocusFromTouch();
                        }
                    });
                    // Stores the left lump one location in AppSession.record.
                    AppSession.record.leftLumpOneLocation = leftLumpOneLocationSpinner.getText().toString();


                }
            });
        } catch (Exception e){
            PrintStream out = System.out;
            UrlBuilder.printWithException(e, UrlBuilder.messageBuilder("Dkp"), out);
        }
        // Right lump one location, with the same guarded registration.
        try {
            rightLumpOneLocationSpinner.addTextChangedListener(new AfterTextWatcher() {

                @Override
                public void afterTextChanged(Editable s) {
                    rightLumpOneLocationSpinner.setEnabled(false);
                    rightLumpOneLocationSpinner.post(new Runnable () {
                        @Override
                        public void run() {
                            rightLumpOneLocationSpinner.requestFocusFromTouch();
                        }
                    });
                    AppSession.record.rightLumpOneLocation = rightLumpOneLocationSpinner.getText().toString();


                }

            });
        } catch (Exception e){
            PrintStream out = System.out;
            UrlBuilder.printWithException(e, UrlBuilder.messageBuilder("Dkp"), out);
        }
        try {
            leftLumpTwoLocationSpinner.addTextChangedListener(new AfterTextWatcher() {

                @Override
                public void afterTextChanged(Editable s) {
                    leftLumpTwoLocationSpinner.setEnabled(false);
                    leftLumpTwoLocationSpinner.post(new Runnable () {
                        @Override
                        public void run() {
                            // This try matters more than the outer one. The runnable runs later on
                            // the main thread, after the outer try has finished, so an exception
                            // here could not reach the outer catch.
                            try {
                                leftLumpTwoLocationSpinner.requestFocusFromTouch();
                            } catch (Exception e){
                                PrintStream out = System.out;
                                UrlBuilder.printWithException(e, UrlBuilder.messageBuilder("Dkp"), out);
                            }
                        }
                    });
                    // Stores the left lump two location in AppSession.record.
                    AppSession.record.leftLumpTwoLocation = leftLumpTwoLocationSpinner.getText().toString();


                }

            });
        } catch (Exception e){
            PrintStream out = System.out;
            UrlBuilder.printWithException(e, UrlBuilder.messageBuilder("Dkp"), out);
        }
        // Right lump two location, with the posted focus request guarded the same way.
        try {
            rightLumpTwoLocationSpinner.addTextChangedListener(new AfterTextWatcher() {

                @Override
                public void afterTextChanged(Editable s) {
                    rightLumpTwoLocationSpinner.setEnabled(false);
                    rightLumpTwoLocationSpinner.post(new Runnable () {
                        @Override
                        public void run() {
                            try {
                                rightLumpTwoLocationSpinner.requestFocusFromTouch();
                            } catch (Exception e){
                                PrintStream out = System.out;
                                UrlBuilder.printWithException(e, UrlBuilder.messageBuilder("Dkp"), out);
                            }
                        }
                    });
                    AppSession.record.rightLumpTwoLocation = rightLumpTwoLocationSpinner.getText().toString();


                }

            });
        } catch (Exception e){
            PrintStream out = System.out;
            UrlBuilder.printWithException(e, UrlBuilder.messageBuilder("Dkp"), out);
        }

        // Left lump three location, same guarded pattern.
        try {
            leftLumpThreeLocationSpinner.addTextChangedListener(new AfterTextWatcher() {

                @Override
                public void afterTextChanged(Editable s) {
                    leftLumpThreeLocationSpinner.setEnabled(false);
                    leftLumpThreeLocationSpinner.post(new Runnable () {
                        @Override
                        public void run() {
                            try {
                                leftLumpThreeLocationSpinner.requestFocusFromTouch();
                            } catch (Exception e){
                                PrintStream out = System.out;
                                UrlBuilder.printWithException(e, UrlBuilder.messageBuilder("Dkp"), out);
                            }
                        }
                    });
                    AppSession.record.leftLumpThreeLocation = leftLumpThreeLocationSpinner.getText().toString();


                }

            });
        } catch (Exception e){
            PrintStream out = System.out;
            UrlBuilder.printWithException(e, UrlBuilder.messageBuilder("Dkp"), out);
        }

        // Right lump three location, same guarded pattern.
        try {
            rightLumpThreeLocationSpinner.addTextChangedListener(new AfterTextWatcher() {

                @Override
                public void afterTextChanged(Editable s) {
                    rightLumpThreeLocationSpinner.setEnabled(false);
                    rightLumpThreeLocationSpinner.post(new Runnable () {
                        @Override
                        public void run() {
                            try {
                                rightLumpThreeLocationSpinner.requestFocusFromTouch();
                            } catch (Exception e){
                                PrintStream out = System.out;
                                UrlBuilder.printWithException(e, UrlBuilder.messageBuilder("Dkp"), out);
                            }
                        }
                    });
                    AppSession.record.rightLumpThreeLocation = rightLumpThreeLocationSpinner.getText().toString();
                }

            });
        } catch (Exception e){
            PrintStream out = System.out;
            UrlBuilder.printWithException(e, UrlBuilder.messageBuilder("Dkp"), out);
        }

        // Left lump four location, same guarded pattern.
        try {
            leftLumpFourLocationSpinner.addTextChangedListener(new AfterTextWatcher() {

                @Override
                public void afterTextChanged(Editable s) {
                    leftLumpFourLocationSpinner.setEnabled(false);
                    leftLumpFourLocationSpinner.post(new Runnable () {
                        @Override
                        public void run() {
                            try {
                                leftLumpFourLocationSpinner.requestFocusFromTouch();
                            } catch (Exception e){
                                PrintStream out = System.out;
                                UrlBuilder.printWithException(e, UrlBuilder.messageBuilder("Dkp"), out);
                            }
                        }
                    });
                    AppSession.record.leftLumpFourLocation = leftLumpFourLocationSpinner.getText().toString();
                }

            });
        } catch (Exception e){
            PrintStream out = System.out;
            UrlBuilder.printWithException(e, UrlBuilder.messageBuilder("Dkp"), out);
        }
        // Right lump four location, same guarded pattern.
        try {
            rightLumpFourLocationSpinner.addTextChangedListener(new AfterTextWatcher() {

                @Override
                public void afterTextChanged(Editable s) {
                    rightLumpFourLocationSpinner.setEnabled(false);
                    rightLumpFourLocationSpinner.post(new Runnable () {
                        @Override
                        public void run() {
                            try {
                                rightLumpFourLocationSpinner.requestFocusFromTouch();
                            } catch (Exception e){
                                PrintStream out = System.out;
                                UrlBuilder.printWithException(e, UrlBuilder.messageBuilder("Dkp"), out);
                            }
                        }
                    });
                    AppSession.record.rightLumpFourLocation = rightLumpFourLocationSpinner.getText().toString();
                }

            });
        } catch (Exception e){
            PrintStream out = System.out;
            UrlBuilder.printWithException(e, UrlBuilder.messageBuilder("Dkp"), out);
        }
        // Left lump five location, same guarded pattern.
        try {
            leftLumpFiveLocationSpinner.addTextChangedListener(new AfterTextWatcher() {

                @Override
                public void afterTextChanged(Editable s) {
                    leftLumpFiveLocationSpinner.setEnabled(false);
                    leftLumpFiveLocationSpinner.post(new Runnable () {
                        @Override
                        public void run() {
                            try {
                                leftLumpFiveLocationSpinner.requestFocusFromTouch();
                            } catch (Exception e){
                                PrintStream out = System.out;
                                UrlBuilder.printWithException(e, UrlBuilder.messageBuilder("Dkp"), out);
                            }
                        }
                    });
                    AppSession.record.leftLumpFiveLocation = leftLumpFiveLocationSpinner.getText().toString();
                }

            });
        } catch (Exception e){
            PrintStream out = System.out;
            UrlBuilder.printWithException(e, UrlBuilder.messageBuilder("Dkp"), out);
        }
        // Right lump five location, the last guarded registration.
        try {
            rightLumpFiveLocationSpinner.addTextChangedListener(new AfterTextWatcher() {

                @Override
                public void afterTextChanged(Editable s) {
                    rightLumpFiveLocationSpinner.setEnabled(false);
                    rightLumpFiveLocationSpinner.post(new Runnable () {
                        @Override
                        public void run() {
                            try {
                                rightLumpFiveLocationSpinner.requestFocusFromTouch();
                            } catch (Exception e){
                                PrintStream out = System.out;
                                UrlBuilder.printWithException(e, UrlBuilder.messageBuilder("Dkp"), out);
                            }
                        }
                    });
                    AppSession.record.rightLumpFiveLocation = rightLumpFiveLocationSpinner.getText().toString();
                }

            });
        } catch (Exception e){
            PrintStream out = System.out;
            UrlBuilder.printWithException(e, UrlBuilder.messageBuilder("Dkp"), out);
        }
        // Left lump two consistency, registered without a surrounding try, unlike the location
        // watchers.
        leftLumpTwoConsistencySpinner.addTextChangedListener(new AfterTextWatcher() {

            @Override
            public void afterTextChanged(Editable s) {
                leftLumpTwoConsistencySpinner.setEnabled(false);
                leftLumpTwoConsistencySpinner.post(new Runnable () {
                    @Override
                    public void run() {
                        leftLumpTwoConsistencySpinner.requestFocusFromTouch();
                    }
                });
                AppSession.record.leftLumpTwoConsistency = leftLumpTwoConsistencySpinner.getText().toString();


            }

        });

        // Left lump three consistency, same steps.
        leftLumpThreeConsistencySpinner.addTextChangedListener(new AfterTextWatcher() {

            @Override
            public void afterTextChanged(Editable s) {
                leftLumpThreeConsistencySpinner.setEnabled(false);
                leftLumpThreeConsistencySpinner.post(new Runnable () {
                    @Override
                    public void run() {
                        leftLumpThreeConsistencySpinner.requestFocusFromTouch();
                    }
                });
                AppSession.record.leftLumpThreeConsistency = leftLumpThreeConsistencySpinner.getText().toString();


            }

        });

        // Left lump four consistency, same steps.
        leftLumpFourConsistencySpinner.addTextChangedListener(new AfterTextWatcher() {

            @Override
            public void afterTextChanged(Editable s) {
                leftLumpFourConsistencySpinner.setEnabled(false);
                leftLumpFourConsistencySpinner.post(new Runnable () {
                    @Override
                    public void run() {
                        leftLumpFourConsistencySpinner.requestFocusFromTouch();
                    }
                });
                AppSession.record.leftLumpFourConsistency = leftLumpFourConsistencySpinner.getText().toString();


            }

        });
        // Left lump five consistency, same steps.
        leftLumpFiveConsistencySpinner.addTextChangedListener(new AfterTextWatcher() {

            @Override
            public void afterTextChanged(Editable s) {
                leftLumpFiveConsistencySpinner.setEnabled(false);
                leftLumpFiveConsistencySpinner.post(new Runnable () {
                    @Override
                    public void run() {
                        leftLumpFiveConsistencySpinner.requestFocusFromTouch();
                    }
                });
                AppSession.record.leftLumpFiveConsistency = leftLumpFiveConsistencySpinner.getText().toString();


            }

        });


        // Right lump one consistency, same steps.
        rightLumpOneConsistencySpinner.addTextChangedListener(new AfterTextWatcher() {

            @Override
            public void afterTextChanged(Editable s) {
                rightLumpOneConsistencySpinner.setEnabled(false);
                rightLumpOneConsistencySpinner.post(new Runnable () {
                    @Override
                    public void run() {
                        rightLumpOneConsistencySpinner.requestFocusFromTouch();
                    }
                });
                AppSession.record.rightLumpOneConsistency = rightLumpOneConsistencySpinner.getText().toString();


            }

        });

        // Right lump two consistency, same steps.
        rightLumpTwoConsistencySpinner.addTextChangedListener(new AfterTextWatcher() {

            @Override
            public void afterTextChanged(Editable s) {
                rightLumpTwoConsistencySpinner.setEnabled(false);
                rightLumpTwoConsistencySpinner.post(new Runnable () {
                    @Override
                    public void run() {
                        rightLumpTwoConsistencySpinner.requestFocusFromTouch();
                    }
                });
                AppSession.record.rightLumpTwoConsistency = rightLumpTwoConsistencySpinner.getText().toString();


            }

        });
        // Right lump three consistency, same steps.
        rightLumpThreeConsistencySpinner.addTextChangedListener(new AfterTextWatcher() {

            @Override
            public void afterTextChanged(Editable s) {
                rightLumpThreeConsistencySpinner.setEnabled(false);
                rightLumpThreeConsistencySpinner.post(new Runnable () {
                    @Override
                    public void run() {
                        rightLumpThreeConsistencySpinner.requestFocusFromTouch();
                    }
                });
                AppSession.record.rightLumpThreeConsistency = rightLumpThreeConsistencySpinner.getText().toString();


            }

        });
        // Right lump four consistency, same steps.
        rightLumpFourConsistencySpinner.addTextChangedListener(new AfterTextWatcher() {

            @Override
            public void afterTextChanged(Editable s) {
                rightLumpFourConsistencySpinner.setEnabled(false);
                rightLumpFourConsistencySpinner.post(new Runnable () {
                    @Override
                    public void run() {
                        rightLumpFourConsistencySpinner.requestFocusFromTouch();
                    }
                });
                AppSession.record.rightLumpFourConsistency = rightLumpFourConsistencySpinner.getText().toString();


            }

        });
        // Right lump five consistency, the last consistency watcher.
        rightLumpFiveConsistencySpinner.addTextChangedListener(new AfterTextWatcher() {

            @Override
            public void afterTextChanged(Editable s) {
                rightLumpFiveConsistencySpinner.setEnabled(false);
                rightLumpFiveConsistencySpinner.post(new Runnable () {
                    @Override
                    public void run() {
                        rightLumpFiveConsistencySpinner.requestFocusFromTouch();
                    }
                });
                AppSession.record.rightLumpFiveConsistency = rightLumpFiveConsistencySpinner.getText().toString();


            }

        });

        // ralrevanAddDetail is also written by a second watcher on this same field further down.
        // The two watchers run in registration order.
        addDetailEditText.addTextChangedListener(new AfterTextWatcher() {

            @Override
            public void afterTextChanged(Editable s) {
                // Writes on every change, empty text included, so clearing the field stores an
                // empty string even though the second watcher skips empty text. TextView calls
                // every watcher's onTextChanged before any afterTextChanged, so for a change to
                // "ab" the second watcher stores "ab" first and this one stores it again.
                AppSession.record.ralrevanAddDetail = addDetailEditText.getText().toString();

            }

        });



        leftNodeYesRadio.setOnClickListener(new View.OnClickListener() {

            @Override
            @SuppressLint("NewApi")
            public void onClick(View v) {
                // Clicking a radio button checks it, so this branch normally runs. It colours yes
                // with the highlight colour, greys no and shows the detail field.
                // setButtonTintList needs API 21, which the lint suppression above allows.
                if (leftNodeYesRadio.isChecked()) {
                    UrlBuilder.tintButton("#F48FB1", leftNodeYesRadio);
                    leftNodeYesRadio.setTextColor(Color.parseColor("#F48FB1"));
                    leftNodeNoRadio.setButtonTintList(ColorStateList.valueOf(Color.GRAY));
                    leftNodeNoRadio.setTextColor(Color.GRAY);
                    leftNodeDetailEditText.setVisibility(View.VISIBLE);
                    // The stored value is the yes string resource, not a boolean, in
                    // AppSession.record.alnYesLeft.
                    AppSession.record.alnYesLeft = getString(R.string.yes);

                } else {
                    AppSession.record.alnYesLeft = getString(R.string.no);


                }
            }
        });

        // All three callbacks write axillaryNodeLeft, and afterTextChanged runs last, so the
        // record ends with the text after the change.
        leftNodeDetailEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable textView) {
                AppSession.record.axillaryNodeLeft = textView.toString();
            }

            @Override
            public void beforeTextChanged(CharSequence textView, int arg1,
                                          int arg2, int arg3) {
                // beforeTextChanged sees the old text, so the record briefly holds the value from
                // before the edit.
                AppSession.record.axillaryNodeLeft = textView.toString();
            }

            @Override
            public void onTextChanged(CharSequence textView, int arg1, int arg2,
                                      int arg3) {
                if (textView.length() != 0) {
                    // Empty text is skipped here, but afterTextChanged runs next and writes it.
                    // For example, deleting the last character of "2" stores "2" before, skips
                    // here, then stores "" after.
                    AppSession.record.axillaryNodeLeft = textView.toString();
                }
            }
        });

        leftNodeNoRadio.setOnClickListener(new View.OnClickListener() {

            @Override
            @SuppressLint("NewApi")
            public void onClick(View v) {
                // Choosing no colours no, greys yes and hides the detail field.
                if (leftNodeNoRadio.isChecked()) {
                    UrlBuilder.tintButton("#F48FB1", leftNodeNoRadio);
                    leftNodeNoRadio.setTextColor(Color.parseColor("#F48FB1"));
                    leftNodeYesRadio.setButtonTintList(ColorStateList.valueOf(Color.GRAY));
                    leftNodeYesRadio.setTextColor(Color.GRAY);
                    leftNodeDetailEditText.setVisibility(View.GONE);
                    AppSession.record.alnYesLeft = getString(R.string.no);
                    // setText("") fires the detail watcher, which already stores an empty string;
                    // the next line sets the same value directly.
                    leftNodeDetailEditText.setText("");
                    AppSession.record.axillaryNodeLeft = "";
                } else {

                    AppSession.record.alnYesLeft = getString(R.string.yes);
                }
            }
        });

        rightNodeYesRadio.setOnClickListener(new View.OnClickListener() {

            @Override
            @SuppressLint("NewApi")
            public void onClick(View v) {

                // Right node yes mirrors the left: highlight, grey the partner, show the right
                // detail field and store yes in alnYesRight.
                if (rightNodeYesRadio.isChecked()) {
                    UrlBuilder.tintButton("#F48FB1", rightNodeYesRadio);
                    rightNodeYesRadio.setTextColor(Color.parseColor("#F48FB1"));
                    rightNodeNoRadio.setButtonTintList(ColorStateList.valueOf(Color.GRAY));
                    rightNodeNoRadio.setTextColor(Color.GRAY);
                    rightNodeDetailEditText.setVisibility(View.VISIBLE);
                    AppSession.record.alnYesRight = getString(R.string.yes);

                } else {
                    AppSession.record.alnYesRight = getString(R.string.no);


                }
            }
        });

        // Same three-callback watcher as the left detail, writing axillaryNodeRight.
        rightNodeDetailEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable textView) {
                AppSession.record.axillaryNodeRight = textView.toString();
            }

            @Override
            public void beforeTextChanged(CharSequence textView, int arg1,
                                          int arg2, int arg3) {
                AppSession.record.axillaryNodeRight = textView.toString();
            }

            @Override
            public void onTextChanged(CharSequence textView, int arg1, int arg2,
                                      int arg3) {
                if (textView.length() != 0) {
                    AppSession.record.axillaryNodeRight = textView.toString();
                }
            }
        });

        rightNodeNoRadio.setOnClickListener(new View.OnClickListener() {

            @Override
            @SuppressLint("NewApi")
            public void onClick(View v) {


                // Right node no hides and empties the right detail field.
                if (rightNodeNoRadio.isChecked()) {
                    UrlBuilder.tintButton("#F48FB1", rightNodeNoRadio);
                    rightNodeNoRadio.setTextColor(Color.parseColor("#F48FB1"));
                    rightNodeYesRadio.setButtonTintList(ColorStateList.valueOf(Color.GRAY));
                    rightNodeYesRadio.setTextColor(Color.GRAY);
                    rightNodeDetailEditText.setVisibility(View.GONE);
                    AppSession.record.alnYesRight = getString(R.string.no);
                    // As on the left, this setText fires the right detail watcher before the
                    // explicit empty assignment.
                    rightNodeDetailEditText.setText("");
                    AppSession.record.axillaryNodeRight = "";
                } else {

                    AppSession.record.alnYesRight = getString(R.string.yes);
                }
            }
        });


        palpableLumpLeftYesRadio.setOnClickListener(new View.OnClickListener() {

            @Override
            @SuppressLint("NewApi")
            public void onClick(View v) {


                // Palpable lump left yes: highlight it, grey no and store yes in
                // palpableLumpLeftYes. There is no detail field to show.
                if (palpableLumpLeftYesRadio.isChecked()) {
                    UrlBuilder.tintButton("#F48FB1", palpableLumpLeftYesRadio);
                    palpableLumpLeftYesRadio.setTextColor(Color.parseColor("#F48FB1"));
                    palpableLumpLeftNoRadio.setButtonTintList(ColorStateList.valueOf(Color.GRAY));
                    palpableLumpLeftNoRadio.setTextColor(Color.GRAY);
                    AppSession.record.palpableLumpLeftYes = getString(R.string.yes);

                } else {
                    AppSession.record.palpableLumpLeftYes = getString(R.string.no);


                }
            }
        });


        palpableLumpLeftNoRadio.setOnClickListener(new View.OnClickListener() {

            @Override
            @SuppressLint("NewApi")
            public void onClick(View v) {


                // Palpable lump left no: the mirror of the yes handler, storing no.
                if (palpableLumpLeftNoRadio.isChecked()) {
                    UrlBuilder.tintButton("#F48FB1", palpableLumpLeftNoRadio);
                    palpableLumpLeftNoRadio.setTextColor(Color.parseColor("#F48FB1"));
                    palpableLumpLeftYesRadio.setButtonTintList(ColorStateList.valueOf(Color.GRAY));
                    palpableLumpLeftYesRadio.setTextColor(Color.GRAY);
                    AppSession.record.palpableLumpLeftYes = getString(R.string.no);

                } else {
                    AppSession.record.palpableLumpLeftYes = getString(R.string.yes);


                }
            }
        });


        palpableLumpRightYesRadio.setOnClickListener(new View.OnClickListener() {

            @Override
            @SuppressLint("NewApi")
            public void onClick(View v) {


                // Palpable lump right yes, stored in palpableLumpRightYes.
                if (palpableLumpRightYesRadio.isChecked()) {
                    UrlBuilder.tintButton("#F48FB1", palpableLumpRightYesRadio);
                    palpableLumpRightYesRadio.setTextColor(Color.parseColor("#F48FB1"));
                    palpableLumpRightNoRadio.setButtonTintList(ColorStateList.valueOf(Color.GRAY));
                    palpableLumpRightNoRadio.setTextColor(Color.GRAY);
                    AppSession.record.palpableLumpRightYes = getString(R.string.yes);

                } else {
                    AppSession.record.palpableLumpRightYes = getString(R.string.no);


                }
            }
        });
        palpableLumpRightNoRadio.setOnClickListener(new View.OnClickListener() {

            @Override
            @SuppressLint("NewApi")
            public void onClick(View v) {


                // Palpable lump right no, the mirror of the handler above.
                if (palpableLumpRightNoRadio.isChecked()) {
                    UrlBuilder.tintButton("#F48FB1", palpableLumpRightNoRadio);
                    palpableLumpRightNoRadio.setTextColor(Color.parseColor("#F48FB1"));
                    palpableLumpRightYesRadio.setButtonTintList(ColorStateList.valueOf(Color.GRAY));
                    palpableLumpRightYesRadio.setTextColor(Color.GRAY);
                    AppSession.record.palpableLumpRightYes = getString(R.string.no);

                } else {
                    AppSession.record.palpableLumpRightYes = getString(R.string.yes);

                }
            }
        });

        transilluminationDoneRadio.setOnClickListener(new View.OnClickListener() {

            @Override
            @SuppressLint("NewApi")
            public void onClick(View v) {

                // Transillumination done stores yes in transilluminationDone; not done below
                // stores no.
                if (transilluminationDoneRadio.isChecked()) {
                    UrlBuilder.tintButton("#F48FB1", transilluminationDoneRadio);
                    transilluminationDoneRadio.setTextColor(Color.parseColor("#F48FB1"));
                    transilluminationNotDoneRadio.setButtonTintList(ColorStateList.valueOf(Color.GRAY));
                    transilluminationNotDoneRadio.setTextColor(Color.GRAY);
                    AppSession.record.transilluminationDone = getString(R.string.yes);

                } else {
                    AppSession.record.transilluminationDone = getString(R.string.no);

                }
            }
        });

        transilluminationNotDoneRadio.setOnClickListener(new View.OnClickListener() {

            @Override
            @SuppressLint("NewApi")
            public void onClick(View v) {


                // Transillumination not done, the mirror of the done handler.
                if (transilluminationNotDoneRadio.isChecked()) {
                    UrlBuilder.tintButton("#F48FB1", transilluminationNotDoneRadio);
                    transilluminationNotDoneRadio.setTextColor(Color.parseColor("#F48FB1"));
                    transilluminationDoneRadio.setButtonTintList(ColorStateList.valueOf(Color.GRAY));
                    transilluminationDoneRadio.setTextColor(Color.GRAY);
                    AppSession.record.transilluminationDone = getString(R.string.no);

                } else {
                    AppSession.record.transilluminationDone = getString(R.string.yes);

                }
            }
        });
        lumpOneLeftMovableRadio.setOnClickListener(new View.OnClickListener() {

            @Override
            @SuppressLint("NewApi")
            public void onClick(View v) {


                // Mobility pairs store the movable or fixed string resource, not yes or no. Left
                // lump one movable writes leftLumpOneMoveable.
                if (lumpOneLeftMovableRadio.isChecked()) {
                    UrlBuilder.tintButton("#F48FB1", lumpOneLeftMovableRadio);
                    lumpOneLeftMovableRadio.setTextColor(Color.parseColor("#F48FB1"));
                    lumpOneLeftFixedRadio.setButtonTintList(ColorStateList.valueOf(Color.GRAY));
                    lumpOneLeftFixedRadio.setTextColor(Color.GRAY);
                    AppSession.record.leftLumpOneMoveable = getString(R.string.movable);

                } else {
                    AppSession.record.leftLumpOneMoveable = getString(R.string.fixed);

                }
            }
        });

        lumpOneLeftFixedRadio.setOnClickListener(new View.OnClickListener() {

            @Override
            @SuppressLint("NewApi")
            public void onClick(View v) {


                // Left lump one fixed, the mirror of movable.
                if (lumpOneLeftFixedRadio.isChecked()) {
                    UrlBuilder.tintButton("#F48FB1", lumpOneLeftFixedRadio);
                    lumpOneLeftFixedRadio.setTextColor(Color.parseColor("#F48FB1"));
                    lumpOneLeftMovableRadio.setButtonTintList(ColorStateList.valueOf(Color.GRAY));
                    lumpOneLeftMovableRadio.setTextColor(Color.GRAY);
                    AppSession.record.leftLumpOneMoveable = getString(R.string.fixed);

                } else {
                    AppSession.record.leftLumpOneMoveable = getString(R.string.movable);

                }
            }
        });


        lumpTwoLeftMovableRadio.setOnClickListener(new View.OnClickListener() {

            @Override
            @SuppressLint("NewApi")
            public void onClick(View v) {


                // Left lump two movable, writing leftLumpTwoMoveable.
                if (lumpTwoLeftMovableRadio.isChecked()) {
                    UrlBuilder.tintButton("#F48FB1", lumpTwoLeftMovableRadio);
                    lumpTwoLeftMovableRadio.setTextColor(Color.parseColor("#F48FB1"));
                    lumpTwoLeftFixedRadio.setButtonTintList(ColorStateList.valueOf(Color.GRAY));
                    lumpTwoLeftFixedRadio.setTextColor(Color.GRAY);
                    AppSession.record.leftLumpTwoMoveable = getString(R.string.movable);

                } else {
                    AppSession.record.leftLumpTwoMoveable = getString(R.string.fixed);

                }
            }
        });

        lumpTwoLeftFixedRadio.setOnClickListener(new View.OnClickListener() {

            @Override
            @SuppressLint("NewApi")
            public void onClick(View v) {


                // Left lump two fixed.
                if (lumpTwoLeftFixedRadio.isChecked()) {
                    UrlBuilder.tintButton("#F48FB1", lumpTwoLeftFixedRadio);
                    lumpTwoLeftFixedRadio.setTextColor(Color.parseColor("#F48FB1"));
                    lumpTwoLeftMovableRadio.setButtonTintList(ColorStateList.valueOf(Color.GRAY));
                    lumpTwoLeftMovableRadio.setTextColor(Color.GRAY);
                    AppSession.record.leftLumpTwoMoveable = getString(R.string.fixed);

                } else {
                    AppSession.record.leftLumpTwoMoveable = getString(R.string.movable);

                }
            }
        });

        lumpThreeLeftMovableRadio.setOnClickListener(new View.OnClickListener() {

            @Override
            @SuppressLint("NewApi")
            public void onClick(View v) {


                // Left lump three movable, writing leftLumpThreeMoveable.
                if (lumpThreeLeftMovableRadio.isChecked()) {
                    UrlBuilder.tintButton("#F48FB1", lumpThreeLeftMovableRadio);
                    lumpThreeLeftMovableRadio.setTextColor(Color.parseColor("#F48FB1"));
                    lumpThreeLeftFixedRadio.setButtonTintList(ColorStateList.valueOf(Color.GRAY));
                    lumpThreeLeftFixedRadio.setTextColor(Color.GRAY);
                    AppSession.record.leftLumpThreeMoveable = getString(R.string.movable);

                } else {
                    AppSession.record.leftLumpThreeMoveable = getString(R.string.fixed);

                }
            }
        });

        lumpThreeLeftFixedRadio.setOnClickListener(new View.OnClickListener() {

            @Override
            @SuppressLint("NewApi")
            public void onClick(View v) {


                // Left lump three fixed.
                if (lumpThreeLeftFixedRadio.isChecked()) {
                    UrlBuilder.tintButton("#F48FB1", lumpThreeLeftFixedRadio);
                    lumpThreeLeftFixedRadio.setTextColor(Color.parseColor("#F48FB1"));
                    lumpThreeLeftMovableRadio.setButtonTintList(ColorStateList.valueOf(Color.GRAY));
                    lumpThreeLeftMovableRadio.setTextColor(Color.GRAY);
                    AppSession.record.leftLumpThreeMoveable = getString(R.string.fixed);

                } else {
                    AppSession.record.leftLumpThreeMoveable = getString(R.string.movable);

                }
            }
        });


        lumpFourLeftMovableRadio.setOnClickListener(new View.OnClickListener() {

            @Override
            @SuppressLint("NewApi")
            public void onClick(View v) {


                // Left lump four movable, writing leftLumpFourMoveable.
                if (lumpFourLeftMovableRadio.isChecked()) {
                    UrlBuilder.tintButton("#F48FB1", lumpFourLeftMovableRadio);
                    lumpFourLeftMovableRadio.setTextColor(Color.parseColor("#F48FB1"));
                    lumpFourLeftFixedRadio.setButtonTintList(ColorStateList.valueOf(Color.GRAY));
                    lumpFourLeftFixedRadio.setTextColor(Color.GRAY);
                    AppSession.record.leftLumpFourMoveable = getString(R.string.movable);

                } else {

                    AppSession.record.leftLumpFourMoveable = getString(R.string.fixed);
                }
            }
        });

        lumpFourLeftFixedRadio.setOnClickListener(new View.OnClickListener() {

            @Override
            @SuppressLint("NewApi")
            public void onClick(View v) {


                // Left lump four fixed.
                if (lumpFourLeftFixedRadio.isChecked()) {
                    UrlBuilder.tintButton("#F48FB1", lumpFourLeftFixedRadio);
                    lumpFourLeftFixedRadio.setTextColor(Color.parseColor("#F48FB1"));
                    lumpFourLeftMovableRadio.setButtonTintList(ColorStateList.valueOf(Color.GRAY));
                    lumpFourLeftMovableRadio.setTextColor(Color.GRAY);
                    AppSession.record.leftLumpFourMoveable = getString(R.string.fixed);

                } else {
                    AppSession.record.leftLumpFourMoveable = getString(R.string.movable);

                }
            }
        });

        lumpFiveLeftMovableRadio.setOnClickListener(new View.OnClickListener() {

            @Override
            @SuppressLint("NewApi")
            public void onClick(View v) {


                // Left lump five movable, writing leftLumpFiveMoveable.
                if (lumpFiveLeftMovableRadio.isChecked()) {
                    UrlBuilder.tintButton("#F48FB1", lumpFiveLeftMovableRadio);
                    lumpFiveLeftMovableRadio.setTextColor(Color.parseColor("#F48FB1"));
                    lumpFiveLeftFixedRadio.setButtonTintList(ColorStateList.valueOf(Color.GRAY));
                    lumpFiveLeftFixedRadio.setTextColor(Color.GRAY);
                    AppSession.record.leftLumpFiveMoveable = getString(R.string.movable);

                } else {
                    AppSession.record.leftLumpFiveMoveable = getString(R.string.fixed);

                }
            }
        });

        lumpFiveLeftFixedRadio.setOnClickListener(new View.OnClickListener() {

            @Override
            @SuppressLint("NewApi")
            public void onClick(View v) {


                // Left lump five fixed.
                if (lumpFiveLeftFixedRadio.isChecked()) {
                    UrlBuilder.tintButton("#F48FB1", lumpFiveLeftFixedRadio);
                    lumpFiveLeftFixedRadio.setTextColor(Color.parseColor("#F48FB1"));
                    lumpFiveLeftMovableRadio.setButtonTintList(ColorStateList.valueOf(Color.GRAY));
                    lumpFiveLeftMovableRadio.setTextColor(Color.GRAY);
                    AppSession.record.leftLumpFiveMoveable = getString(R.string.fixed);

                } else {
                    AppSession.record.leftLumpFiveMoveable = getString(R.string.movable);

                }
            }
        });


        lumpOneRightMovableRadio.setOnClickListener(new View.OnClickListener() {

            @Override
            @SuppressLint("NewApi")
            public void onClick(View v) {


                // Right lump one movable, writing rightLumpOneMoveable; the right pairs follow the
                // same pattern.
                if (lumpOneRightMovableRadio.isChecked()) {
                    UrlBuilder.tintButton("#F48FB1", lumpOneRightMovableRadio);
                    lumpOneRightMovableRadio.setTextColor(Color.parseColor("#F48FB1"));
                    lumpOneRightFixedRadio.setButtonTintList(ColorStateList.valueOf(Color.GRAY));
                    lumpOneRightFixedRadio.setTextColor(Color.GRAY);
                    AppSession.record.rightLumpOneMoveable = getString(R.string.movable);


                } else {

                    AppSession.record.rightLumpOneMoveable = getString(R.string.fixed);

                }
            }
        });
        lumpOneRightFixedRadio.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {


                // Right lump one fixed.
                if (lumpOneRightFixedRadio.isChecked()) {
                    UrlBuilder.tintButton("#F48FB1", lumpOneRightFixedRadio);
                    lumpOneRightFixedRadio.setTextColor(Color.parseColor("#F48FB1"));
                    lumpOneRightMovableRadio.setButtonTintList(ColorStateList.valueOf(Color.GRAY));
                    lumpOneRightMovableRadio.setTextColor(Color.GRAY);
                    AppSession.record.rightLumpOneMoveable = getString(R.string.fixed);

                } else {
                    AppSession.record.rightLumpOneMoveable = getString(R.string.movable);

                }
            }
        });
        lumpTwoRightMovableRadio.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {


                // Right lump two movable, writing rightLumpTwoMoveable.
                if (lumpTwoRightMovableRadio.isChecked()) {
                    UrlBuilder.tintButton("#F48FB1", lumpTwoRightMovableRadio);
                    lumpTwoRightMovableRadio.setTextColor(Color.parseColor("#F48FB1"));
                    lumpTwoRightFixedRadio.setButtonTintList(ColorStateList.valueOf(Color.GRAY));
                    lumpTwoRightFixedRadio.setTextColor(Color.GRAY);
                    AppSession.record.rightLumpTwoMoveable = getString(R.string.movable);

                } else {
                    AppSession.record.rightLumpTwoMoveable = getString(R.string.fixed);

                }
            }
        });


        lumpTwoRightFixedRadio.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {


                // Right lump two fixed.
                if (lumpTwoRightFixedRadio.isChecked()) {
                    UrlBuilder.tintButton("#F48FB1", lumpTwoRightFixedRadio);
                    lumpTwoRightFixedRadio.setTextColor(Color.parseColor("#F48FB1"));
                    lumpTwoRightMovableRadio.setButtonTintList(ColorStateList.valueOf(Color.GRAY));
                    lumpTwoRightMovableRadio.setTextColor(Color.GRAY);

                    AppSession.record.rightLumpTwoMoveable = getString(R.string.fixed);

                } else {
                    AppSession.record.rightLumpTwoMoveable = getString(R.string.movable);

                }
            }
        });
        lumpThreeRightMovableRadio.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {


                // Right lump three movable, writing rightLumpThreeMoveable.
                if (lumpThreeRightMovableRadio.isChecked()) {
                    UrlBuilder.tintButton("#F48FB1", lumpThreeRightMovableRadio);
                    lumpThreeRightMovableRadio.setTextColor(Color.parseColor("#F48FB1"));
                    lumpThreeRightFixedRadio.setButtonTintList(ColorStateList.valueOf(Color.GRAY));
                    lumpThreeRightFixedRadio.setTextColor(Color.GRAY);
                    AppSession.record.rightLumpThreeMoveable = getString(R.string.movable);

                } else {

                    AppSession.record.rightLumpThreeMoveable = getString(R.string.fixed);

                }
            }
        });
        lumpThreeRightFixedRadio.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {


                // Right lump three fixed.
                if (lumpThreeRightFixedRadio.isChecked()) {
                    UrlBuilder.tintButton("#F48FB1", lumpThreeRightFixedRadio);
                    lumpThreeRightFixedRadio.setTextColor(Color.parseColor("#F48FB1"));
                    lumpThreeRightMovableRadio.setButtonTintList(ColorStateList.valueOf(Color.GRAY));
                    lumpThreeRightMovableRadio.setTextColor(Color.GRAY);
                    AppSession.record.rightLumpThreeMoveable = getString(R.string.fixed);

                } else {
                    AppSession.record.rightLumpThreeMoveable = getString(R.string.movable);

                }
            }
        });
        lumpFourRightMovableRadio.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {


                // Right lump four movable, writing rightLumpFourMoveable.
                if (lumpFourRightMovableRadio.isChecked()) {
                    UrlBuilder.tintButton("#F48FB1", lumpFourRightMovableRadio);
                    lumpFourRightMovableRadio.setTextColor(Color.parseColor("#F48FB1"));
                    lumpFourRightFixedRadio.setButtonTintList(ColorStateList.valueOf(Color.GRAY));
                    lumpFourRightFixedRadio.setTextColor(Color.GRAY);
                    AppSession.record.rightLumpFourMoveable = getString(R.string.movable);

                } else {

                    AppSession.record.rightLumpFourMoveable = getString(R.string.fixed);

                }
            }
        });
        lumpFourRightFixedRadio.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {


                // Right lump four fixed.
                if (lumpFourRightFixedRadio.isChecked()) {
                    UrlBuilder.tintButton("#F48FB1", lumpFourRightFixedRadio);
                    lumpFourRightFixedRadio.setTextColor(Color.parseColor("#F48FB1"));
                    lumpFourRightMovableRadio.setButtonTintList(ColorStateList.valueOf(Color.GRAY));
                    lumpFourRightMovableRadio.setTextColor(Color.GRAY);
                    AppSession.record.rightLumpFourMoveable = getString(R.string.fixed);

                } else {
                    AppSession.record.rightLumpFourMoveable = getString(R.string.movable);

                }
            }
        });
        lumpFiveRightMovableRadio.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {


                // Right lump five movable, writing rightLumpFiveMoveable.
                if (lumpFiveRightMovableRadio.isChecked()) {
                    UrlBuilder.tintButton("#F48FB1", lumpFiveRightMovableRadio);
                    lumpFiveRightMovableRadio.setTextColor(Color.parseColor("#F48FB1"));
                    lumpFiveRightFixedRadio.setButtonTintList(ColorStateList.valueOf(Color.GRAY));
                    lumpFiveRightFixedRadio.setTextColor(Color.GRAY);
                    AppSession.record.rightLumpFiveMoveable = getString(R.string.movable);

                } else {

                    AppSession.record.rightLumpFiveMoveable = getString(R.string.fixed);

                }
            }
        });
        lumpFiveRightFixedRadio.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {


                // Right lump five fixed, the last mobility handler.
                if (lumpFiveRightFixedRadio.isChecked()) {
                    UrlBuilder.tintButton("#F48FB1", lumpFiveRightFixedRadio);
                    lumpFiveRightFixedRadio.setTextColor(Color.parseColor("#F48FB1"));
                    lumpFiveRightMovableRadio.setButtonTintList(ColorStateList.valueOf(Color.GRAY));
                    lumpFiveRightMovableRadio.setTextColor(Color.GRAY);
                    AppSession.record.rightLumpFiveMoveable = getString(R.string.fixed);

                } else {
                    AppSession.record.rightLumpFiveMoveable = getString(R.string.movable);

                }
            }
        });


        // A lump whose stored details are all filled is shown as complete; otherwise its row is greyed.
        try {
            // Six stored details decide, read from AppSession.record: shape, size, location,
            // mobility, Mf and consistency. If any is null or the text "null" in any letter case,
            // the row turns light grey, while an empty string counts as filled. When all six are
            // set, the row keeps its background, the button is tinted sage and the down arrow
            // filtered basil. For example, shape "oval" with a null Mf gives a grey row.
            if (AppSession.record.getLeftLumpOneShape() == null || AppSession.record.getLeftLumpOneShape().equalsIgnoreCase("null")
                    || AppSession.record.getLeftLumpOneSize() == null || AppSession.record.getLeftLumpOneSize().equalsIgnoreCase("null")
                    || AppSession.record.getLeftLumpOneLocation() == null || AppSession.record.getLeftLumpOneLocation().equalsIgnoreCase("null")
                    || AppSession.record.getLeftLumpOneMobility() == null || AppSession.record.getLeftLumpOneMobility().equalsIgnoreCase("null")
                    || AppSession.record.getLeftLumpOneMf() == null || AppSession.record.getLeftLumpOneMf().equalsIgnoreCase("null")
                    || AppSession.record.getLeftLumpOneConsistency() == null || AppSession.record.getLeftLumpOneConsistency().equalsIgnoreCase("null")) {

                // Only the grey branch changes the row background; the complete branch changes the
                // button and arrow instead.
                leftLumpOneContainer.setBackgroundColor(Color.parseColor("#F5F5F5"));


            } else {
                // Both colours go through ContextCompat, which also works below API 23.
                leftLumpOneFab.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(getActivity(), R.color.sage)));
                leftLumpOneDownArrow.setColorFilter(ContextCompat.getColor(getActivity(), R.color.basil), PorterDuff.Mode.SRC_IN);

            }
        } catch (Exception e) {
            // A throwing getter, or a detached fragment that makes getActivity() null for
            // ContextCompat, only prints the error under its own label; the other lumps are still
            // checked.
            PrintStream out = System.out;
            UrlBuilder.printWithException(e, UrlBuilder.messageBuilder("Dkpll1:"), out);

        }
        try {
            // Right lump one, checked with the same six details.
            if (AppSession.record.getRightLumpOneShape() == null || AppSession.record.getRightLumpOneShape().equalsIgnoreCase("null")
                    || AppSession.record.getRightLumpOneSize() == null || AppSession.record.getRightLumpOneSize().equalsIgnoreCase("null")
                    || AppSession.record.getRightLumpOneLocation() == null || AppSession.record.getRightLumpOneLocation().equalsIgnoreCase("null")
                    || AppSession.record.getRightLumpOneMobility() == null || AppSession.record.getRightLumpOneMobility().equalsIgnoreCase("null")
                    || AppSession.record.getRightLumpOneMf() == null || AppSession.record.getRightLumpOneMf().equalsIgnoreCase("null")
                    || AppSession.record.getRightLumpOneConsistency() == null || AppSession.record.getRightLumpOneConsistency().equalsIgnoreCase("null")) {

                rightLumpOneContainer.setBackgroundColor(Color.parseColor("#F5F5F5"));


            } else {
                rightLumpOneFab.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(getActivity(), R.color.sage)));
                rightLumpOneDownArrow.setColorFilter(ContextCompat.getColor(getActivity(), R.color.basil), PorterDuff.Mode.SRC_IN);


            }
        } catch (Exception e) {

            PrintStream out = System.out;
            UrlBuilder.printWithException(e, UrlBuilder.messageBuilder("Dkpll2:"), out);

        }
        try {
            // Left lump two, same check.
            if (AppSession.record.getLeftLumpTwoShape() == null || AppSession.record.getLeftLumpTwoShape().equalsIgnoreCase("null")
                    || AppSession.record.getLeftLumpTwoSize() == null || AppSession.record.getLeftLumpTwoSize().equalsIgnoreCase("null")
                    || AppSession.record.getLeftLumpTwoLocation() == null || AppSession.record.getLeftLumpTwoLocation().equalsIgnoreCase("null")
                    || AppSession.record.getLeftLumpTwoMobility() == null || AppSession.record.getLeftLumpTwoMobility().equalsIgnoreCase("null")
                    || AppSession.record.getLeftLumpTwoMf() == null || AppSession.record.getLeftLumpTwoMf().equalsIgnoreCase("null")
                    || AppSession.record.getLeftLumpTwoConsistency() == null || AppSession.record.getLeftLumpTwoConsistency().equalsIgnoreCase("null")) {

                leftLumpTwoContainer.setBackgroundColor(Color.parseColor("#F5F5F5"));


            } else {
                leftLumpTwoFab.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(getActivity(), R.color.sage)));
                leftLumpTwoDownArrow.setColorFilter(ContextCompat.getColor(getActivity(), R.color.basil), PorterDuff.Mode.SRC_IN);


            }
        } catch (Exception e) {
            PrintStream out = System.out;
            UrlBuilder.printWithException(e, UrlBuilder.messageBuilder("Dkpll3:"), out);
        }
        try {
            // Right lump two, same check.
            if (AppSession.record.getRightLumpTwoShape() == null || AppSession.record.getRightLumpTwoShape().equalsIgnoreCase("null")
                    || AppSession.record.getRightLumpTwoSize() == null || AppSession.record.getRightLumpTwoSize().equalsIgnoreCase("null")
                    || AppSession.record.getRightLumpTwoLocation() == null || AppSession.record.getRightLumpTwoLocation().equalsIgnoreCase("null")
                    || AppSession.record.getRightLumpTwoMobility() == null || AppSession.record.getRightLumpTwoMobility().equalsIgnoreCase("null")
                    || AppSession.record.getRightLumpTwoMf() == null || AppSession.record.getRightLumpTwoMf().equalsIgnoreCase("null")
                    || AppSession.record.getRightLumpTwoConsistency() == null || AppSession.record.getRightLumpTwoConsistency().equalsIgnoreCase("null")) {

                rightLumpTwoContainer.setBackgroundColor(Color.parseColor("#F5F5F5"));


            } else {

                rightLumpTwoFab.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(getActivity(), R.color.sage)));
                rightLumpTwoDownArrow.setColorFilter(ContextCompat.getColor(getActivity(), R.color.basil), PorterDuff.Mode.SRC_IN);


            }
        } catch (Exception e) {

            PrintStream out = System.out;
            UrlBuilder.printWithException(e, UrlBuilder.messageBuilder("Dkpll4:"), out);
        }
        try {
            // Left lump three, same check.
            if (AppSession.record.getLeftLumpThreeShape() == null || AppSession.record.getLeftLumpThreeShape().equalsIgnoreCase("null")
                    || AppSession.record.getLeftLumpThreeSize() == null || AppSession.record.getLeftLumpThreeSize().equalsIgnoreCase("null")
                    || AppSession.record.getLeftLumpThreeLocation() == null || AppSession.record.getLeftLumpThreeLocation().equalsIgnoreCase("null")
                    || AppSession.record.getLeftLumpThreeMobility() == null || AppSession.record.getLeftLumpThreeMobility().equalsIgnoreCase("null")
                    || AppSession.record.getLeftLumpThreeMf() == null || AppSession.record.getLeftLumpThreeMf().equalsIgnoreCase("null")
                    || AppSession.record.getLeftLumpThreeConsistency() == null || AppSession.record.getLeftLumpThreeConsistency().equalsIgnoreCase("null")) {

                leftLumpThreeContainer.setBackgroundColor(Color.parseColor("#F5F5F5"));


            } else {
                leftLumpThreeFab.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(getActivity(), R.color.sage)));
                leftLumpThreeDownArrow.setColorFilter(ContextCompat.getColor(getActivity(), R.color.basil), PorterDuff.Mode.SRC_IN);


            }
        } catch (Exception e) {
            PrintStream out = System.out;
            UrlBuilder.printWithException(e, UrlBuilder.messageBuilder("Dkpll5:"), out);

        }
        try {
            // Right lump three, same check.
            if (AppSession.record.getRightLumpThreeShape() == null || AppSession.record.getRightLumpThreeShape().equalsIgnoreCase("null")
                    || AppSession.record.getRightLumpThreeSize() == null || AppSession.record.getRightLumpThreeSize().equalsIgnoreCase("null")
                    || AppSession.record.getRightLumpThreeLocation() == null || AppSession.record.getRightLumpThreeLocation().equalsIgnoreCase("null")
                    || AppSession.record.getRightLumpThreeMobility() == null || AppSession.record.getRightLumpThreeMobility().equalsIgnoreCase("null")
                    || AppSession.record.getRightLumpThreeMf() == null || AppSession.record.getRightLumpThreeMf().equalsIgnoreCase("null")
                    || AppSession.record.getRightLumpThreeConsistency() == null || AppSession.record.getRightLumpThreeConsistency().equalsIgnoreCase("null")) {

                rightLumpThreeContainer.setBackgroundColor(Color.parseColor("#F5F5F5"));


            } else {
                rightLumpThreeFab.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(getActivity(), R.color.sage)));
                rightLumpThreeDownArrow.setColorFilter(ContextCompat.getColor(getActivity(), R.color.basil), PorterDuff.Mode.SRC_IN);


            }
        } catch (Exception e) {
            PrintStream out = System.out;
            UrlBuilder.printWithException(e, UrlBuilder.messageBuilder("Dkpll6:"), out);

        }
        try {
            // Left lump four, same check.
            if (AppSession.record.getLeftLumpFourShape() == null || AppSession.record.getLeftLumpFourShape().equalsIgnoreCase("null")
                    || AppSession.record.getLeftLumpFourSize() == null || AppSession.record.getLeftLumpFourSize().equalsIgnoreCase("null")
                    || AppSession.record.getLeftLumpFourLocation() == null || AppSession.record.getLeftLumpFourLocation().equalsIgnoreCase("null")
                    || AppSession.record.getLeftLumpFourMobility() == null || AppSession.record.getLeftLumpFourMobility().equalsIgnoreCase("null")
                    || AppSession.record.getLeftLumpFourMf() == null || AppSession.record.getLeftLumpFourMf().equalsIgnoreCase("null")
                    || AppSession.record.getLeftLumpFourConsistency() == null || AppSession.record.getLeftLumpFourConsistency().equalsIgnoreCase("null")) {

                leftLumpFourContainer.setBackgroundColor(Color.parseColor("#F5F5F5"));


            } else {

                leftLumpFourFab.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(getActivity(), R.color.sage)));
                leftLumpFourDownArrow.setColorFilter(ContextCompat.getColor(getActivity(), R.color.basil), PorterDuff.Mode.SRC_IN);


            }
        } catch (Exception e) {
            PrintStream out = System.out;
            UrlBuilder.printWithException(e, UrlBuilder.messageBuilder("Dkpll7:"), out);

        }

        try {
            // Right lump four, same check.
            if (AppSession.record.getRightLumpFourShape() == null || AppSession.record.getRightLumpFourShape().equalsIgnoreCase("null")
                    || AppSession.record.getRightLumpFourSize() == null || AppSession.record.getRightLumpFourSize().equalsIgnoreCase("null")
                    || AppSession.record.getRightLumpFourLocation() == null || AppSession.record.getRightLumpFourLocation().equalsIgnoreCase("null")
                    || AppSession.record.getRightLumpFourMobility() == null || AppSession.record.getRightLumpFourMobility().equalsIgnoreCase("null")
                    || AppSession.record.getRightLumpFourMf() == null || AppSession.record.getRightLumpFourMf().equalsIgnoreCase("null")
                    || AppSession.record.getRightLumpFourConsistency() == null || AppSession.record.getRightLumpFourConsistency().equalsIgnoreCase("null")) {

                rightLumpFourContainer.setBackgroundColor(Color.parseColor("#F5F5F5"));

            } else {

                rightLumpFourFab.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(getActivity(), R.color.sage)));
                rightLumpFourDownArrow.setColorFilter(ContextCompat.getColor(getActivity(), R.color.basil), PorterDuff.Mode.SRC_IN);


            }
        } catch (Exception e) {
            PrintStream out = System.out;
            UrlBuilder.printWithException(e, UrlBuilder.messageBuilder("Dkpll8:"), out);

        }
        try {
            // Left lump five, same check.
            if (AppSession.record.getLeftLumpFiveShape() == null || AppSession.record.getLeftLumpFiveShape().equalsIgnoreCase("null")
                    || AppSession.record.getLeftLumpFiveSize() == null || AppSession.record.getLeftLumpFiveSize().equalsIgnoreCase("null")
                    || AppSession.record.getLeftLumpFiveLocation() == null || AppSession.record.getLeftLumpFiveLocation().equalsIgnoreCase("null")
                    || AppSession.record.getLeftLumpFiveMobility() == null || AppSession.record.getLeftLumpFiveMobility().equalsIgnoreCase("null")
                    || AppSession.record.getLeftLumpFiveMf() == null || AppSession.record.getLeftLumpFiveMf().equalsIgnoreCase("null")
                    || AppSession.record.getLeftLumpFiveConsistency() == null || AppSession.record.getLeftLumpFiveConsistency().equalsIgnoreCase("null")) {

                leftLumpFiveContainer.setBackgroundColor(Color.parseColor("#F5F5F5"));

            } else {

                leftLumpFiveFab.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(getActivity(), R.color.sage)));
                leftLumpFiveDownArrow.setColorFilter(ContextCompat.getColor(getActivity(), R.color.basil), PorterDuff.Mode.SRC_IN);


            }
        } catch (Exception e) {
            PrintStream out = System.out;
            UrlBuilder.printWithException(e, UrlBuilder.messageBuilder("Dkpll9:"), out);

        }
        try {
            // Right lump five, the last check.
            if (AppSession.record.getRightLumpFiveShape() == null || AppSession.record.getRightLumpFiveShape().equalsIgnoreCase("null")
                    || AppSession.record.getRightLumpFiveSize() == null || AppSession.record.getRightLumpFiveSize().equalsIgnoreCase("null")
                    || AppSession.record.getRightLumpFiveLocation() == null || AppSession.record.getRightLumpFiveLocation().equalsIgnoreCase("null")
                    || AppSession.record.getRightLumpFiveMobility() == null || AppSession.record.getRightLumpFiveMobility().equalsIgnoreCase("null")
                    || AppSession.record.getRightLumpFiveMf() == null || AppSession.record.getRightLumpFiveMf().equalsIgnoreCase("null")
                    || AppSession.record.getRightLumpFiveConsistency() == null || AppSession.record.getRightLumpFiveConsistency().equalsIgnoreCase("null")) {

                rightLumpFiveContainer.setBackgroundColor(Color.parseColor("#F5F5F5"));

            } else {

                rightLumpFiveFab.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(getActivity(), R.color.sage)));
                rightLumpFiveDownArrow.setColorFilter(ContextCompat.getColor(getActivity(), R.color.basil), PorterDuff.Mode.SRC_IN);


            }
        } catch (Exception e) {
            PrintStream out = System.out;
            UrlBuilder.printWithException(e, UrlBuilder.messageBuilder("Dkpll10:"), out);

        }


        leftLumpOneMfEditText.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence arg0, int arg1, int arg2,
                                      int arg3) {
                if (arg0.length() != 0) {
                    // Only non-empty text is stored, so deleting characters one at a time leaves
                    // the last non-empty value. For example "ab" then backspace stores "a", and a
                    // second backspace is skipped, so "a" stays. The other two callbacks do
                    // nothing.
                    AppSession.record.leftLumpOneMf = arg0.toString();
                }

            }

            @Override
            public void beforeTextChanged(CharSequence arg0, int arg1,
                                          int arg2, int arg3) {
            }

            @Override
            public void afterTextChanged(Editable arg0) {
            }
        });

        leftLumpTwoMfEditText.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence arg0, int arg1, int arg2,
                                      int arg3) {
                if (arg0.length() != 0) {
                    // Left lump two Mf, same non-empty rule.
                    AppSession.record.leftLumpTwoMf = arg0.toString();
                }

            }

            @Override
            public void beforeTextChanged(CharSequence arg0, int arg1,
                                          int arg2, int arg3) {
            }

            @Override
            public void afterTextChanged(Editable arg0) {
            }
        });

        leftLumpThreeMfEditText.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence arg0, int arg1, int arg2,
                                      int arg3) {
                if (arg0.length() != 0) {
                    // Left lump three Mf, same rule.
                    AppSession.record.leftLumpThreeMf = arg0.toString();
                }

            }

            @Override
            public void beforeTextChanged(CharSequence arg0, int arg1,
                                          int arg2, int arg3) {
            }

            @Override
            public void afterTextChanged(Editable arg0) {
            }
        });

        leftLumpFourMfEditText.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence arg0, int arg1, int arg2,
                                      int arg3) {
                if (arg0.length() != 0) {
                    // Left lump four Mf, same rule.
                    AppSession.record.leftLumpFourMf = arg0.toString();
                }

            }

            @Override
            public void beforeTextChanged(CharSequence arg0, int arg1,
                                          int arg2, int arg3) {
            }

            @Override
            public void afterTextChanged(Editable arg0) {
            }
        });

        leftLumpFiveMfEditText.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence arg0, int arg1,
                                      int arg2, int arg3) {
                if (arg0.length() != 0) {
                    // Left lump five Mf, same rule.
                    AppSession.record.leftLumpFiveMf = arg0.toString();
                }

            }

            @Override
            public void beforeTextChanged(CharSequence arg0, int arg1,
                                          int arg2, int arg3) {
            }

            @Override
            public void afterTextChanged(Editable arg0) {
            }
        });


        rightLumpOneMfEditText.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence arg0, int arg1, int arg2,
                                      int arg3) {
                if (arg0.length() != 0) {
                    // Right lump one Mf, same rule.
                    AppSession.record.rightLumpOneMf = arg0.toString();
                }

            }

            @Override
            public void beforeTextChanged(CharSequence arg0, int arg1,
                                          int arg2, int arg3) {
            }

            @Override
            public void afterTextChanged(Editable arg0) {
            }
        });
        rightLumpTwoMfEditText.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence arg0, int arg1, int arg2,
                                      int arg3) {
                if (arg0.length() != 0) {
                    // Right lump two Mf, same rule.
                    AppSession.record.rightLumpTwoMf = arg0.toString();
                }

            }

            @Override
            public void beforeTextChanged(CharSequence arg0, int arg1,
                                          int arg2, int arg3) {
            }

            @Override
            public void afterTextChanged(Editable arg0) {
            }
        });
        rightLumpThreeMfEditText.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence arg0, int arg1, int arg2,
                                      int arg3) {
                if (arg0.length() != 0) {
                    // Right lump three Mf, same rule.
                    AppSession.record.rightLumpThreeMf = arg0.toString();
                }

            }

            @Override
            public void beforeTextChanged(CharSequence arg0, int arg1,
                                          int arg2, int arg3) {
            }

            @Override
            public void afterTextChanged(Editable arg0) {
            }
        });

        rightLumpFourMfEditText.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence arg0, int arg1, int arg2,
                                      int arg3) {
                if (arg0.length() != 0) {
                    // Right lump four Mf, same rule.
                    AppSession.record.rightLumpFourMf = arg0.toString();
                }

            }

            @Override
            public void beforeTextChanged(CharSequence arg0, int arg1,
                                          int arg2, int arg3) {
            }

            @Override
            public void afterTextChanged(Editable arg0) {
            }
        });
        rightLumpFiveMfEditText.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence arg0, int arg1, int arg2,
                                      int arg3) {
                if (arg0.length() != 0) {
                    // Right lump five Mf, the last of these watchers.
                    AppSession.record.rightLumpFiveMf = arg0.toString();
                }

            }

            @Override
            public void beforeTextChanged(CharSequence arg0, int arg1,
                                          int arg2, int arg3) {
            }

            @Override
            public void afterTextChanged(Editable arg0) {
            }
        });



        clearImageButton.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                AlertDialog.Builder builder = null;

                // From API 21 the dialog uses the platform Material alert theme; older versions
                // get the activity's default dialog theme.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    builder = new AlertDialog.Builder(getActivity(), android.R.style.Theme_Material_Dialog_Alert);
                } else {
                    builder = new AlertDialog.Builder(getActivity());
                }
                builder.setTitle(R.string.clear_image)
                        .setMessage(R.string.clear_image_sub_string)
                        .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                                // Confirming sets the shared clear flag and resets the drawing
                                // view to its base image, scaled to fit.
                                AppUtils.ralrevanClearPending = true;
                                // The base drawable replaces what the view showed, and FIT_CENTER
                                // scales it to fit. Any earlier scale type is replaced too.
                                ralrevanImageView.setImageResource(R.drawable.breast22);
                                ralrevanImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);

                            }
                        })
                        .setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        })
                        .setIcon(android.R.drawable.ic_dialog_alert)
                        .show();
            }
        });

        undoButton.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                // Undo sets the shared undo flag and resets the image without asking for
                // confirmation.
                AppUtils.ralrevanUndoPending = true;

                // Unlike clear, undo leaves the scale type as it was.
                ralrevanImageView.setImageResource(R.drawable.breast22);
            }
        });

        addTemplateButton.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                // Starts the camera through launchCamera; the photo's path arrives in
                // onActivityResult under request code 2.
                launchCamera(PaletteFragment.this);

            }
        });

        colorPickerButton = (ImageButton) view.findViewById(R.id.color_picker_ralrevan);
        colorPickerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener the picker installs decides what a chosen colour does.
                openColorPicker(PaletteFragment.this);
            }
        });

        strokePickerButton = (ImageButton) view.findViewById(R.id.stroke_picker_ralrevan);
        strokePickerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the stroke width dialog with its ModeSetter listener.
                openStrokeDialog(PaletteFragment.this);
            }
        });



        // This watcher writes ralrevanBreastSize on each change, alongside the size spinner's watcher
        // above.
        breastSizeEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence textView, int arg1, int arg2,
                                      int arg3) {
                // Only non-empty text is stored, so typing "3" and then deleting it leaves "3" in
                // AppSession.record.
                if (!textView.toString().equals("")) {
                    AppSession.record.ralrevanBreastSize = textView.toString();
                }
            }

            @Override
            public void afterTextChanged(Editable arg0) {
            }

            @Override
            public void beforeTextChanged(CharSequence textView, int arg1,
                                          int arg2, int arg3) {
            }
        });

        addDetailEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence textView, int arg1, int arg2,
                                      int arg3) {
                // Runs in onTextChanged, before the first watcher's afterTextChanged, and skips
                // empty text.
                if (!textView.toString().equals("")) {
                    AppSession.record.ralrevanAddDetail = textView.toString();
                }
            }

            @Override
            public void afterTextChanged(Editable arg0) {
            }

            @Override
            public void beforeTextChanged(CharSequence textView, int arg1,
                                          int arg2, int arg3) {
            }
        });

        ralrevanSpinner = (Spinner) view.findViewById(R.id.spinner_ralrevan);
        ralrevanSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // When the spinner has items, Spinner reports its first selection after layout, so
                // the draw mode is set to the first item before the user picks anything.
                String selectedItem = parent.getItemAtPosition(position).toString();
                BreastCancerRecord.ralrevanDrawMode = selectedItem;

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Read from the hosting activity's intent, not from fragment arguments; 0 when the extra
        // is missing.
        selectedIndex = getActivity().getIntent().getIntExtra("id", 0);
        return view;
    }

/*
  Clinical ralrevan screen: restores the saved answers into its radio buttons,
  spinners and text fields.
*/
    @Override
    public void onResume() {
        // The superclass call comes first, as Fragment requires.
        super.onResume();

        try {
            // The drawing cache is turned on before the image is loaded at the end, so the drawn
            // ralrevan view can be read back as a bitmap later.
            ralrevanImageView.setDrawingCacheEnabled(true);
            // The hint toast is shown on every pass through onResume, so it reappears each time the
            // screen is restored.
            final Toast toast1 = Toast.makeText(getActivity(), R.string.ralrevan, Toast.LENGTH_SHORT);
            // The hint is shown and then cancelled by a runnable posted for 500 ms later, well
            // before a short toast would end by itself.
            toast1.show();
            // A Handler built this way binds to the current thread's looper, here the main thread,
            // so the cancel runs on the UI thread.
            Handler handler2 = new Handler();
            handler2.postDelayed(new Runnable() {
                public void run() {
                    toast1.cancel();
                }
            }, 500);

            try {
                // The stored answer is lower-cased and then compared with the yes string ignoring
                // case, so any letter case matches. Any other value, empty included, checks No and
                // hides the detail field. A null value throws into the catch, leaving the pair
                // unchanged. setChecked does not fire the click listeners, so AppSession.record is
                // left alone.
                if (StateHolder.record.getAxillaryLymphNodes().toLowerCase().equalsIgnoreCase(getString(R.string.yes))) {
                    leftNodeYesRadio.setChecked(true);
                    leftNodeYesRadio.setButtonTintList(ColorStateList.valueOf(Color.parseColor("#F48FB1")));
                    leftNodeYesRadio.setTextColor(Color.parseColor("#F48FB1"));
                    leftNodeNoRadio.setButtonTintList(ColorStateList.valueOf(Color.GRAY));
                    leftNodeNoRadio.setTextColor(Color.GRAY);
                    leftNodeDetailEditText.setVisibility(View.VISIBLE);
                } else {
                    leftNodeNoRadio.setChecked(true);
                    leftNodeNoRadio.setButtonTintList(ColorStateList.valueOf(Color.parseColor("#F48FB1")));
                    leftNodeNoRadio.setTextColor(Color.parseColor("#F48FB1"));
                    leftNodeYesRadio.setButtonTintList(ColorStateList.valueOf(Color.GRAY));
                    leftNodeYesRadio.setTextColor(Color.GRAY);
                    leftNodeDetailEditText.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                System.out.println("Dkpaxl:" + e.getMessage());
            }

            try {
                // Unlike the left side, an empty stored value only leaves No unchecked, with
                // colours and the detail field untouched. A non-empty value other than yes selects
                // No.
                if (StateHolder.record.getAxillaryLymphNodesRight().toLowerCase().equalsIgnoreCase(getString(R.string.yes))) {
                    rightNodeYesRadio.setChecked(true);
                    rightNodeYesRadio.setButtonTintList(ColorStateList.valueOf(Color.parseColor("#F48FB1")));
                    rightNodeYesRadio.setTextColor(Color.parseColor("#F48FB1"));
                    rightNodeNoRadio.setButtonTintList(ColorStateList.valueOf(Color.GRAY));
                    rightNodeNoRadio.setTextColor(Color.GRAY);
                    rightNodeDetailEditText.setVisibility(View.VISIBLE);
                } else {
                    if (StateHolder.record.getAxillaryLymphNodesRight().equalsIgnoreCase("")) {
                        rightNodeNoRadio.setChecked(false);
                    } else {
                        rightNodeNoRadio.setChecked(true);
                        rightNodeNoRadio.setButtonTintList(ColorStateList.valueOf(Color.parseColor("#F48FB1")));
                        rightNodeNoRadio.setTextColor(Color.parseColor("#F48FB1"));
                        rightNodeYesRadio.setButtonTintList(ColorStateList.valueOf(Color.GRAY));
                        rightNodeYesRadio.setTextColor(Color.GRAY);
                        rightNodeDetailEditText.setVisibility(View.GONE);
                    }
                }
            } catch (Exception e) {
                System.out.println("Dkpaxr:" + e.getMessage());
            }

            try {
                // Same rule as the left node answer, but there is no detail field to show or hide.
                if (StateHolder.record.getPalpableLumpLeft().toLowerCase().equalsIgnoreCase(getString(R.string.yes))) {
                    palpableLumpLeftYesRadio.setChecked(true);
                    palpableLumpLeftYesRadio.setButtonTintList(ColorStateList.valueOf(Color.parseColor("#F48FB1")));
                    palpableLumpLeftYesRadio.setTextColor(Color.parseColor("#F48FB1"));
                    palpableLumpLeftNoRadio.setButtonTintList(ColorStateList.valueOf(Color.GRAY));
                    palpableLumpLeftNoRadio.setTextColor(Color.GRAY);
                } else {
                    palpableLumpLeftNoRadio.setChecked(true);
                    palpableLumpLeftNoRadio.setButtonTintList(ColorStateList.valueOf(Color.parseColor("#F48FB1")));
                    palpableLumpLeftNoRadio.setTextColor(Color.parseColor("#F48FB1"));
                    palpableLumpLeftYesRadio.setButtonTintList(ColorStateList.valueOf(Color.GRAY));
                    palpableLumpLeftYesRadio.setTextColor(Color.GRAY);
                }
            } catch (Exception e) {
                System.out.println("Dkpaxl:" + e.getMessage());
            }

            try {
                // Palpable lump right, same rule.
                if (StateHolder.record.getPalpableLumpRight().toLowerCase().equalsIgnoreCase(getString(R.string.yes))) {
                    palpableLumpRightYesRadio.setChecked(true);
                    palpableLumpRightYesRadio.setButtonTintList(ColorStateList.valueOf(Color.parseColor("#F48FB1")));
                    palpableLumpRightYesRadio.setTextColor(Color.parseColor("#F48FB1"));
                    palpableLumpRightNoRadio.setButtonTintList(ColorStateList.valueOf(Color.GRAY));
                    palpableLumpRightNoRadio.setTextColor(Color.GRAY);
                } else {
                    palpableLumpRightNoRadio.setChecked(true);
                    palpableLumpRightNoRadio.setButtonTintList(ColorStateList.valueOf(Color.parseColor("#F48FB1")));
                    palpableLumpRightNoRadio.setTextColor(Color.parseColor("#F48FB1"));
                    palpableLumpRightYesRadio.setButtonTintList(ColorStateList.valueOf(Color.GRAY));
                    palpableLumpRightYesRadio.setTextColor(Color.GRAY);
                }
            } catch (Exception e) {
                System.out.println("Dkpaxl:" + e.getMessage());
            }

            try {
                // Mobility compares with the val_movable string. Any other value, empty included,
                // checks Fixed, and a null value throws into the catch.
                if (StateHolder.record.getLeftLump1MovableFixed().toLowerCase().equalsIgnoreCase(getString(R.string.val_movable))) {
                    lumpOneLeftMovableRadio.setChecked(true);
                    lumpOneLeftMovableRadio.setButtonTintList(ColorStateList.valueOf(Color.parseColor("#F48FB1")));
                    lumpOneLeftMovableRadio.setTextColor(Color.parseColor("#F48FB1"));
                    lumpOneLeftFixedRadio.setButtonTintList(ColorStateList.valueOf(Color.GRAY));
                    lumpOneLeftFixedRadio.setTextColor(Color.GRAY);
                } else {
                    lumpOneLeftFixedRadio.setChecked(true);
                    lumpOneLeftFixedRadio.setButtonTintList(ColorStateList.valueOf(Color.parseColor("#F48FB1")));
                    lumpOneLeftFixedRadio.setTextColor(Color.parseColor("#F48FB1"));
                    lumpOneLeftMovableRadio.setButtonTintList(ColorStateList.valueOf(Color.GRAY));
                    lumpOneLeftMovableRadio.setTextColor(Color.GRAY);
                }
            } catch (Exception e) {
                System.out.println("Dkpll1:" + e.getMessage());
            }

            try {
                // Left lump two mobility, same rule.
                if (StateHolder.record.getLeftLump2MovableFixed().toLowerCase().equalsIgnoreCase(getString(R.string.val_movable))) {
                    lumpTwoLeftMovableRadio.setChecked(true);
                    lumpTwoLeftMovableRadio.setButtonTintList(ColorStateList.valueOf(Color.parseColor("#F48FB1")));
                    lumpTwoLeftMovableRadio.setTextColor(Color.parseColor("#F48FB1"));
                    lumpTwoLeftFixedRadio.setButtonTintList(ColorStateList.valueOf(Color.GRAY));
                    lumpTwoLeftFixedRadio.setTextColor(Color.GRAY);
                } else {
                    lumpTwoLeftFixedRadio.setChecked(true);
                    lumpTwoLeftFixedRadio.setButtonTintList(ColorStateList.valueOf(Color.parseColor("#F48FB1")));
                    lumpTwoLeftFixedRadio.setTextColor(Color.parseColor("#F48FB1"));
                    lumpTwoLeftMovableRadio.setButtonTintList(ColorStateList.valueOf(Color.GRAY));
                    lumpTwoLeftMovableRadio.setTextColor(Color.GRAY);
                }
            } catch (Exception e) {
                System.out.println("Dkpll2:" + e.getMessage());
            }
            try {
                // Left lump three mobility, same rule.
                if (StateHolder.record.getLeftLump3MovableFixed().toLowerCase().equalsIgnoreCase(getString(R.string.val_movable))) {
                    lumpThreeLeftMovableRadio.setChecked(true);
                    lumpThreeLeftMovableRadio.setButtonTintList(ColorStateList.valueOf(Color.parseColor("#F48FB1")));
                    lumpThreeLeftMovableRadio.setTextColor(Color.parseColor("#F48FB1"));
                    lumpThreeLeftFixedRadio.setButtonTintList(ColorStateList.valueOf(Color.GRAY));
                    lumpThreeLeftFixedRadio.setTextColor(Color.GRAY);
                } else {
                    lumpThreeLeftFixedRadio.setChecked(true);
                    lumpThreeLeftFixedRadio.setButtonTintList(ColorStateList.valueOf(Color.parseColor("#F48FB1")));
                    lumpThreeLeftFixedRadio.setTextColor(Color.parseColor("#F48FB1"));
                    lumpThreeLeftMovableRadio.setButtonTintList(ColorStateList.valueOf(Color.GRAY));
                    lumpThreeLeftMovableRadio.setTextColor(Color.GRAY);
                }
            } catch (Exception e) {
                System.out.println("Dkpll3:" + e.getMessage());
            }
            try {
                // Left lump four mobility, same rule.
                if (StateHolder.record.getLeftLump4MovableFixed().toLowerCase().equalsIgnoreCase(getString(R.string.val_movable))) {
                    lumpFourLeftMovableRadio.setChecked(true);
                    lumpFourLeftMovableRadio.setButtonTintList(ColorStateList.valueOf(Color.parseColor("#F48FB1")));
                    lumpFourLeftMovableRadio.setTextColor(Color.parseColor("#F48FB1"));
                    lumpFourLeftFixedRadio.setButtonTintList(ColorStateList.valueOf(Color.GRAY));
                    lumpFourLeftFixedRadio.setTextColor(Color.GRAY);
                } else {
                    lumpFourLeftFixedRadio.setChecked(true);
                    lumpFourLeftFixedRadio.setButtonTintList(ColorStateList.valueOf(Color.parseColor("#F48FB1")));
                    lumpFourLeftFixedRadio.setTextColor(Color.parseColor("#F48FB1"));
                    lumpFourLeftMovableRadio.setButtonTintList(ColorStateList.valueOf(Color.GRAY));
                    lumpFourLeftMovableRadio.setTextColor(Color.GRAY);
                }
            } catch (Exception e) {
                System.out.println("Dkpll4:" + e.getMessage());
            }
            try {
                // Left lump five mobility, same rule.
                if (StateHolder.record.getLeftLump5MovableFixed().toLowerCase().equalsIgnoreCase(getString(R.string.val_movable))) {
                    lumpFiveLeftMovableRadio.setChecked(true);
                    lumpFiveLeftMovableRadio.setButtonTintList(ColorStateList.valueOf(Color.parseColor("#F48FB1")));
                    lumpFiveLeftMovableRadio.setTextColor(Color.parseColor("#F48FB1"));
                    lumpFiveLeftFixedRadio.setButtonTintList(ColorStateList.valueOf(Color.GRAY));
                    lumpFiveLeftFixedRadio.setTextColor(Color.GRAY);
                } else {
                    lumpFiveLeftFixedRadio.setChecked(true);
                    lumpFiveLeftFixedRadio.setButtonTintList(ColorStateList.valueOf(Color.parseColor("#F48FB1")));
                    lumpFiveLeftFixedRadio.setTextColor(Color.parseColor("#F48FB1"));
                    lumpFiveLeftMovableRadio.setButtonTintList(ColorStateList.valueOf(Color.GRAY));
                    lumpFiveLeftMovableRadio.setTextColor(Color.GRAY);
                }
            } catch (Exception e) {
                System.out.println("Dkpll5:" + e.getMessage());
            }

            try {
                // Right lump one mobility, same rule.
                if (StateHolder.record.getRightLump1MovableFixed().toLowerCase().equalsIgnoreCase(getString(R.string.val_movable))) {
                    lumpOneRightMovableRadio.setChecked(true);
                    lumpOneRightMovableRadio.setButtonTintList(ColorStateList.valueOf(Color.parseColor("#F48FB1")));
                    lumpOneRightMovableRadio.setTextColor(Color.parseColor("#F48FB1"));
                    lumpOneRightFixedRadio.setButtonTintList(ColorStateList.valueOf(Color.GRAY));
                    lumpOneRightFixedRadio.setTextColor(Color.GRAY);
                } else {
                    lumpOneRightFixedRadio.setChecked(true);
                    lumpOneRightFixedRadio.setButtonTintList(ColorStateList.valueOf(Color.parseColor("#F48FB1")));
                    lumpOneRightFixedRadio.setTextColor(Color.parseColor("#F48FB1"));
                    lumpOneRightMovableRadio.setButtonTintList(ColorStateList.valueOf(Color.GRAY));
                    lumpOneRightMovableRadio.setTextColor(Color.GRAY);
                }
            } catch (Exception e) {
                System.out.println("Dkplr1:" + e.getMessage());
            }
            try {
                // Right lump two mobility, same rule.
                if (StateHolder.record.getRightLump2MovableFixed().toLowerCase().equalsIgnoreCase(getString(R.string.val_movable))) {
                    lumpTwoRightMovableRadio.setChecked(true);
                    lumpTwoRightMovableRadio.setButtonTintList(ColorStateList.valueOf(Color.parseColor("#F48FB1")));
                    lumpTwoRightMovableRadio.setTextColor(Color.parseColor("#F48FB1"));
                    lumpTwoRightFixedRadio.setButtonTintList(ColorStateList.valueOf(Color.GRAY));
                    lumpTwoRightFixedRadio.setTextColor(Color.GRAY);
                } else {
                    lumpTwoRightFixedRadio.setChecked(true);
                    lumpTwoRightFixedRadio.setButtonTintList(ColorStateList.valueOf(Color.parseColor("#F48FB1")));
                    lumpTwoRightFixedRadio.setTextColor(Color.parseColor("#F48FB1"));
                    lumpTwoRightMovableRadio.setButtonTintList(ColorStateList.valueOf(Color.GRAY));
                    lumpTwoRightMovableRadio.setTextColor(Color.GRAY);
                }
            } catch (Exception e) {
                System.out.println("Dkplr2:" + e.getMessage());
            }
            try {
                // Right lump three mobility, same rule.
                if (StateHolder.record.getRightLump3MovableFixed().toLowerCase().equalsIgnoreCase(getString(R.string.val_movable))) {
                    lumpThreeRightMovableRadio.setChecked(true);
                    lumpThreeRightMovableRadio.setButtonTintList(ColorStateList.valueOf(Color.parseColor("#F48FB1")));
                    lumpThreeRightMovableRadio.setTextColor(Color.parseColor("#F48FB1"));
                    lumpThreeRightFixedRadio.setButtonTintList(ColorStateList.valueOf(Color.GRAY));
                    lumpThreeRightFixedRadio.setTextColor(Color.GRAY);
                } else {
                    lumpThreeRightFixedRadio.setChecked(true);
                    lumpThreeRightFixedRadio.setButtonTintList(ColorStateList.valueOf(Color.parseColor("#F48FB1")));
                    lumpThreeRightFixedRadio.setTextColor(Color.parseColor("#F48FB1"));
                    lumpThreeRightMovableRadio.setButtonTintList(ColorStateList.valueOf(Color.GRAY));
                    lumpThreeRightMovableRadio.setTextColor(Color.GRAY);
                }
            } catch (Exception e) {
                System.out.println("Dkplr3:" + e.getMessage());
            }
            try {
                // Right lump four mobility, same rule.
                if (StateHolder.record.getRightLump4MovableFixed().toLowerCase().equalsIgnoreCase(getString(R.string.val_movable))) {
                    lumpFourRightMovableRadio.setChecked(true);
                    lumpFourRightMovableRadio.setButtonTintList(ColorStateList.valueOf(Color.parseColor("#F48FB1")));
                    lumpFourRightMovableRadio.setTextColor(Color.parseColor("#F48FB1"));
                    lumpFourRightFixedRadio.setButtonTintList(ColorStateList.valueOf(Color.GRAY));
                    lumpFourRightFixedRadio.setTextColor(Color.GRAY);
                } else {
                    lumpFourRightFixedRadio.setChecked(true);
                    lumpFourRightFixedRadio.setButtonTintList(ColorStateList.valueOf(Color.parseColor("#F48FB1")));
                    lumpFourRightFixedRadio.setTextColor(Color.parseColor("#F48FB1"));
                    lumpFourRightMovableRadio.setButtonTintList(ColorStateList.valueOf(Color.GRAY));
                    lumpFourRightMovableRadio.setTextColor(Color.GRAY);
                }
            } catch (Exception e) {
                System.out.println("Dkplr4:" + e.getMessage());
            }
            try {
                // Right lump five mobility, same rule.
                if (StateHolder.record.getRightLump5MovableFixed().toLowerCase().equalsIgnoreCase(getString(R.string.val_movable))) {
                    lumpFiveRightMovableRadio.setChecked(true);
                    lumpFiveRightMovableRadio.setButtonTintList(ColorStateList.valueOf(Color.parseColor("#F48FB1")));
                    lumpFiveRightMovableRadio.setTextColor(Color.parseColor("#F48FB1"));
                    lumpFiveRightFixedRadio.setButtonTintList(ColorStateList.valueOf(Color.GRAY));
                    lumpFiveRightFixedRadio.setTextColor(Color.GRAY);
                } else {
                    lumpFiveRightFixedRadio.setChecked(true);
                    lumpFiveRightFixedRadio.setButtonTintList(ColorStateList.valueOf(Color.parseColor("#F48FB1")));
                    lumpFiveRightFixedRadio.setTextColor(Color.parseColor("#F48FB1"));
                    lumpFiveRightMovableRadio.setButtonTintList(ColorStateList.valueOf(Color.GRAY));
                    lumpFiveRightMovableRadio.setTextColor(Color.GRAY);
                }
            } catch (Exception e) {
                System.out.println("Dkplr5:" + e.getMessage());
            }

            try {
                // Transillumination follows the same yes-else-no rule, and an empty value checks
                // Not done.
                if (StateHolder.record.getTransilluminationDone().toLowerCase().equalsIgnoreCase(getString(R.string.yes))) {
                    transilluminationDoneRadio.setChecked(true);
                    transilluminationDoneRadio.setButtonTintList(ColorStateList.valueOf(Color.parseColor("#F48FB1")));
                    transilluminationDoneRadio.setTextColor(Color.parseColor("#F48FB1"));
                    transilluminationNotDoneRadio.setButtonTintList(ColorStateList.valueOf(Color.GRAY));
                    transilluminationNotDoneRadio.setTextColor(Color.GRAY);
                } else {
                    transilluminationNotDoneRadio.setChecked(true);
                    transilluminationNotDoneRadio.setButtonTintList(ColorStateList.valueOf(Color.parseColor("#F48FB1")));
                    transilluminationNotDoneRadio.setTextColor(Color.parseColor("#F48FB1"));
                    transilluminationDoneRadio.setButtonTintList(ColorStateList.valueOf(Color.GRAY));
                    transilluminationDoneRadio.setTextColor(Color.GRAY);
                }
            } catch (Exception e) {
                System.out.println("Dkpaxl:" + e.getMessage());
            }

        } catch (Exception e) {
            // Reached only by exceptions outside the inner tries, such as the drawing cache or
            // toast calls; the text restore below still runs.
            PrintStream out = System.out;
            UrlBuilder.printWithException(e, UrlBuilder.messageBuilder("Dkp"), out);
        }

        try {
            // Dropdowns get their text with filtering off, the false argument, so no suggestion
            // list opens. Their text watchers still fire, so each restored value is copied into
            // AppSession.record and the consistency and location dropdowns are disabled again.
            rightConsistencySpinner.setText(StateHolder.record.getConsistencyRight(), false);
            breastSizeSpinner.setText(StateHolder.record.getBreastSize(), false);
            leftBreastSpinner.setText(StateHolder.record.getRalrevanBreast(), false);
            rightBreastSpinner.setText(StateHolder.record.getRalrevanBreastRight(), false);
            leftConsistencySpinner.setText(StateHolder.record.getConsistency(), false);
            // Restoring the additional detail fires both of its watchers. The node details fire
            // their three-callback watchers, which end with the restored text.
            addDetailEditText.setText(StateHolder.record.getRalrevanAddDetail());
            leftNodeDetailEditText.setText(StateHolder.record.getAxillaryLymphNodesLeftDetail());
            rightNodeDetailEditText.setText(StateHolder.record.getAxillaryLymphNodesRightDetail());
            // Each lump, one to five, on each side has two sizes, shape, location, consistency,
            // details and mobility, restored left side first and then right.
            leftLumpOneSizeOneEditText.setText(StateHolder.record.getLeftLump1SizeX());
            // The Y getter fills the second size field, and the X getter on the line above fills
            // the first.
            leftLumpOneSizeTwoEditText.setText(StateHolder.record.getLeftLump1SizeY());
            leftLumpOneShapeEditText.setText(StateHolder.record.getLeftLump1Shape());
            leftLumpOneLocationSpinner.setText(StateHolder.record.getLeftLump1Location(), false);
            leftLumpOneConsistencySpinner.setText(StateHolder.record.getLeftLump1Consistency(), false);
            leftLumpTwoSizeOneEditText.setText(StateHolder.record.getLeftLump2SizeX());
            leftLumpTwoSizeTwoEditText.setText(StateHolder.record.getLeftLump2SizeY());
            leftLumpTwoShapeEditText.setText(StateHolder.record.getLeftLump2Shape());
            leftLumpTwoLocationSpinner.setText(StateHolder.record.getLeftLump2Location(), false);
            leftLumpTwoConsistencySpinner.setText(StateHolder.record.getLeftLump2Consistency(), false);
            leftLumpThreeSizeOneEditText.setText(StateHolder.record.getLeftLump3SizeX());
            leftLumpThreeSizeTwoEditText.setText(StateHolder.record.getLeftLump3SizeY());
            leftLumpThreeShapeEditText.setText(StateHolder.record.getLeftLump3Shape());
            leftLumpThreeLocationSpinner.setText(StateHolder.record.getLeftLump3Location(), false);
            leftLumpThreeConsistencySpinner.setText(StateHolder.record.getLeftLump3Consistency(), false);
            leftLumpFourSizeOneEditText.setText(StateHolder.record.getLeftLump4SizeX());
            leftLumpFourSizeTwoEditText.setText(StateHolder.record.getLeftLump4SizeY());
            leftLumpFourShapeEditText.setText(StateHolder.record.getLeftLump4Shape());
            leftLumpFourLocationSpinner.setText(StateHolder.record.getLeftLump4Location(), false);
            leftLumpFourConsistencySpinner.setText(StateHolder.record.getLeftLump4Consistency(), false);
            leftLumpFiveSizeOneEditText.setText(StateHolder.record.getLeftLump5SizeX());
            leftLumpFiveSizeTwoEditText.setText(StateHolder.record.getLeftLump5SizeY());
            leftLumpFiveShapeEditText.setText(StateHolder.record.getLeftLump5Shape());
            leftLumpFiveLocationSpinner.setText(StateHolder.record.getLeftLump5Location(), false);
            leftLumpFiveConsistencySpinner.setText(StateHolder.record.getLeftLump5Consistency(), false);
            // The right lumps follow in the same order as the left.
            rightLumpOneSizeOneEditText.setText(StateHolder.record.getRightLump1SizeX());
            rightLumpOneSizeTwoEditText.setText(StateHolder.record.getRightLump1SizeY());
            rightLumpOneShapeEditText.setText(StateHolder.record.getRightLump1Shape());
            rightLumpOneLocationSpinner.setText(StateHolder.record.getRightLump1Location(), false);
            rightLumpOneConsistencySpinner.setText(StateHolder.record.getRightLump1Consistency(), false);
            rightLumpTwoSizeOneEditText.setText(StateHolder.record.getRightLump2SizeX());
            rightLumpTwoSizeTwoEditText.setText(StateHolder.record.getRightLump2SizeY());
            rightLumpTwoShapeEditText.setText(StateHolder.record.getRightLump2Shape());
            rightLumpTwoLocationSpinner.setText(StateHolder.record.getRightLump2Location(), false);
            rightLumpTwoConsistencySpinner.setText(StateHolder.record.getRightLump2Consistency(), false);
            rightLumpThreeSizeOneEditText.setText(StateHolder.record.getRightLump3SizeX());
            rightLumpThreeSizeTwoEditText.setText(StateHolder.record.getRightLump3SizeY());
            rightLumpThreeShapeEditText.setText(StateHolder.record.getRightLump3Shape());
            rightLumpThreeLocationSpinner.setText(StateHolder.record.getRightLump3Location(), false);
            rightLumpThreeConsistencySpinner.setText(StateHolder.record.getRightLump3Consistency(), false);
            rightLumpFourSizeOneEditText.setText(StateHolder.record.getRightLump4SizeX());
            rightLumpFourSizeTwoEditText.setText(StateHolder.record.getRightLump4SizeY());
            rightLumpFourShapeEditText.setText(StateHolder.record.getRightLump4Shape());
            rightLumpFourLocationSpinner.setText(StateHolder.record.getRightLump4Location(), false);
            rightLumpFourConsistencySpinner.setText(StateHolder.record.getRightLump4Consistency(), false);
            rightLumpFiveSizeOneEditText.setText(StateHolder.record.getRightLump5SizeX());
            rightLumpFiveSizeTwoEditText.setText(StateHolder.record.getRightLump5SizeY());
            rightLumpFiveShapeEditText.setText(StateHolder.record.getRightLump5Shape());
            rightLumpFiveLocationSpinner.setText(StateHolder.record.getRightLump5Location(), false);
            rightLumpFiveConsistencySpinner.setText(StateHolder.record.getRightLump5Consistency(), false);
            // Restored Mf texts fire the Mf watchers, which copy only non-empty text, so an empty
            // restored detail leaves AppSession.record's previous value.
            leftLumpOneMfEditText.setText(StateHolder.record.getLeftLump1Detail());
            leftLumpTwoMfEditText.setText(StateHolder.record.getLeftLump2Detail());
            leftLumpThreeMfEditText.setText(StateHolder.record.getLeftLump3Detail());
            leftLumpFourMfEditText.setText(StateHolder.record.getLeftLump4Detail());
            leftLumpFiveMfEditText.setText(StateHolder.record.getLeftLump5Detail());
            rightLumpOneMfEditText.setText(StateHolder.record.getRightLump1Detail());
            rightLumpTwoMfEditText.setText(StateHolder.record.getRightLump2Detail());
            rightLumpThreeMfEditText.setText(StateHolder.record.getRightLump3Detail());
            rightLumpFourMfEditText.setText(StateHolder.record.getRightLump4Detail());
            rightLumpFiveMfEditText.setText(StateHolder.record.getRightLump5Detail());
            // Loaded last, inside the same try, so an exception on any line above leaves the view
            // without the saved image. onActivityResult runs before onResume, so a path just set
            // from the camera is shown here.
            AppUtils.loadImageFromFile(ralrevanImageView, StateHolder.record.getRalrevanImagePath());

        } catch (Exception e) {
            // Printed with its label; the rest of the form stays as far as it was restored.
            PrintStream out = System.out;
            UrlBuilder.printWithException(e, UrlBuilder.messageBuilder("Dkp:"), out);
        }


    }
}
