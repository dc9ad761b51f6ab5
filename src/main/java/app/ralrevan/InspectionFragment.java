/*
 * Edits the inspection section of the shared record in StateHolder.record: breast size, nipple and
 * skin findings for each side, side remarks, a default flag with its value, a detail text and a
 * drawn image. onCreateView binds the views and adds listeners that write each edit straight into
 * the record. onResume copies the record back into the views and loads the image from
 * inspectionImagePath. onPause copies the spinner and remark text back, saves the drawing when
 * AppUtils.inspectionDrawingUnsaved is set, and updates the database when
 * AppUtils.caseUpdatePending is set. The views must be bound in onCreateView before onResume or
 * onPause runs, because both use the fields without null checks.
 */
package app.ralrevan;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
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
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.fragment.app.Fragment;

import com.google.android.material.textfield.TextInputLayout;
import com.belnetro.nextgen.breastcancer.app.BottomTabActivity.TouchImageInspection;
import com.belnetro.nextgen.breastcancer.app.R;
import com.weiwangcn.betterspinner.library.material.MaterialBetterSpinner;

import app.database.BreastCancerDbHelper;
import app.model.BreastCancerRecord;
import app.support.AppUtils;
import common.UrlBuilder;
import colorpicker.ColorPickerDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;

/**
 * The fields are public so that the static helpers at the end, which receive the fragment as a
 * parameter, can read and set them, as captureImage does with imageUri.
 */
public class InspectionFragment extends Fragment {
    public CheckBox defaultCheckBox;
    public EditText defaultValueEdit;
    public EditText breastSizeEdit;
    public EditText addDetailEdit;
    public MaterialBetterSpinner skinLeftSpinner;
    public MaterialBetterSpinner skinRightSpinner;
    public MaterialBetterSpinner nippleLeftSpinner;
    public MaterialBetterSpinner breastSizeSpinner;
    public MaterialBetterSpinner nippleRightSpinner;
    public TouchImageInspection touchImage;
    public ImageButton clearImageButton;
    public ImageButton undoButton;
    public ImageButton addTemplateButton;
    public ImageButton colorPickerButton;
    public ImageButton strokePickerButton;
    public Spinner inspectionSpinner;
    public AppCompatEditText leftRemarkEdit;
    public AppCompatEditText rightRemarkEdit;
    public TextView sizeText;
    public TextView leftBreastText;
    public TextView rightBreastText;
    public TextInputLayout leftRemarkLayout;
    public TextInputLayout rightRemarkLayout;
    /**
     * Loaded from string-array resources in onCreateView. Each array backs one or more spinner
     * adapters; skinItems and nippleItems feed both the left and right spinners.
     */
    public String[] breastSizeItems;
    public String[] nippleItems;
    public String[] skinItems;
    /**
     * Taken from the host activity's intent extra "id" at the end of onCreateView, and 0 when the
     * extra is absent.
     */
    public int inspectionId = 0;
    /**
     * Content Uri of the MediaStore row that captureImage creates as the camera's output target.
     * onActivityResult reads it for request code 2, and onSaveInstanceState keeps it across
     * recreation.
     */
    public Uri imageUri;


    @Override
    public void onPause() {
        // All the steps below share one try block, so an exception in any of them skips everything
        // after it, including the image save and the database update.
        super.onPause();

        try {

            // A size typed into the edit field is already in the record and is kept.
            if (breastSizeEdit.getText().length() == 0) {
                StateHolder.record.inspectionBreastSize = breastSizeSpinner.getText().toString();
            }
            // The spinners store the text they display, not a position in their item arrays, so
            // the record holds whatever string the spinner shows.
            StateHolder.record.inspectionNipple = nippleLeftSpinner.getText().toString();

            StateHolder.record.inspectionNippleRight = nippleRightSpinner.getText().toString();
            StateHolder.record.inspectionSkin = skinLeftSpinner.getText().toString();
            StateHolder.record.inspectionSkinRight = skinRightSpinner.getText().toString();
            StateHolder.record.inspectionLeftRemark = leftRemarkEdit.getText().toString();
            StateHolder.record.inspectionRightRemark = rightRemarkEdit.getText().toString();

            // The image is written only while the drawing is unsaved. saveInspectionImage clears
            // the flag after a successful write, so the image is saved once per time the flag is
            // raised.
            if (AppUtils.inspectionDrawingUnsaved)
                saveInspectionImage();

            // The flag is cleared before the update runs, so if updatePreviousCase throws, the
            // next pause does not try the update again unless something raises the flag anew.
            if (AppUtils.caseUpdatePending) {
                AppUtils.caseUpdatePending = false;
                // A new helper is made on each call and the whole record is passed, so every
                // inspection field copied above is written together.
                new BreastCancerDbHelper(getActivity()).updatePreviousCase(StateHolder.record);
            }
        } catch (Exception exception) {
            // Errors in this method are only printed to standard output, and the fragment pauses
            // normally.
            UrlBuilder.printWithException(exception, UrlBuilder.messageBuilder("Dkp:"), System.out);
        }
    }


    @Override
    public void onResume() {
        // The body is split into two try blocks, so a failure in the toast or checkbox step does
        // not stop the fields from loading.
        super.onResume();
        try {
            // The drawing cache must be on for saveInspectionImage to read the view's rendered
            // content through getDrawingCache.
            touchImage.setDrawingCacheEnabled(true);
            final Toast toast = Toast.makeText(getActivity(), R.string.inspection_detail, Toast.LENGTH_SHORT);
            toast.show();
            Handler handler = new Handler();
            // The hint toast is cancelled after 500 ms, which is shorter than the LENGTH_SHORT
            // duration it was shown with.
            handler.postDelayed(toast::cancel, 500);

            // The match is case-insensitive, so "Yes", "yes" and "YES" all tick the box.
            // setChecked notifies the listener from onCreateView only when the state changes, and
            // that listener shows or hides defaultValueEdit and writes "Yes" or "No" back. A null
            // inspectionDefault throws here, and the checkbox is left as it was.
            if (StateHolder.record.inspectionDefault.toLowerCase().equalsIgnoreCase("yes")) {
                defaultCheckBox.setChecked(true);
            } else
                defaultCheckBox.setChecked(false);
        } catch (Exception exception) {
            UrlBuilder.printWithException(exception, UrlBuilder.messageBuilder("Dkp"), System.out);
        }

        try {
            // Each setText here fires that field's watcher from onCreateView, which writes the
            // same text back into the record.
            defaultValueEdit.setText(StateHolder.record.inspectionDefaultValue);
            // Setting spinner text fires the afterTextChanged watchers added in onCreateView. Each watcher
            // writes the same value back into the record and disables the spinner again. The text is
            // set without filtering, so each spinner still offers all its choices.
            breastSizeSpinner.setText(StateHolder.record.inspectionBreastSize, false);
            nippleLeftSpinner.setText(StateHolder.record.inspectionNipple, false);
            nippleRightSpinner.setText(StateHolder.record.inspectionNippleRight, false);
            skinLeftSpinner.setText(StateHolder.record.inspectionSkin, false);
            skinRightSpinner.setText(StateHolder.record.inspectionSkinRight, false);
            addDetailEdit.setText(StateHolder.record.inspectionAddDetail);
            leftRemarkEdit.setText(StateHolder.record.inspectionLeftRemark);
            rightRemarkEdit.setText(StateHolder.record.inspectionRightRemark);
            // The image shown is whatever file inspectionImagePath names. That can be a previously
            // saved drawing, or a photo path stored by onActivityResult.
            AppUtils.loadImageFromFile(touchImage, StateHolder.record.inspectionImagePath);
        } catch (Exception exception) {
            UrlBuilder.printWithException(exception, UrlBuilder.messageBuilder("Dkp:"), System.out);
        }
    }

    /**
     * Saves inspection image on basis of user action
     */
    public final void saveInspectionImage() {

        // The image is saved from the view's rendered content, so any strokes drawn on top of the
        // base picture are part of the saved bitmap.
        touchImage.setDrawingCacheEnabled(true);
        Bitmap bitmap = touchImage.getDrawingCache();
        String imagePath = "";
        // A null inspectionImagePath throws here and leaves imagePath as the empty string.
        try {
            imagePath = StateHolder.record.inspectionImagePath.toString();
        } catch (Exception exception) {
            // keep the empty path
        }
        String imageFileName = "";

        // When the stored path names an existing file, only its name is reused. The bitmap is
        // still written into the folder from AppUtils.getFolderPath(3), so a photo path from
        // elsewhere gives a copy with the same name in that folder, and repeated saves overwrite
        // one file.
        if (!imagePath.equalsIgnoreCase("")) {
            File originImageFile = new File(imagePath);
            if (originImageFile.exists()) {
                imageFileName = originImageFile.getName();
            } else {
                String randomPatientId = StateHolder.record.randomPatientId;
                String loginId = StateHolder.record.loginId;
                String locationId = StateHolder.record.locationId;
                String patientDbId = StateHolder.record.patientDbId;
                String visitNumber = String.valueOf(StateHolder.record.visitNumber);
                // The file name is built from the record's codes. For example, locationId 12,
                // loginId 3, patientDbId 7, visitNumber 2 and randomPatientId 45 give "c12l3p7v2r45_insp.jpg".
                imageFileName = "c" + locationId + "l" + loginId + "p" + patientDbId + "v" + visitNumber + "r" + randomPatientId + "_insp.jpg";
            }
        } else {
            String randomPatientId = StateHolder.record.randomPatientId;
            String locationId = StateHolder.record.locationId;
            String loginId = StateHolder.record.loginId;
            String patientDbId = StateHolder.record.patientDbId;
            String visitNumber = String.valueOf(StateHolder.record.visitNumber);
            imageFileName = "c" + locationId + "l" + loginId + "p" + patientDbId + "v" + visitNumber + "r" + randomPatientId + "_insp.jpg";
        }

        // The result of mkdirs is not checked. If the folder still cannot be made, opening the
        // stream below throws, and the catch block handles it.
        if (!new File(AppUtils.getFolderPath(3)).exists()) {
            new File(AppUtils.getFolderPath(3)).mkdirs();
        }

        File imageFile = new File(new File(AppUtils.getFolderPath(3)), imageFileName);

        FileOutputStream fileOutputStream = null;
        try {
            fileOutputStream = new FileOutputStream(imageFile);
            // The bitmap is encoded as PNG. PNG is lossless, so the quality argument of 100 has no
            // effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
            fileOutputStream.flush();
            fileOutputStream.close();
            // The path is stored once the file is written. If the write fails, the record keeps
            // its earlier path.
            StateHolder.record.inspectionImagePath = imageFile.getPath();

            // The flag is cleared only after the stream closes without error, so a failed
            // write is retried on the next pause.
            AppUtils.inspectionDrawingUnsaved = false;
        } catch (Exception e) {
            UrlBuilder.printWithException(e, UrlBuilder.messageBuilder("Marek"), System.out);
            // The stream can still be null here if opening it failed, and it is passed to
            // closeQuietly either way.
            AppUtils.closeQuietly(fileOutputStream);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, final Intent data) {
        // Request code 1 returns a content Uri in the result data. Querying its DATA column gives
        // a file path, and only that path is stored. The picture is shown the next time onResume
        // loads inspectionImagePath.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK && data != null) {
            Uri uri = data.getData();

            String[] projection = {
                    MediaStore.Images.Media.DATA
            };
            Cursor cursor = getActivity().getContentResolver().query(uri, projection, null, null, null);
            cursor.moveToFirst();
            int columnIndex = cursor.getColumnIndex(projection[0]);
            String picturePath = cursor.getString(columnIndex);
            cursor.close();
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MMMM d, yy  h:mm");
            StateHolder.record.inspectionImagePath = picturePath;
        }
        // The result data is not checked for request code 2, because the camera wrote to imageUri,
        // which was passed as EXTRA_OUTPUT. That Uri is queried for its file path instead.
        if (requestCode == 2 && resultCode == Activity.RESULT_OK) {

            String[] projection = {MediaStore.Images.Media.DATA};
            @SuppressWarnings("deprecation") Cursor cursor = getActivity().managedQuery(imageUri, projection, null, null, null);
            // getColumnIndexOrThrow throws IllegalArgumentException when the DATA column is
            // absent, and that exception is not caught in this method.
            int column_index_data = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            cursor.moveToFirst();

            String imageFilePath = cursor.getString(column_index_data);
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MMMM d, yy  h:mm");

            Bitmap bitmap = BitmapFactory.decodeFile(imageFilePath);


            File file = new File(imageFilePath);
            // As with request code 1, only the path is stored. A later saveInspectionImage reuses
            // this file's name when the file exists.
            StateHolder.record.inspectionImagePath = file.getPath();
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The camera's output Uri outlives a recreation of the screen while the camera is open.
        if (savedInstanceState != null) {
            // getParcelable returns null when the key was never saved, so imageUri stays null as
            // on a fresh start.
            imageUri = savedInstanceState.getParcelable("imageUri");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved even when null, so a recreated fragment restores exactly the Uri the camera was
        // given.
        outState.putParcelable("imageUri", imageUri);
    }



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated without attaching it to the container, as the fragment framework
        // adds it later.
        View rootView = inflater.inflate(R.layout.fragment_item_one, container, false);
        breastSizeItems = getActivity().getResources().getStringArray(R.array.breast_size_item_inspections);
        nippleItems = getActivity().getResources().getStringArray(R.array.nipple_list_item);
        skinItems = getActivity().getResources().getStringArray(R.array.skin_list_item);
        touchImage = rootView.findViewById(R.id.touchImage_inspection);
        // In "text" draw mode with no detail text yet, a touch moves focus to the detail field,
        // keeps the keyboard shown and flags the field with an error. The event is then passed to
        // the image's own onTouchEvent, so drawing still happens. The listener returns true, so
        // the touch is consumed here.
        touchImage.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                BreastCancerRecord.inspectionDrawMode.equalsIgnoreCase("Select");
                if (BreastCancerRecord.inspectionDrawMode.equalsIgnoreCase("text") && StateHolder.record.inspectionAddDetail.equalsIgnoreCase("")) {
                    if (addDetailEdit.requestFocus()) {
                        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
                    }
                    addDetailEdit.setError("Enter text detail");
                }
                if (v.onTouchEvent(event)) {
                    event.getX();
                }
                return true;
            }
        });
        // Each spinner gets its own adapter, even where two spinners share one item array.
        ArrayAdapter skinListAdapter = new ArrayAdapter(getActivity(), R.layout.spinner_item, skinItems);
        skinLeftSpinner = rootView.findViewById(R.id.spnr_skin_otb_inspection);
        skinLeftSpinner.setAdapter(skinListAdapter);
        ArrayAdapter nippleListAdapter = new ArrayAdapter(getActivity(), R.layout.spinner_item, nippleItems);
        nippleLeftSpinner = rootView.findViewById(R.id.spnr_nipple_inspection);
        nippleLeftSpinner.setAdapter(nippleListAdapter);

        ArrayAdapter skinListAdapterRight = new ArrayAdapter(getActivity(), R.layout.spinner_item, skinItems);
        skinRightSpinner = rootView.findViewById(R.id.spnr_skin_otb_inspection_right);
        skinRightSpinner.setAdapter(skinListAdapterRight);
        ArrayAdapter nippleListAdapterRight = new ArrayAdapter(getActivity(), R.layout.spinner_item, nippleItems);
        nippleRightSpinner = rootView.findViewById(R.id.spnr_nipple_inspection_right);
        nippleRightSpinner.setAdapter(nippleListAdapterRight);

        ArrayAdapter breastSizeListAdapter = new ArrayAdapter(getActivity(), R.layout.spinner_item, breastSizeItems);
        breastSizeSpinner = rootView.findViewById(R.id.spnr_inspection_breast_size);
        breastSizeSpinner.setAdapter(breastSizeListAdapter);
        defaultCheckBox = rootView.findViewById(R.id.chk_inspection_default);
        defaultValueEdit = rootView.findViewById(R.id.edtb_inspection_default_value);
        skinLeftSpinner = rootView.findViewById(R.id.spnr_skin_otb_inspection);
        skinRightSpinner = rootView.findViewById(R.id.spnr_skin_otb_inspection_right);
        nippleLeftSpinner = rootView.findViewById(R.id.spnr_nipple_inspection);
        nippleRightSpinner = rootView.findViewById(R.id.spnr_nipple_inspection_right);
        breastSizeSpinner = rootView.findViewById(R.id.spnr_inspection_breast_size);
        breastSizeEdit = rootView.findViewById(R.id.edtb_breastsize_inspection);
        addDetailEdit = rootView.findViewById(R.id.edtb_inspection_add_detail);
        clearImageButton = rootView.findViewById(R.id.imgbtn_clear_imageview_inspection);
        LinearLayout mlayout = rootView.findViewById(R.id.insLinear);
        leftRemarkEdit = rootView.findViewById(R.id.edt_left_remark_inspection);
        rightRemarkEdit = rootView.findViewById(R.id.edt_right_remark_inspection);
        sizeText = rootView.findViewById(R.id.txt_1_inspection_size);
        leftBreastText = rootView.findViewById(R.id.txt_1_inspection_left_breast);
        rightBreastText = rootView.findViewById(R.id.txt_1_inspection_right_breast);
        leftRemarkLayout = rootView.findViewById(R.id.input_layout_Remark_left_inspection);
        rightRemarkLayout = rootView.findViewById(R.id.input_layout_Remark_right_inspection);
        // The same font asset is loaded once for each of the twelve views that use it.
        sizeText.setTypeface(Typeface.createFromAsset(getActivity().getAssets(), "Roboto-Light.ttf"));
        leftBreastText.setTypeface(Typeface.createFromAsset(getActivity().getAssets(), "Roboto-Light.ttf"));
        rightBreastText.setTypeface(Typeface.createFromAsset(getActivity().getAssets(), "Roboto-Light.ttf"));
        breastSizeSpinner.setTypeface(Typeface.createFromAsset(getActivity().getAssets(), "Roboto-Light.ttf"));
        nippleLeftSpinner.setTypeface(Typeface.createFromAsset(getActivity().getAssets(), "Roboto-Light.ttf"));
        nippleRightSpinner.setTypeface(Typeface.createFromAsset(getActivity().getAssets(), "Roboto-Light.ttf"));
        skinLeftSpinner.setTypeface(Typeface.createFromAsset(getActivity().getAssets(), "Roboto-Light.ttf"));
        skinRightSpinner.setTypeface(Typeface.createFromAsset(getActivity().getAssets(), "Roboto-Light.ttf"));
        leftRemarkEdit.setTypeface(Typeface.createFromAsset(getActivity().getAssets(), "Roboto-Light.ttf"));
        rightRemarkEdit.setTypeface(Typeface.createFromAsset(getActivity().getAssets(), "Roboto-Light.ttf"));
        leftRemarkLayout.setTypeface(Typeface.createFromAsset(getActivity().getAssets(), "Roboto-Light.ttf"));
        rightRemarkLayout.setTypeface(Typeface.createFromAsset(getActivity().getAssets(), "Roboto-Light.ttf"));

        // All five finding spinners start disabled and grey. Nothing in this class enables them
        // again, and each text watcher below disables its spinner after every change.
        breastSizeSpinner.setEnabled(false);
        breastSizeSpinner.setTextColor(Color.GRAY);
        nippleLeftSpinner.setEnabled(false);
        nippleLeftSpinner.setTextColor(Color.GRAY);
        nippleRightSpinner.setEnabled(false);
        nippleRightSpinner.setTextColor(Color.GRAY);
        skinLeftSpinner.setEnabled(false);
        skinLeftSpinner.setTextColor(Color.GRAY);
        skinRightSpinner.setEnabled(false);
        skinRightSpinner.setTextColor(Color.GRAY);
        // The remark fields are only greyed. They stay enabled and editable.
        leftRemarkEdit.setTextColor(Color.GRAY);
        rightRemarkEdit.setTextColor(Color.GRAY);
        // The same pattern is used for all five spinners: disable the spinner, post a focus
        // request so that it runs after the current text change completes, then copy the shown
        // text into the matching record field.
        breastSizeSpinner.addTextChangedListener(new AfterTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {

                breastSizeSpinner.setEnabled(false);
                breastSizeSpinner.post(new Runnable() {
                    @Override
                    public void run() {
                        breastSizeSpinner.requestFocusFromTouch();
                    }
                });
                // inspectionBreastSize is also written by the breastSizeEdit watcher, so whichever
                // of the two changed last holds the record value until onPause reconciles them.
                StateHolder.record.inspectionBreastSize = breastSizeSpinner.getText().toString();

            }
        });
        nippleLeftSpinner.addTextChangedListener(new AfterTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {

                nippleLeftSpinner.setEnabled(false);
                nippleLeftSpinner.post(new Runnable() {
                    @Override
                    public void run() {
                        nippleLeftSpinner.requestFocusFromTouch();
                    }
                });
                StateHolder.record.inspectionNipple = nippleLeftSpinner.getText().toString();

            }
        });
        skinLeftSpinner.addTextChangedListener(new AfterTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {

                skinLeftSpinner.setEnabled(false);
                skinLeftSpinner.post(new Runnable() {
                    @Override
                    public void run() {
                        skinLeftSpinner.requestFocusFromTouch();
                    }
                });
                StateHolder.record.inspectionSkin = skinLeftSpinner.getText().toString();

            }
        });
        nippleRightSpinner.addTextChangedListener(new AfterTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {

                nippleRightSpinner.setEnabled(false);
                nippleRightSpinner.post(new Runnable() {
                    @Override
                    public void run() {
                        nippleRightSpinner.requestFocusFromTouch();
                    }
                });
                StateHolder.record.inspectionNippleRight = nippleRightSpinner.getText().toString();

            }
        });
        skinRightSpinner.addTextChangedListener(new AfterTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {

                skinRightSpinner.setEnabled(false);
                skinRightSpinner.post(new Runnable() {
                    @Override
                    public void run() {
                        skinRightSpinner.requestFocusFromTouch();
                    }
                });
                StateHolder.record.inspectionSkinRight = skinRightSpinner.getText().toString();

            }
        });


        // The default value field stays hidden until the checkbox is ticked, and the checkbox
        // listener below toggles it.
        defaultValueEdit.setVisibility(View.GONE);
        defaultCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    defaultValueEdit.setVisibility(View.VISIBLE);
                    StateHolder.record.inspectionDefault = "Yes";
                } else {
                    defaultValueEdit.setVisibility(View.GONE);
                    StateHolder.record.inspectionDefault = "No";
                }
            }
        });
        inspectionSpinner = rootView.findViewById(R.id.spinner_inspection);
        inspectionSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                // The item text itself becomes the draw mode. The touch listener compares it,
                // ignoring case, with "text".
                String selItem = parent.getItemAtPosition(pos).toString();
                // inspectionDrawMode is a static field on BreastCancerRecord. The touch listener above
                // reads it, and it is shared across all records.
                BreastCancerRecord.inspectionDrawMode = selItem;
                // A spinner restored with its screen reports its choice before it has laid out a child.
                if (parent.getChildAt(0) != null)
                    ((TextView) parent.getChildAt(0)).setTextColor(Color.WHITE);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {
            }
        });


        // The detail text is copied into inspectionAddDetail on every edit. The touch listener
        // checks that field, not the edit box, to decide whether text mode still needs a detail.
        addDetailEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence texto, int start, int before, int count) {
                if (!texto.equals("")) {
                    StateHolder.record.inspectionAddDetail = texto.toString();
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // A typed size overwrites the size chosen in the spinner as the user types. The existing
        // comment in onPause explains why that value then survives the pause.
        breastSizeEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence texto, int start, int before, int count) {
                if (!texto.equals("")) {
                    StateHolder.record.inspectionBreastSize = texto.toString();
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Writes inspectionDefaultValue. onResume reads it back into this same field, so the value
        // survives pauses even while the field is hidden.
        defaultValueEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence texto, int start, int before, int count) {
                if (!texto.equals("")) {
                    StateHolder.record.inspectionDefaultValue = texto.toString();
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // The remark watchers keep the record current while typing. onPause also copies both
        // remark fields, so the record holds the final text either way.
        leftRemarkEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence texto, int start, int before, int count) {
                if (!texto.equals("")) {
                    StateHolder.record.inspectionLeftRemark = texto.toString();
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        rightRemarkEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence texto, int start, int before, int count) {
                if (!texto.equals("")) {
                    StateHolder.record.inspectionRightRemark = texto.toString();
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        clearImageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder builder = null;
                // On API 21 and later the dialog uses the app's material dialog style; older
                // versions get the default theme. The capture dialog below follows the same
                // pattern.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    builder = new AlertDialog.Builder(getActivity(), R.style.MyAlertDialogMaterialStyle);
                } else {
                    builder = new AlertDialog.Builder(getActivity());
                }
                // On confirmation, the image is replaced with a fixed drawable and centred, and
                // AppUtils.inspectionClearPending is set.
                builder.setTitle(R.string.clear_image)
                        .setMessage(R.string.clear_image_sub_string)
                        .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // This listener does not itself set inspectionDrawingUnsaved, so
                                // the cleared image is saved on pause only if that flag is raised
                                // by other means. Nothing in this class reads
                                // inspectionClearPending.
                                AppUtils.inspectionClearPending = true;
                                touchImage.setImageResource(R.drawable.breast22);
                                touchImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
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
        /*
         * Undo all the touches made on the image
         */
        undoButton = rootView.findViewById(R.id.undo_inspection_image);
        // Undo resets the image to the same fixed drawable used by clear, without asking for
        // confirmation, and sets AppUtils.inspectionUndoPending.
        undoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtils.inspectionUndoPending = true;
                // Unlike clear, undo leaves the scale type as it is, so the image keeps any
                // scaling it already had.
                touchImage.setImageResource(R.drawable.breast22);
            }
        });
        /*
         * capture a new image
         */
        addTemplateButton = rootView.findViewById(R.id.add_template_inspection);
        addTemplateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder builder = null;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    builder = new AlertDialog.Builder(getActivity(), R.style.MyAlertDialogMaterialStyle);
                } else {
                    builder = new AlertDialog.Builder(getActivity());
                }
                builder
                        .setTitle(R.string.capture_image_confirmation)
                        .setMessage(R.string.are_you_sure_you_want_to_capture_image)
                        .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The fragment is passed so that the camera result comes back to
                                // this fragment's onActivityResult and fills its imageUri.
                                captureImage(InspectionFragment.this);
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


        /*
         *Select the drawing color
         */
        colorPickerButton = rootView.findViewById(R.id.color_picker_inspection);
        colorPickerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showColorPicker(InspectionFragment.this);
            }
        });


        /*
         *Select the width of the brush for drawing.
         */
        strokePickerButton = rootView.findViewById(R.id.stroke_picker_inspection);
        strokePickerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showStrokeDialog(InspectionFragment.this);
            }
        });


        Intent intent = getActivity().getIntent();
        inspectionId = intent.getIntExtra("id", 0);
        return rootView;
    }

    /**
     * Nothing happens when no app can handle the capture intent. Otherwise, a MediaStore row
     * titled "temp.jpg" is inserted, its Uri is kept in imageUri, and it is passed to the camera
     * as EXTRA_OUTPUT.
     */
    public static void captureImage(InspectionFragment fragment) {

        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (intent.resolveActivity(fragment.getActivity().getPackageManager()) != null) {
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.TITLE, "temp.jpg");
            try {
                fragment.imageUri = fragment.getActivity().getContentResolver().insert(
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            } catch (Exception e) {
                String s = e.getMessage();
                // Without its row the camera would have nowhere to write; it is not started.
                Toast.makeText(fragment.getActivity(), R.string.scr_camera_failed, Toast.LENGTH_SHORT).show();
                return;
            }
            intent.putExtra(android.provider.MediaStore.EXTRA_OUTPUT, fragment.imageUri);
            // SINGLE_TOP and CLEAR_TOP are set on the camera intent, so if the target activity is
            // already on the stack it is reused and the activities above it are closed.
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP |
                    Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // Request code 2 must match the branch in onActivityResult that reads the captured image.
            fragment.startActivityForResult(intent, 2);
        }
    }

    /**
     * The palette comes from resources, and AppUtils.inspectionColor is passed as the current
     * choice, so the picker opens on the colour in use. The dialog is shown through the activity's
     * framework fragment manager, while the stroke dialog uses the support one.
     */
    public static void showColorPicker(InspectionFragment fragment) {
        ColorPickerDialog cpd = ColorPickerDialog.newInstance(R.string.color_picker_default_title,
                fragment.getResources().getIntArray(R.array.palette),
                AppUtils.inspectionColor,
                5, 2);
        // The listener stores the chosen colour as the inspection drawing colour.
        cpd.listener = new AlphaSetter(fragment);
        cpd.show(fragment.getActivity().getFragmentManager(), fragment.getString(R.string.color_picker_dialog));
    }

    public static void showStrokeDialog(InspectionFragment fragment) {

        // AppUtils.inspectionStrokeWidth is passed in, so the dialog opens on the width in use.
        StrokeDialog sd = StrokeDialog.newInstance(AppUtils.inspectionStrokeWidth, 15);
        // The listener stores the chosen width as the inspection stroke width.
        sd.listener = new LineWidthSetter(fragment);
        sd.show(fragment.getActivity().getSupportFragmentManager(), fragment.getString(R.string.stroke_dialog_selecter));
    }
}
