package app.ralrevan;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.belnetro.nextgen.breastcancer.app.BottomTabActivity.TouchImageRalrevan;
import com.belnetro.nextgen.breastcancer.app.R;
import com.weiwangcn.betterspinner.library.material.MaterialBetterSpinner;

import app.database.BreastCancerDbHelper;
import app.support.AppUtils;
import colorpicker.a_2;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;

/**
 * Form screen for ralrevan findings. It keeps public references to every input view and copies
 * their values into StateHolder.record when it is left.
 */
public class PaletteFragment extends Fragment {
    public Spinner ralrevanSpinner;

    public String[] optionListOne;
    public String[] optionListTwo;
    public String[] optionListThree;

    public MaterialBetterSpinner breastChoiceOneSpinner, breastChoiceTwoSpinner, breastChoiceThreeSpinner,
            breastChoiceFourSpinner, breastChoiceFiveSpinner;

    public MaterialBetterSpinner lumpOneFirstSpinner, lumpTwoFirstSpinner, lumpThreeFirstSpinner, lumpFourFirstSpinner,
            lumpFiveFirstSpinner, lumpSixFirstSpinner, lumpSevenFirstSpinner, lumpEightFirstSpinner,
            lumpNineFirstSpinner, lumpTenFirstSpinner;

    public MaterialBetterSpinner lumpOneSecondSpinner, lumpTwoSecondSpinner, lumpThreeSecondSpinner, lumpFourSecondSpinner,
            lumpFiveSecondSpinner, lumpSixSecondSpinner, lumpSevenSecondSpinner, lumpEightSecondSpinner,
            lumpNineSecondSpinner, lumpTenSecondSpinner;

    public EditText freeTextInput, breastEntryOneInput, breastEntryTwoInput, breastEntryThreeInput;

    public EditText lumpOneFirstInput, lumpOneSecondInput, lumpOneThirdInput,
            lumpTwoFirstInput, lumpTwoSecondInput, lumpTwoThirdInput,
            lumpThreeFirstInput, lumpThreeSecondInput, lumpThreeThirdInput,
            lumpFourFirstInput, lumpFourSecondInput, lumpFourThirdInput,
            lumpFiveFirstInput, lumpFiveSecondInput, lumpFiveThirdInput,
            lumpSixFirstInput, lumpSixSecondInput, lumpSixThirdInput,
            lumpSevenFirstInput, lumpSevenSecondInput, lumpSevenThirdInput,
            lumpEightFirstInput, lumpEightSecondInput, lumpEightThirdInput,
            lumpNineFirstInput, lumpNineSecondInput, lumpNineThirdInput,
            lumpTenFirstInput, lumpTenSecondInput, lumpTenThirdInput;

    public EditText extraEntryOneInput, extraEntryTwoInput, extraEntryThreeInput, extraEntryFourInput,
            extraEntryFiveInput, extraEntrySixInput, extraEntrySevenInput, extraEntryEightInput,
            extraEntryNineInput, extraEntryTenInput;

    public TextView textViewOne, textViewTwo, textViewThree, textViewFour, textViewFive, textViewSix,
            textViewSeven, textViewEight, textViewNine, textViewTen, textViewEleven, textViewTwelve,
            textViewThirteen, textViewFourteen, textViewFifteen, textViewSixteen, textViewSeventeen,
            textViewEighteen, textViewNineteen, textViewTwenty, textViewTwentyOne, textViewTwentyTwo,
            textViewTwentyThree, textViewTwentyFour, textViewTwentyFive, textViewTwentySix,
            textViewTwentySeven, textViewTwentyEight, textViewTwentyNine, textViewThirty,
            textViewThirtyOne, textViewThirtyTwo, textViewThirtyThree, textViewThirtyFour,
            textViewThirtyFive, textViewThirtySix, textViewThirtySeven, textViewThirtyEight,
            textViewThirtyNine, textViewForty, textViewFortyOne, textViewFortyTwo, textViewFortyThree,
            textViewFortyFour, textViewFortyFive, textViewFortySix, textViewFortySeven,
            textViewFortyEight, textViewFortyNine, textViewFifty, textViewFiftyOne, textViewFiftyTwo,
            textViewFiftyThree, textViewFiftyFour, textViewFiftyFive, textViewFiftySix,
            textViewFiftySeven, textViewFiftyEight, textViewFiftyNine, textViewSixty, textViewSixtyOne,
            textViewSixtyTwo, textViewSixtyThree, textViewSixtyFour, textViewSixtyFive,
            textViewSixtySix, textViewSixtySeven, textViewSixtyEight, textViewSixtyNine;

    public ImageButton imageButtonOne, imageButtonTwo, imageButtonThree, imageButtonFour, imageButtonFive;

    public TouchImageRalrevan ralrevanImageView;

    public int selectedIndex = 0;

    public FloatingActionButton fabOne, fabTwo, fabThree, fabFour, fabFive, fabSix, fabSeven, fabEight, fabNine,
            fabTen, fabEleven;

    public RadioButton radioButtonOne, radioButtonTwo, radioButtonThree, radioButtonFour, radioButtonFive,
            radioButtonSix, radioButtonSeven, radioButtonEight, radioButtonNine, radioButtonTen,
            radioButtonEleven, radioButtonTwelve, radioButtonThirteen, radioButtonFourteen,
            radioButtonFifteen, radioButtonSixteen, radioButtonSeventeen, radioButtonEighteen,
            radioButtonNineteen, radioButtonTwenty, radioButtonTwentyOne, radioButtonTwentyTwo,
            radioButtonTwentyThree, radioButtonTwentyFour, radioButtonTwentyFive, radioButtonTwentySix,
            radioButtonTwentySeven, radioButtonTwentyEight, radioButtonTwentyNine, radioButtonThirty;

    public ImageView imageViewOne, imageViewTwo, imageViewThree, imageViewFour, imageViewFive, imageViewSix,
            imageViewSeven, imageViewEight, imageViewNine, imageViewTen, imageViewEleven, imageViewTwelve,
            imageViewThirteen, imageViewFourteen, imageViewFifteen, imageViewSixteen, imageViewSeventeen,
            imageViewEighteen, imageViewNineteen, imageViewTwenty;

    public Uri capturedImageUri;

    public RelativeLayout relativeLayoutOne, relativeLayoutTwo, relativeLayoutThree, relativeLayoutFour,
            relativeLayoutFive, relativeLayoutSix, relativeLayoutSeven, relativeLayoutEight,
            relativeLayoutNine, relativeLayoutTen;

    public LinearLayout linearLayoutOne, linearLayoutTwo, linearLayoutThree, linearLayoutFour, linearLayoutFive,
            linearLayoutSix, linearLayoutSeven, linearLayoutEight, linearLayoutNine, linearLayoutTen;

    /**
     * These option arrays hold fixed display text, and that text is what ends up in the record
     * when it is selected in a spinner.
     */
    public String[] rightLeftOptions = {"Right", "Left"};
    public String[] sideOptions = {"Right", "Left"};

    public String[] shapeOptions = {"Equal in size and shape", "x", "y"};


    public static void openColorPicker(final PaletteFragment fragmentObj) {
        a_2 colorPickerDialog = a_2.b(R.string.color_picker_default_title, fragmentObj.p().getIntArray(R.array.palette), AppUtils.secondaryColor, 5, 2);
        // The listener is attached after the dialog is built, and PaletteSetter receives the
        // chosen colour for this fragment.
        colorPickerDialog.k = new PaletteSetter(fragmentObj);
        colorPickerDialog.show(fragmentObj.h().getFragmentManager(), fragmentObj.s(R.string.color_picker_dialog));
    }

    public static void openStrokeDialog(final PaletteFragment fragmentObj) {
        StrokeDialog strokeDialog = StrokeDialog.newInstance(AppUtils.rowCount, 15);
        // ModeSetter receives the stroke choice made in the dialog for this fragment.
        strokeDialog.listener = new ModeSetter(fragmentObj);
        strokeDialog.b0(fragmentObj.h().n(), fragmentObj.s(R.string.stroke_dialog_selecter));
    }


    // Copies the form values into the shared record when the fragment is left.
    @Override
    public void H() {
        E = true;
        try {


            StateHolder.record.breastChoiceOne = breastChoiceOneSpinner.getText().toString();
            StateHolder.record.breastChoiceTwo = breastChoiceTwoSpinner.getText().toString();
            StateHolder.record.breastChoiceThree = breastChoiceThreeSpinner.getText().toString();
            StateHolder.record.breastChoiceFour = breastChoiceFourSpinner.getText().toString();
            StateHolder.record.breastChoiceFive = breastChoiceFiveSpinner.getText().toString();

            StateHolder.record.breastEntryOne = breastEntryOneInput.getText().toString();

            StateHolder.record.breastEntryTwo = breastEntryTwoInput.getText().toString();
            StateHolder.record.breastEntryThree = breastEntryThreeInput.getText().toString();
            StateHolder.record.lumpOneFirstValue = lumpOneFirstInput.getText().toString();
            StateHolder.record.lumpOneSecondValue = lumpOneSecondInput.getText().toString();
            StateHolder.record.lumpOneThirdValue = lumpOneThirdInput.getText().toString();
            StateHolder.record.lumpOneFirstOption = lumpOneFirstSpinner.getText().toString();
            StateHolder.record.lumpOneSecondOption = lumpOneSecondSpinner.getText().toString();

            StateHolder.record.lumpThreeFirstValue = lumpThreeFirstInput.getText().toString();
            StateHolder.record.lumpThreeSecondValue = lumpThreeSecondInput.getText().toString();
            StateHolder.record.lumpThreeThirdValue = lumpThreeThirdInput.getText().toString();
            StateHolder.record.lumpThreeFirstOption = lumpThreeFirstSpinner.getText().toString();
            StateHolder.record.lumpThreeSecondOption = lumpThreeSecondSpinner.getText().toString();

            StateHolder.record.lumpFiveFirstValue = lumpFiveFirstInput.getText().toString();
            StateHolder.record.lumpFiveSecondValue = lumpFiveSecondInput.getText().toString();
            StateHolder.record.lumpFiveThirdValue = lumpFiveThirdInput.getText().toString();
            StateHolder.record.lumpFiveFirstOption = lumpFiveFirstSpinner.getText().toString();
            StateHolder.record.lumpFiveSecondOption = lumpFiveSecondSpinner.getText().toString();

            StateHolder.record.lumpSevenFirstValue = lumpSevenFirstInput.getText().toString();
            StateHolder.record.lumpSevenSecondValue = lumpSevenSecondInput.getText().toString();
            StateHolder.record.lumpSevenThirdValue = lumpSevenThirdInput.getText().toString();
            StateHolder.record.lumpSevenFirstOption = lumpSevenFirstSpinner.getText().toString();
            StateHolder.record.lumpSevenSecondOption = lumpSevenSecondSpinner.getText().toString();

            StateHolder.record.lumpNineFirstValue = lumpNineFirstInput.getText().toString();
            StateHolder.record.lumpNineSecondValue = lumpNineSecondInput.getText().toString();
            StateHolder.record.lumpNineThirdValue = lumpNineThirdInput.getText().toString();
            StateHolder.record.lumpNineFirstOption = lumpNineFirstSpinner.getText().toString();
            StateHolder.record.lumpNineSecondOption = lumpNineSecondSpinner.getText().toString();

            StateHolder.record.lumpTwoFirstValue = lumpTwoFirstInput.getText().toString();

            StateHolder.record.lumpTwoSecondValue = lumpTwoSecondInput.getText().toString();

            StateHolder.record.lumpTwoThirdValue = lumpTwoThirdInput.getText().toString();

            StateHolder.record.lumpTwoFirstOption = lumpTwoFirstSpinner.getText().toString();

            StateHolder.record.lumpTwoSecondOption = lumpTwoSecondSpinner.getText().toString();
            StateHolder.record.lumpFourFirstValue = lumpFourFirstInput.getText().toString();
            StateHolder.record.lumpFourSecondValue = lumpFourSecondInput.getText().toString();
            StateHolder.record.lumpFourThirdValue = lumpFourThirdInput.getText().toString();
            StateHolder.record.lumpFourFirstOption = lumpFourFirstSpinner.getText().toString();

            StateHolder.record.lumpFourSecondOption = lumpFourSecondSpinner.getText().toString();
            StateHolder.record.lumpSixFirstValue = lumpSixFirstInput.getText().toString();
            StateHolder.record.lumpSixSecondValue = lumpSixSecondInput.getText().toString();
            StateHolder.record.lumpSixThirdValue = lumpSixThirdInput.getText().toString();
            StateHolder.record.lumpSixFirstOption = lumpSixFirstSpinner.getText().toString();
            StateHolder.record.lumpSixSecondOption = lumpSixSecondSpinner.getText().toString();
            StateHolder.record.lumpEightFirstValue = lumpEightFirstInput.getText().toString();
            StateHolder.record.lumpEightSecondValue = lumpEightSecondInput.getText().toString();
            StateHolder.record.lumpEightThirdValue = lumpEightThirdInput.getText().toString();
            StateHolder.record.lumpEightFirstOption = lumpEightFirstSpinner.getText().toString();
            StateHolder.record.lumpEightSecondOption = lumpEightSecondSpinner.getText().toString();

            StateHolder.record.lumpTenFirstValue = lumpTenFirstInput.getText().toString();
            StateHolder.record.lumpTenSecondValue = lumpTenSecondInput.getText().toString();
            StateHolder.record.lumpTenThirdValue = lumpTenThirdInput.getText().toString();
            StateHolder.record.lumpTenFirstOption = lumpTenFirstSpinner.getText().toString();
            StateHolder.record.lumpTenSecondOption = lumpTenSecondSpinner.getText().toString();

            StateHolder.record.extraEntryOne = extraEntryOneInput.getText().toString();
            StateHolder.record.extraEntryThree = extraEntryThreeInput.getText().toString();
            StateHolder.record.extraEntryFour = extraEntryFourInput.getText().toString();
            StateHolder.record.extraEntryFive = extraEntryFiveInput.getText().toString();
            StateHolder.record.extraEntrySix = extraEntrySixInput.getText().toString();
            StateHolder.record.extraEntryTwo = extraEntryTwoInput.getText().toString();

            StateHolder.record.extraEntrySeven = extraEntrySevenInput.getText().toString();
            StateHolder.record.extraEntryEight = extraEntryEightInput.getText().toString();
            StateHolder.record.extraEntryNine = extraEntryNineInput.getText().toString();
            StateHolder.record.extraEntryTen = extraEntryTenInput.getText().toString();


            // The image is saved only while this flag is set. savePaletteImage clears it after a
            // successful write.
            if (AppUtils.isPremiumUser) {
                savePaletteImage();
            }

            if (AppUtils.isDebugMode) {
                // The flag is cleared before the update runs. If updatePreviousCase throws, the
                // flag stays false and the update is not repeated on the next exit.
                AppUtils.isDebugMode = false;
                BreastCancerDbHelper dbHelper = new BreastCancerDbHelper(h());
                dbHelper.updatePreviousCase(StateHolder.record);
            }

        } catch (Exception ex) {
            // Any exception ends the copying at the point where it happened. Fields copied before
            // it keep their new values, and later ones keep whatever the record held before.
            System.out.println("Dkp:" + ex.getMessage());
        }
    }


    // Writes the drawn ralrevan image to the images folder and keeps its path in the record.
    public final void savePaletteImage() {
        // The drawing cache is enabled before getDrawingCache is read, so the call returns the
        // view's current drawing.
        this.ralrevanImageView.setDrawingCacheEnabled(true);
        Bitmap bitmap = this.ralrevanImageView.getDrawingCache();
        String oldFileName = "";

        try {
            // If ralrevanImagePath is null, toString throws and the catch leaves oldFileName
            // empty.
            oldFileName = StateHolder.record.ralrevanImagePath.toString();
        } catch (Exception exception) {
            // no earlier image path, keep the empty name
        }
        String filename = "";
        if (oldFileName.equalsIgnoreCase("")) {
            File oldFile = new File(oldFileName);
            if (oldFile.exists()) {
                filename = oldFile.getName();
            } else {
                filename = "l" + StateHolder.record.localId + "pid" + StateHolder.record.patientId + "vid" +
                        StateHolder.record.visitId + "ren" + StateHolder.record.referenceName + "_pal.jpg";
            }
        } else {
            // The file name is built from the record ids. For example, localId 4, patientId 12,
            // visitId 3 and referenceName A give l4pid12vid3renA_pal.jpg.
            filename = "l" + StateHolder.record.localId + "pid" + StateHolder.record.patientId + "vid" +
                    StateHolder.record.visitId + "ren" + StateHolder.record.referenceName + "_pal.jpg";
        }
        File outputFilePath = new File(AppUtils.getFolderPath(3));
        // mkdirs also creates any missing parent folders of the images path.
        if (!outputFilePath.exists()) {
            outputFilePath.mkdirs();
        }
        File itsFile = new File(outputFilePath, filename);
        // The path is stored before the bitmap is written, so the record names this file even when
        // the write below fails.
        StateHolder.record.ralrevanImagePath = itsFile.getPath();

        try {
            FileOutputStream output = new FileOutputStream(itsFile);
            // PNG is lossless, so the quality value 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, output);
            output.flush();
            output.close();
            // The flag is cleared only after flush and close succeed. If the write fails, the flag
            // stays set and the next exit tries to save again.
            AppUtils.isPremiumUser = false;
        } catch (Exception exception) {
            System.out.println("Jonas" + exception.getMessage());
        }

    }

    public static void launchCamera(final PaletteFragment fragment) {
        Intent launchIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // When no activity can handle the capture intent, nothing is launched and capturedImageUri
        // is left unchanged.
        if (launchIntent.resolveActivity(fragment.h().getPackageManager()) != null) {
            // Reserve a media store entry for the photo
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.TITLE, "temp.jpg");
            try {
                // If insert throws, capturedImageUri keeps its earlier value, which is null on a
                // first launch, and that value is still passed as EXTRA_OUTPUT.
                fragment.capturedImageUri = fragment.h().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            } catch (Exception exception) {
                exception.getMessage();
            }
            launchIntent.putExtra(MediaStore.EXTRA_OUTPUT, fragment.capturedImageUri);
            launchIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // Request code 2 is the code handled by the camera branch in onActivityResult.
            fragment.startActivityForResult(launchIntent, 2);
        }
    }

    @Override
    public void B(Bundle savedInstanceState) {
        super.B(savedInstanceState);


    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Neither case ends with break, so execution continues from case 1 into case 2. The inner
        // requestCode checks keep each block limited to its own code.
        switch (requestCode) {
            case 1:

                if (requestCode == 1) {
                    if (resultCode == Activity.RESULT_OK) {
                        if (data != null) {
                            Uri availableImageUri = data.getData();
                            String[] imageColumn = {MediaStore.Images.Media.DATA};
                            Cursor cursor =
                                    h().getContentResolver().query(availableImageUri, imageColumn, null, null, null);
                            cursor.moveToFirst();
                            int columnIndex = cursor.getColumnIndex(imageColumn[0]);
                            String imagePath = cursor.getString(columnIndex);
                            cursor.close();
                            SimpleDateFormat dateFormat = new SimpleDateFormat("MMMM d, yy  h:mm");
                            throw new NullPointerException();
                        }
                    }
                }

            case 2:

                if (requestCode == 2) {
                    if (resultCode == Activity.RESULT_OK) {
                        String[] imageColumn = {MediaStore.Images.Media.DATA};
                        // The query reads the file path column for the URI reserved in
                        // launchCamera, so it depends on that URI being set before the camera
                        // started.
                        Cursor cursor = h().managedQuery(capturedImageUri, imageColumn, null, null, null);
                        int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                        cursor.moveToFirst();
                        String imgDecodableString = cursor.getString(columnIndex);
                        SimpleDateFormat dateFormat = new SimpleDateFormat("MMMM d, yy  h:mm");
                        Bitmap myBitmap = BitmapFactory.decodeFile(imgDecodableString);
                        File imgFile = new File(imgDecodableString);
                        // Only the path is kept in the record. The decoded bitmap is not stored
                        // here.
                        StateHolder.record.ralrevanImagePath = imgFile.getPath();


                    }
                }
            default:
        }
    }
}
