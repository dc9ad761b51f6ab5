/*
 * Runs the breast-light exam screen: a drawable image plus spinners and text fields whose contents
 * are mirrored into the shared StateHolder.record. Text watchers copy each edit into the record as
 * it happens. onResume copies the record back into the views and reloads the image from
 * breastLightImagePath. onPause copies the nine text fields and spinners into the record again,
 * writes the drawing to a file when AppUtils.breastLightDrawingUnsaved is set, and updates the
 * stored case when AppUtils.caseUpdatePending is set. Buttons reset the image, start the camera,
 * or open color and stroke dialogs whose listeners write drawing settings into AppUtils statics.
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
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.fragment.app.Fragment;

import app.database.BreastCancerDbHelper;
import app.model.BreastCancerRecord;
import app.support.AppUtils;
import colorpicker.ColorPickerDialog;
import com.google.android.material.textfield.TextInputLayout;
import com.belnetro.nextgen.breastcancer.app.BottomTabActivity.TouchImageBreastLight;
import com.belnetro.nextgen.breastcancer.app.R;
import com.weiwangcn.betterspinner.library.material.MaterialBetterSpinner;
import common.UrlBuilder;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;

public class BreastLightFragment extends Fragment {
    /**
     * View references are assigned only in onCreateView, so onResume, onPause and saveImage all
     * assume the view has already been created.
     */
    public ImageButton clearImageButton;
    public MaterialBetterSpinner leftBreastSpinner;
    public MaterialBetterSpinner rightBreastSpinner;
    public MaterialBetterSpinner leftConsistencySpinner;
    public MaterialBetterSpinner rightConsistencySpinner;
    public EditText breastSizeEdit;
    public EditText detailEdit;
    public AppCompatEditText relationshipEdit;
    public AppCompatEditText leftRemarkEdit;
    public AppCompatEditText rightRemarkEdit;
    public ImageButton undoButton;
    public ImageButton addTemplateButton;
    public ImageButton colorPickerButton;
    public ImageButton strokePickerButton;
    public TextView leftBreastText;
    public TextView rightBreastText;

    public TextInputLayout leftRemarkLayout;
    public TextInputLayout rightRemarkLayout;
    public TextInputLayout lmpLayout;

    /**
     * leftOptions backs the left breast spinner and rightOptions the right one; both hold the same
     * two labels but are separate arrays.
     */
    public String[] leftOptions = {"Right", "Left"};
    public String[] rightOptions = {"Right", "Left"};
    /**
     * Loaded from R.array.finding_list_item in onCreateView before the adapters are built, and
     * shared by both consistency spinners.
     */
    public String[] findingItems;

    /**
     * The drawing surface; saveImage writes its drawing cache to disk, and onResume reloads it
     * from the record's image path.
     */
    public TouchImageBreastLight touchImage;

    /**
     * Content Uri of the media entry the camera writes to. captureImage sets it,
     * onSaveInstanceState keeps it, and onActivityResult reads it for request code 2.
     */
    public Uri captureUri;
    /**
     * Chooses the draw mode, which is stored in the static BreastCancerRecord.breastLightDrawMode
     * rather than on the StateHolder.record instance.
     */
    public Spinner breastLightSpinner;

    /**
     * Public no-argument constructor so the framework can recreate the fragment; state that must
     * outlive the view lives in StateHolder.record and AppUtils instead of constructor arguments.
     */
    public BreastLightFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The camera's output Uri outlives a recreation of the screen while the camera is open.
        if (savedInstanceState != null) {
            captureUri = savedInstanceState.getParcelable("captureUri");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stored even when null, so a recreation before any capture restores null in onCreate.
        outState.putParcelable("captureUri", captureUri);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        View rootView = inflater.inflate(R.layout.fragment_item_three, container, false);
        findingItems = getActivity().getResources().getStringArray(R.array.finding_list_item);
        breastSizeEdit = (EditText) rootView.findViewById(R.id.edtb_breastsize_breast_light);
        leftBreastSpinner = (MaterialBetterSpinner) rootView.findViewById(R.id.spnr_breast_breast_light);
        rightBreastSpinner = (MaterialBetterSpinner) rootView.findViewById(R.id.spnr_breast_breast_light_right);
        leftConsistencySpinner = (MaterialBetterSpinner) rootView.findViewById(R.id.spnr_consistency_breast_light);
        rightConsistencySpinner = (MaterialBetterSpinner) rootView.findViewById(R.id.spnr_consistency_breast_light_right);
        relationshipEdit = (AppCompatEditText) rootView.findViewById(R.id.edtb_relationship_breast_light);
        leftRemarkEdit = (AppCompatEditText) rootView.findViewById(R.id.edt_left_remark_breastlight);
        rightRemarkEdit = (AppCompatEditText) rootView.findViewById(R.id.edt_right_remark_breastlight);
        detailEdit = (EditText) rootView.findViewById(R.id.edtb_add_breast_light_detail);
        clearImageButton = (ImageButton) rootView.findViewById(R.id.imgbtn_clear_imageview_breastlight);
        undoButton = (ImageButton) rootView.findViewById(R.id.undo_breastlight_image);
        addTemplateButton = (ImageButton) rootView.findViewById(R.id.add_template_breastlight);
        leftBreastText = (TextView) rootView.findViewById(R.id.txt_left_breast_breast_light);
        rightBreastText = (TextView) rootView.findViewById(R.id.txt_right_breast_breast_light);
        leftRemarkLayout = (TextInputLayout) rootView.findViewById(R.id.input_layout_Remark_left_breastlight);
        rightRemarkLayout = (TextInputLayout) rootView.findViewById(R.id.input_layout_Remark_right_breastlight);
        lmpLayout = (TextInputLayout) rootView.findViewById(R.id.txtl_rel_palpal_lmp);
        // Each call loads the font asset again; all ten views from here down receive the same
        // face.
        leftBreastText.setTypeface(Typeface.createFromAsset(getActivity().getAssets(), "Roboto-Light.ttf"));
        rightBreastText.setTypeface(Typeface.createFromAsset(getActivity().getAssets(), "Roboto-Light.ttf"));
        leftConsistencySpinner.setTypeface(Typeface.createFromAsset(getActivity().getAssets(), "Roboto-Light.ttf"));
        rightConsistencySpinner.setTypeface(Typeface.createFromAsset(getActivity().getAssets(), "Roboto-Light.ttf"));
        relationshipEdit.setTypeface(Typeface.createFromAsset(getActivity().getAssets(), "Roboto-Light.ttf"));
        leftRemarkEdit.setTypeface(Typeface.createFromAsset(getActivity().getAssets(), "Roboto-Light.ttf"));
        rightRemarkEdit.setTypeface(Typeface.createFromAsset(getActivity().getAssets(), "Roboto-Light.ttf"));
        leftRemarkLayout.setTypeface(Typeface.createFromAsset(getActivity().getAssets(), "Roboto-Light.ttf"));
        rightRemarkLayout.setTypeface(Typeface.createFromAsset(getActivity().getAssets(), "Roboto-Light.ttf"));
        lmpLayout.setTypeface(Typeface.createFromAsset(getActivity().getAssets(), "Roboto-Light.ttf"));

        // The consistency spinners start disabled and gray, while the remark and relationship
        // fields are only grayed and still accept input.
        leftConsistencySpinner.setEnabled(false);
        leftConsistencySpinner.setTextColor(Color.GRAY);
        rightConsistencySpinner.setEnabled(false);
        rightConsistencySpinner.setTextColor(Color.GRAY);
        leftRemarkEdit.setTextColor(Color.GRAY);
        rightRemarkEdit.setTextColor(Color.GRAY);
        relationshipEdit.setTextColor(Color.GRAY);

        touchImage = (TouchImageBreastLight) rootView.findViewById(R.id.touchImage_brest_light);
        // Each touch is forwarded to the view's own onTouchEvent and reported as handled, so the
        // normal dispatch does not call onTouchEvent a second time.
        touchImage.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                view.onTouchEvent(motionEvent);
                return true;
            }
        });

        // spinnerLeft is found by the same id as leftBreastSpinner and is the same view; the other
        // three adapters below are likewise set on the field views.
        ArrayAdapter<String> breastAdapterLeft = new ArrayAdapter<String>(getActivity(), R.layout.spinner_item, leftOptions);
        MaterialBetterSpinner spinnerLeft = (MaterialBetterSpinner) rootView.findViewById(R.id.spnr_breast_breast_light);
        spinnerLeft.setAdapter(breastAdapterLeft);

        ArrayAdapter<String> breastAdapterRight = new ArrayAdapter<String>(getActivity(), R.layout.spinner_item, rightOptions);
        MaterialBetterSpinner spinnerRight = (MaterialBetterSpinner) rootView.findViewById(R.id.spnr_breast_breast_light_right);
        spinnerRight.setAdapter(breastAdapterRight);

        ArrayAdapter<String> findingAdapter = new ArrayAdapter<String>(getActivity(), R.layout.spinner_item, findingItems);
        MaterialBetterSpinner findingLeftSpinner = (MaterialBetterSpinner) rootView.findViewById(R.id.spnr_consistency_breast_light);
        findingLeftSpinner.setAdapter(findingAdapter);

        ArrayAdapter<String> findingAdapterRight = new ArrayAdapter<String>(getActivity(), R.layout.spinner_item, findingItems);
        MaterialBetterSpinner findingRightSpinner = (MaterialBetterSpinner) rootView.findViewById(R.id.spnr_consistency_breast_light_right);
        findingRightSpinner.setAdapter(findingAdapterRight);

        // Each change is written into the shared record at once, so the value is there even before
        // onPause copies it again.
        leftBreastSpinner.addTextChangedListener(new AfterTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                StateHolder.record.breastLightBreast = leftBreastSpinner.getText().toString();
            }
        });

        rightBreastSpinner.addTextChangedListener(new AfterTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                StateHolder.record.breastLightBreastRight = rightBreastSpinner.getText().toString();
            }
        });

        // After every text change the spinner is disabled again and, when the posted runnable runs
        // on the UI thread, takes focus; the chosen text is then stored. Text restored in onResume
        // also passes through here.
        leftConsistencySpinner.addTextChangedListener(new AfterTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                leftConsistencySpinner.setEnabled(false);
                leftConsistencySpinner.post(new Runnable() {
                    @Override
                    public void run() {
                        leftConsistencySpinner.requestFocusFromTouch();
                    }
                });
                StateHolder.record.breastLightConsistency = leftConsistencySpinner.getText().toString();
            }
        });

        // Same handling as the left consistency spinner, writing breastLightConsistencyRight.
        rightConsistencySpinner.addTextChangedListener(new AfterTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {

                rightConsistencySpinner.setEnabled(false);
                rightConsistencySpinner.post(new Runnable() {
                    @Override
                    public void run() {
                        rightConsistencySpinner.requestFocusFromTouch();
                    }
                });
                StateHolder.record.breastLightConsistencyRight = rightConsistencySpinner.getText().toString();
            }
        });

        relationshipEdit.addTextChangedListener(new AfterTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                StateHolder.record.breastLightRelationship = relationshipEdit.getText().toString();
            }
        });

        // detailEdit gets a second watcher further down that writes the same record field, so both
        // run on each edit.
        detailEdit.addTextChangedListener(new AfterTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                StateHolder.record.breastLightAddDetail = detailEdit.getText().toString();
            }
        });

        clearImageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The custom dialog style is applied only from Lollipop on; older releases use the
                // builder's default theme.
                int sdk = Build.VERSION.SDK_INT;
                AlertDialog.Builder alertDialogBuilder;
                if (sdk >= Build.VERSION_CODES.LOLLIPOP) {
                    alertDialogBuilder = new AlertDialog.Builder(getActivity(), R.style.MyAlertDialogMaterialStyle);
                } else {
                    alertDialogBuilder = new AlertDialog.Builder(getActivity());
                }
                alertDialogBuilder
                        .setTitle(R.string.clear_image)
                        .setMessage(R.string.clear_image_sub_string)
                        .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                // Raises the AppUtils clear flag and shows the default picture
                                // scaled to fit; the record's image path is not changed here.
                                AppUtils.breastLightClearPending = true;
                                touchImage.setImageResource(R.drawable.default_breastlight);
                                touchImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
                            }
                        })
                        .setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        })
                        .setIcon(android.R.drawable.ic_dialog_alert)
                        .show();
            }
        });

        undoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Raises the undo flag and shows the default picture; unlike clearing, this leaves
                // the current scale type as it was.
                AppUtils.breastLightUndoPending = true;
                touchImage.setImageResource(R.drawable.default_breastlight);
            }
        });

        addTemplateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int sdk = Build.VERSION.SDK_INT;

                AlertDialog.Builder dlgAlert;
                if (sdk >= Build.VERSION_CODES.LOLLIPOP) {
                    dlgAlert = new AlertDialog.Builder(getActivity(), R.style.MyAlertDialogMaterialStyle);

                } else {
                    dlgAlert = new AlertDialog.Builder(getActivity());
                }
                dlgAlert
                        .setTitle(R.string.capture_image_confirmation)
                        .setMessage(R.string.are_you_sure_you_want_to_capture_image)
                        .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                // The camera is started only after the user confirms.
                                captureImage(BreastLightFragment.this);
                            }
                        })
                        .setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        })
                        .setIcon(android.R.drawable.ic_dialog_alert)
                        .show();
            }
        });

        // Looked up here, after the dialogs above are wired, rather than with the other views.
        colorPickerButton = (ImageButton) rootView.findViewById(R.id.color_picker_breastlight);
        colorPickerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showColorPicker(BreastLightFragment.this);
            }
        });

        strokePickerButton = (ImageButton) rootView.findViewById(R.id.stroke_picker_breastlight);
        strokePickerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showStrokePicker(BreastLightFragment.this);
            }
        });

        // Copies the text on each change through onTextChanged; the before and after callbacks are
        // empty.
        breastSizeEdit.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
                if (!s.equals("")) {
                    StateHolder.record.breastLightBreastSize = s.toString();
                }
            }
        });

        // Second watcher on detailEdit; it writes breastLightAddDetail from onTextChanged, before
        // the earlier watcher's afterTextChanged writes it again.
        detailEdit.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
                if (!s.equals("")) {
                    StateHolder.record.breastLightAddDetail = s.toString();
                }
            }
        });

        // Mirrors the left remark into the record as the user types.
        leftRemarkEdit.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
                if (!s.equals("")) {
                    StateHolder.record.breastLightLeftRemark = s.toString();
                }
            }
        });

        // Mirrors the right remark into the record as the user types.
        rightRemarkEdit.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
                if (!s.equals("")) {
                    StateHolder.record.breastLightRightRemark = s.toString();
                }
            }
        });

        breastLightSpinner = (Spinner) rootView.findViewById(R.id.spinner_breastlight);
        breastLightSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int pos, long id) {
                // The chosen item's text becomes the draw mode, e.g. selecting position 1 stores
                // whatever string the adapter holds there.
                String selectedItem = parent.getItemAtPosition(pos).toString();
                BreastCancerRecord.breastLightDrawMode = selectedItem;
                // Child 0 is the view of the selected item; the cast assumes the spinner item
                // layout is a TextView. A spinner restored with its screen reports its choice
                // before it has laid out that child.
                TextView selectedText = (TextView) parent.getChildAt(0);
                if (selectedText != null)
                    selectedText.setTextColor(Color.WHITE);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Toast and cache setup are in their own try so that a failure here still lets the fields
        // below be restored.
        try {
            // The cache must be on for saveImage to read a bitmap; saveImage enables it again
            // anyway.
            this.touchImage.setDrawingCacheEnabled(true);
            Toast toast = Toast.makeText(getActivity(), R.string.transillution_detail, Toast.LENGTH_SHORT);
            toast.show();
            final Handler handler = new Handler();
            final Toast finalToast = toast;
            // The hint toast is cancelled after 500 ms, cutting it well below LENGTH_SHORT.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    finalToast.cancel();
                }
            }, 500);
        } catch (Exception e) {
            UrlBuilder.printWithException(e, UrlBuilder.messageBuilder("Jwx"), System.out);
        }
        try {
            // Setting text fires the watchers above, which write the same values back into the
            // record; false turns off filtering so the spinners' drop-downs stay closed.
            breastSizeEdit.setText(StateHolder.record.breastLightBreastSize);
            leftBreastSpinner.setText(StateHolder.record.breastLightBreast, false);
            rightBreastSpinner.setText(StateHolder.record.breastLightBreastRight, false);
            leftConsistencySpinner.setText(StateHolder.record.breastLightConsistency, false);
            rightConsistencySpinner.setText(StateHolder.record.breastLightConsistencyRight, false);
            relationshipEdit.setText(StateHolder.record.breastLightRelationship);
            detailEdit.setText(StateHolder.record.breastLightAddDetail);
            leftRemarkEdit.setText(StateHolder.record.breastLightLeftRemark);
            rightRemarkEdit.setText(StateHolder.record.breastLightRightRemark);
            // The image loads last; since one try wraps all of these calls, an exception in any
            // setText skips the remaining fields and the image.
            AppUtils.loadImageFromFile(touchImage, StateHolder.record.breastLightImagePath);
        } catch (Exception e) {
            UrlBuilder.printWithException(e, UrlBuilder.messageBuilder("Jwx:"), System.out);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        try {
            // Each field is copied in full here in case a watcher missed an edit; this must happen
            // before the case update below so the saved case holds the latest values.
            StateHolder.record.breastLightBreastSize = breastSizeEdit.getText().toString();
            StateHolder.record.breastLightBreast = leftBreastSpinner.getText().toString();
            StateHolder.record.breastLightBreastRight = rightBreastSpinner.getText().toString();
            StateHolder.record.breastLightConsistency = leftConsistencySpinner.getText().toString();
            StateHolder.record.breastLightConsistencyRight = rightConsistencySpinner.getText().toString();
            StateHolder.record.breastLightRelationship = relationshipEdit.getText().toString();
            StateHolder.record.breastLightAddDetail = detailEdit.getText().toString();
            StateHolder.record.breastLightLeftRemark = leftRemarkEdit.getText().toString();
            StateHolder.record.breastLightRightRemark = rightRemarkEdit.getText().toString();
            // saveImage clears the flag only after a successful write, so a failed write is tried
            // again on the next pause.
            if (AppUtils.breastLightDrawingUnsaved) {
                saveImage();
            }
            if (AppUtils.caseUpdatePending) {
                // The flag is cleared before the update, so if updatePreviousCase throws, the
                // catch logs it and the next pause does not retry.
                AppUtils.caseUpdatePending = false;
                BreastCancerDbHelper breastCancerDbHelper = new BreastCancerDbHelper(getActivity());
                breastCancerDbHelper.updatePreviousCase(StateHolder.record);
            }
        } catch (Exception e) {
            UrlBuilder.printWithException(e, UrlBuilder.messageBuilder("Jwx:"), System.out);
        }
    }

    public final void saveImage() {
        // Rebuilds from the view's current drawing cache; if no bitmap is available, compress
        // below throws and the catch handles it.
        touchImage.setDrawingCacheEnabled(true);
        Bitmap bitmap = touchImage.getDrawingCache();
        String imageFilePath = "";
        // Reading the path through toString inside a try means a null path leaves imageFilePath
        // empty instead of failing.
        try {
            // breastLightImagePath may be null; the exception is swallowed and the path stays empty.
            imageFilePath = StateHolder.record.breastLightImagePath.toString();
        } catch (Exception e) {
        }
        String imageName = "";
        // An existing file keeps its name; otherwise the name is built from the record codes,
        // e.g. "c1l2p3v4r5_brslt.jpg".
        if (!imageFilePath.equalsIgnoreCase("")) {
            File saveImageFile = new File(imageFilePath);
            if (saveImageFile.exists()) {
                imageName = saveImageFile.getName();
            } else {
                imageName = "c" + StateHolder.record.locationId + "l" + StateHolder.record.loginId + "p" + StateHolder.record.patientDbId
                        + "v" + StateHolder.record.visitNumber + "r" + StateHolder.record.randomPatientId + "_brslt.jpg";
            }
        } else {
            imageName = "c" + StateHolder.record.locationId + "l" + StateHolder.record.loginId + "p" + StateHolder.record.patientDbId
                    + "v" + StateHolder.record.visitNumber + "r" + StateHolder.record.randomPatientId + "_brslt.jpg";
        }

        // The target folder is created when missing; getFolderPath(3) is evaluated anew for each
        // use.
        if (!new File(AppUtils.getFolderPath(3)).exists()) {
            new File(AppUtils.getFolderPath(3)).mkdirs();
        }

        // Only the name of an existing file is reused: for a recorded path /a/b/x.jpg the bitmap
        // goes to getFolderPath(3)/x.jpg, replacing any file already there.
        File file = new File(new File(AppUtils.getFolderPath(3)), imageName);

        FileOutputStream outputStream = null;
        try {
            outputStream = new FileOutputStream(file);
            // Written as PNG at quality 100 from the cached bitmap, then flushed and closed before
            // the path is recorded.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
            outputStream.flush();
            outputStream.close();
            // The path is recorded once the file is written; a failed write leaves the earlier one.
            StateHolder.record.breastLightImagePath = file.getPath();
            AppUtils.breastLightDrawingUnsaved = false;
        } catch (Exception ex) {
            UrlBuilder.printWithException(ex, UrlBuilder.messageBuilder("Marek"), System.out);
            // The stream is closed here only on failure; the success path has already closed it.
            AppUtils.closeQuietly(outputStream);
        }
    }

    /**
     * Static so it can be called from the dialog callback with the fragment passed in; it reaches
     * the activity through that fragment.
     */
    public static void captureImage(BreastLightFragment fragment) {
        Intent intent = new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
        // When no installed app handles the capture intent, nothing happens and the user gets no
        // message.
        if (intent.resolveActivity(fragment.getActivity().getPackageManager()) != null) {
            ContentValues values = new ContentValues();
            // The media entry gets the title temp.jpg; the file path itself is assigned by the
            // media store.
            values.put(MediaStore.Images.Media.TITLE, "temp.jpg");
            try {
                // Inserts a placeholder media entry so the camera writes its output to this URI;
                // if insert fails, the camera is not started.
                fragment.captureUri = fragment.getActivity().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            } catch (Exception e) {
                e.getMessage();
                Toast.makeText(fragment.getActivity(), R.string.scr_camera_failed, Toast.LENGTH_SHORT).show();
                return;
            }
            intent.putExtra(MediaStore.EXTRA_OUTPUT, fragment.captureUri);
            // Request code 2 below ties the camera result to the second branch of
            // onActivityResult.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            fragment.startActivityForResult(intent, 2);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 1 carries a content Uri in data, which is resolved through the DATA column
        // to a file path.
        if (requestCode == 1) {
            if (resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    Uri selectedImage = data.getData();
                    String[] filePathColumn = {MediaStore.Images.Media.DATA};
                    // Queried with only the DATA column, so column index 0 of the cursor holds the
                    // path.
                    Cursor cursor = getActivity().getContentResolver().query(selectedImage, filePathColumn, null, null, null);
                    cursor.moveToFirst();
                    int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                    String picturePath = cursor.getString(columnIndex);
                    cursor.close();
                    SimpleDateFormat sdf = new SimpleDateFormat("MMMM d, yy  h:mm");
                    // Only the path is stored; this method does not set breastLightDrawingUnsaved,
                    // so onPause does not rewrite the image because of it.
                    StateHolder.record.breastLightImagePath = picturePath;
                }
            }
        }
        // Request code 2 reads the camera output through captureUri, which captureImage set or
        // onCreate restored after a recreation; a cancelled capture leaves the record unchanged.
        if (requestCode == 2) {
            if (resultCode == Activity.RESULT_OK) {
                Bitmap bitmap;
                String[] projection = {MediaStore.Images.Media.DATA};
                // managedQuery hands the cursor to the activity to manage, which is why it is not
                // closed here.
                Cursor cursor = getActivity().managedQuery(captureUri, projection, null, null, null);
                int column_index_data = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                cursor.moveToFirst();
                String capturedImageFilePath = cursor.getString(column_index_data);
                SimpleDateFormat sdf = new SimpleDateFormat("MMMM d, yy  h:mm");
                bitmap = BitmapFactory.decodeFile(capturedImageFilePath);
                File file = new File(capturedImageFilePath);
                // The record now points at the camera file, which onResume loads into touchImage.
                StateHolder.record.breastLightImagePath = file.getPath();
            }
        }
    }

    public static void showColorPicker(BreastLightFragment fragment) {
        // Starts from the current breast-light color; 5 and 2 are passed straight to the dialog.
        ColorPickerDialog cpd = ColorPickerDialog.newInstance(R.string.color_picker_default_title,
                fragment.getResources().getIntArray(R.array.palette), AppUtils.breastLightColor,
                5, 2);
        // The listener writes the picked color to AppUtils.breastLightColor, which also seeds the
        // dialog's next opening.
        cpd.listener = new ColorSetter(fragment);
        // Shown through the activity's platform fragment manager, whereas the stroke dialog below
        // uses the support fragment manager.
        cpd.show(fragment.getActivity().getFragmentManager(), fragment.getString(R.string.color_picker_dialog));
    }

    public static void showStrokePicker(BreastLightFragment fragment) {
        // Starts at the current breastLightStrokeWidth; 15 is passed straight to the dialog.
        StrokeDialog currentStrokeDialog = StrokeDialog.newInstance(AppUtils.breastLightStrokeWidth, 15);
        // The listener stores the chosen value in AppUtils.breastLightStrokeWidth, so the next
        // opening starts from it.
        currentStrokeDialog.listener = new StrokeWidthSetter(fragment);
        currentStrokeDialog.show(fragment.getActivity().getSupportFragmentManager(),
                fragment.getString(R.string.stroke_dialog_selecter));
    }
}
