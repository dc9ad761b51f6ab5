package com.belnetro.nextgen.breastcancer.app.BottomTabActivity;

import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import androidx.appcompat.app.AppCompatActivity;

import app.support.AppSession;
import app.support.AppUtils;
import app.ralrevan.HueSetter;
import app.ralrevan.StateHolder;
import app.ralrevan.StrokeDialog;
import app.ralrevan.ThresholdSetter;
import app.database.BreastCancerDbHelper;
import app.model.BreastCancerRecord;
import colorpicker.ColorPickerDialog;

import com.google.android.material.appbar.AppBarLayout;
import com.belnetro.nextgen.breastcancer.app.R;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.InputMismatchException;

/**
 * Screen for drawing on the ralrevan image of one lump. Drawing state lives in the static
 * StateHolder.record and in AppUtils flags, which other screens share.
 */
public class ItemTwoActivity extends AppCompatActivity {

    // Defining instance variable
    public String lumpName;
    public TextView patientNameView;

    public Toolbar toolbar;

    public ImageButton colorPickerButton;
    public ImageButton strokeButton;
    public ImageButton undoButton;
    public ImageButton clearButton;
    public ImageButton addTemplateButton;
    public TouchImageRalrevan touchImage;
    public Spinner spinner;

    public Uri imageUri;
    public boolean exitPending = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.itemtwoactivity);
        // The camera's output Uri outlives a recreation of the screen while the camera is open.
        if (savedInstanceState != null) {
            imageUri = savedInstanceState.getParcelable("imageUri");
        }

        // Getting a message from previous view
        lumpName = getIntent().getStringExtra("BreastLump");
        // Published to AppSession so other code can tell which lump is being edited. The main
        // palpation button starts this screen without the "BreastLump" extra; the name is then null.
        AppSession.whichLump = lumpName;

        // To show patient name on action bar
        patientNameView = (TextView) findViewById(R.id.pat_name_pal);
        // The record or its name may not be set yet. Any failure here only leaves the name blank
        // and does not stop the screen.
        try{
            patientNameView.setText(StateHolder.record.name);
        }catch (Exception e){
            System.out.println("Tgv:" + e);
        }

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        AppBarLayout bar = (AppBarLayout) findViewById(R.id.appbar);
        // Use the toolbar as action bar with an up button
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(null);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Method to enable touch event
        touchImage = (TouchImageRalrevan) findViewById(R.id.touchImage_ralrevan);
        // Forwards every touch to the view's own handler and reports it as consumed, so the view
        // keeps receiving the move and up events of the same gesture.
        touchImage.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                touchImage.onTouchEvent(event);
                return true;
            }
        });

        // Spinner is used here
        spinner = (Spinner) findViewById(R.id.spinner_ralrevan);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener(){
            @Override
            public void onItemSelected(AdapterView<?> parent, View arg1, int position, long arg3) {
                // The entry's text becomes the draw mode. The drawing view compares it, ignoring
                // case, with values such as "Select", "line" and "text".
                String item = parent.getItemAtPosition(position).toString();
                // Remember the selected draw mode
                BreastCancerRecord.ralrevanDrawMode = item;
                // A spinner restored with its screen reports its choice before it has laid out a child.
                if (parent.getChildAt(0) != null)
                    ((TextView) parent.getChildAt(0)).setTextColor(Color.WHITE);
            }
            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });

        // Implement color picker button
        colorPickerButton = (ImageButton) findViewById(R.id.color_picker_ralrevan);
        colorPickerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showColorPicker(ItemTwoActivity.this);
            }
        });

        // Implement line/fill thickness button
        strokeButton = (ImageButton) findViewById(R.id.stroke_picker_ralrevan);
        strokeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showStrokePicker(ItemTwoActivity.this);
            }
        });

        undoButton = (ImageButton) findViewById(R.id.undo_ralrevan_image);
        undoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtils.ralrevanUndoPending = true;
                touchImage.setImageResource(R.drawable.breast22);
            }
        });

        clearButton = (ImageButton) findViewById(R.id.imgbtn_clear_imageview_ralrevan);
        clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                AlertDialog.Builder builder;
                // The constructor that takes a theme needs LOLLIPOP or later; older platforms fall
                // back to the default dialog theme.
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                    // For lollipop and greater version only
                    builder = new AlertDialog.Builder(ItemTwoActivity.this, R.style.MyAlertDialogMaterialStyle);
                } else {
                    builder = new AlertDialog.Builder(ItemTwoActivity.this);
                }
                builder.setTitle(R.string.clear_image)
                        .setMessage(R.string.clear_image_sub_string)
                        .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                // to clear drawn line
                                AppUtils.ralrevanClearPending = true;
                                touchImage.setImageResource(R.drawable.breast22);
                                touchImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
                            }
                        })
                        .setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        })
                        .setIcon(android.R.drawable.ic_dialog_alert).show();
            }
        });

        // To add image from camera as a template
        addTemplateButton = (ImageButton) findViewById(R.id.add_template_ralrevan);
        addTemplateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                AlertDialog.Builder builder;
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                    // For lollipop and greater version only
                    builder = new AlertDialog.Builder(ItemTwoActivity.this, R.style.MyAlertDialogMaterialStyle);
                } else {
                    builder = new AlertDialog.Builder(ItemTwoActivity.this);
                }
                // AlertDialog is shown here to confirm
                builder.setTitle(R.string.capture_image_confirmation)
                        .setMessage(R.string.are_you_sure_you_want_to_capture_image)
                        .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                // to add image from camera
                                captureImage(ItemTwoActivity.this);
                            }
                        })
                        .setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        }).setIcon(android.R.drawable.ic_dialog_alert).show();
            }
        });
    }

    /**
     * This is the method used for color picker dialog
     */
    public static void showColorPicker(final ItemTwoActivity activity) {

        // The palette comes from R.array.palette. The chosen color is handed to HueSetter rather
        // than returned here.
        ColorPickerDialog dialog = ColorPickerDialog.newInstance(R.string.color_picker_default_title
                , activity.getResources().getIntArray(R.array.palette)
                , AppUtils.ralrevanColor, 5, 2);
        // Listener for the chosen color
        dialog.listener = new HueSetter(activity);
        dialog.show(activity.getFragmentManager(), activity.getString(R.string.color_picker_dialog));
    }

    /**
     * This is the method to choose width of line/fill according to user
     */
    public static void showStrokePicker(final ItemTwoActivity activity) {

        StrokeDialog dialog = StrokeDialog.newInstance(AppUtils.ralrevanStrokeWidth, 15);
        dialog.listener = new ThresholdSetter(activity);
        dialog.show(activity.getSupportFragmentManager(), activity.getString(R.string.stroke_dialog_selecter));
    }

    /**
     * This method is used to capture image from camera
     */
    public static void captureImage(final ItemTwoActivity activity) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Runs only if some app can handle the capture intent; otherwise the confirmed tap does
        // nothing.
        if (intent.resolveActivity(activity.getPackageManager()) != null) {
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.TITLE, "temp.jpg");
            try {
                // Inserting a MediaStore row yields a content Uri for the camera to write the
                // full-size image into. If the insert fails, the camera is not started.
                activity.imageUri = activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        values);
            } catch (Exception e) {
                e.getMessage();
                Toast.makeText(activity, R.string.scr_camera_failed, Toast.LENGTH_SHORT).show();
                return;
            }
            intent.putExtra(MediaStore.EXTRA_OUTPUT, activity.imageUri);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            // Request code 2 is matched by the camera case in onActivityResult.
            activity.startActivityForResult(intent, 2);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("imageUri", imageUri);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


        // Request code 1 is the gallery pick and 2 is the camera capture started by captureImage.
        switch (requestCode) {
            case 1:


                //To choose image from gallery

                if (requestCode == 1 && resultCode == RESULT_OK && null != data) {

                    Uri selectedImage = data.getData();
                    String[] filePathColumn = {MediaStore.Images.Media.DATA};

                    Cursor cursor = getContentResolver().query(selectedImage,
                            filePathColumn, null, null, null);
                    cursor.moveToFirst();
                    int index = cursor.getColumnIndex(filePathColumn[0]);
                    String picturePath = cursor.getString(index);
                    cursor.close();
                    new SimpleDateFormat(
                            "MMMM d, yy  h:mm");
                    // The picked image becomes the case's palpation image, as a camera capture does
                    StateHolder.record.ralrevanImagePath = picturePath;

                }
                break;


            case 2:
                // To add image from camera

                if (requestCode == 2 && resultCode == RESULT_OK) {

                    String[] projection = {MediaStore.Images.Media.DATA};
                    // Resolves the camera's output Uri to a file path through the DATA column.
                    // Only the path is kept, and the next onStart loads the image from it.
                    Cursor cursor = managedQuery(imageUri, projection, null, null, null);

                    int index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                    cursor.moveToFirst();

                    String imagePath = cursor.getString(index);
                    new SimpleDateFormat("MMMM d, yy  h:mm");
                    BitmapFactory.decodeFile(imagePath);

                    // to get path of image part
                    File file = new File(imagePath);
                    // Replaces the case's current image path, so later loads and saves use the
                    // captured photo.
                    StateHolder.record.ralrevanImagePath = file.getPath();
                }
        }
    }

    /**
     * This method is used to handle back buttons
     */
    @Override
    public void onBackPressed() {

        // Two-press exit: a second back press within 2000 ms of the first finishes the screen.
        if (exitPending) {
            super.onBackPressed();
            finish();
            return;
        }

        this.exitPending = true;

        Toast.makeText(this, R.string.press_again_back, Toast.LENGTH_SHORT).show();

        // Clears the flag after 2 s, so a later single press only shows the hint again.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                exitPending = false;
            }
        }, 2000);

    }

    @Override
    public void onPause() {
        super.onPause();
        try {
            // The drawing is saved only while ralrevanDrawingUnsaved is true. saveDrawing sets it back to
            // false after a successful write, so each setting of the flag gives one save.
            if (AppUtils.ralrevanDrawingUnsaved == true) {
                saveDrawing();
            }

            // The flag is cleared before the database update, so the update runs once per setting
            // even if it throws.
            if (AppUtils.caseUpdatePending) {
                AppUtils.caseUpdatePending = false;
                BreastCancerDbHelper db = new BreastCancerDbHelper(this);
                db.updatePreviousCase(StateHolder.record);
            }
        } catch (Exception e) {
            System.out.println("Tgv:" + e);
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        // To show the ralrevan hint while starting activity
        try {
            // The drawing cache is enabled early so that saveDrawing can read the rendered view,
            // strokes included.
            touchImage.setDrawingCacheEnabled(true);
            final Toast toast = Toast.makeText(this, R.string.ralrevan, Toast.LENGTH_SHORT);
            toast.show();
            //set the duration of toast as specified
            Handler handler = new Handler();
            // The hint is cancelled after 500 ms, sooner than LENGTH_SHORT would end it.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    toast.cancel();
                }
            }, 500L);
        } catch (Exception e) {
            System.out.println("Tgv" + e);
        }

        try {
            // Reloads the image at the case's current path on every start. On failure the image
            // already shown stays.
            AppUtils.loadImageFromFile(touchImage, StateHolder.record.ralrevanImagePath);
        } catch (Exception e) {
            System.out.println("Tgv:" + e);
        }


    }

    /**
     * To save drawing in file
     */
    public final void saveDrawing() {
        String fname = "";

        touchImage.setDrawingCacheEnabled(true);
        // The cache holds the view as rendered, so the saved file contains the image together with
        // the drawn strokes.
        Bitmap bm = touchImage.getDrawingCache();

        try {
            fname = StateHolder.record.ralrevanImagePath.toString();
        } catch (Exception e) {
        }
        if (!fname.equalsIgnoreCase("")) {

            File file = new File(fname);

            if (file.exists()) {
                fname = file.getName();
            } else {
                // Example: locationId 7, loginId 1, patientDbId 2, visitNumber 3 and
                // randomPatientId 0 give "c7l1p2v3r0_pal.jpg".
                fname = "c" + StateHolder.record.locationId
                        + "l" + StateHolder.record.loginId
                        + "p" + StateHolder.record.patientDbId
                        + "v" + StateHolder.record.visitNumber
                        + "r" + StateHolder.record.randomPatientId + "_pal" + ".jpg";
            }

        } else
            fname = "c" + StateHolder.record.locationId
                    + "l" + StateHolder.record.loginId
                    + "p" + StateHolder.record.patientDbId
                    + "v" + StateHolder.record.visitNumber
                    + "r" + StateHolder.record.randomPatientId + "_pal" + ".jpg";

        // Folder 3 is created if needed before the file is opened for writing.
        File path1 = new File(AppUtils.getFolderPath(3));
        if (!path1.exists()) {
            path1.mkdirs();
        }

        File path = new File(AppUtils.getFolderPath(3));
        File file1 = new File(path, fname);

        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file1);
            // The data is written in PNG format whatever the file's extension. The quality
            // argument has no effect for PNG.
            bm.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.flush();

            out.close();
            // To store the file path, once the file is written
            StateHolder.record.ralrevanImagePath = file1.getPath();
            AppUtils.ralrevanDrawingUnsaved = false;
        } catch (Exception e) {

            System.out.println("Lena" + e);
            AppUtils.closeQuietly(out);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.menu_item_two, menu);

        MenuItem item = menu.findItem(R.id.pal_lmp_name);
        // Without a lump name (the main palpation button) the item keeps its menu title.
        if (lumpName == null) return true;
        try {
            // To display Lump name on action bar
            if (lumpName.equals("LL1")) {
                item.setTitle(R.string.left_lump_1);

            } else if (lumpName.equals("LL2")) {
                item.setTitle(R.string.left_lump_2);
            } else if (lumpName.equals("LL3")) {
                item.setTitle(R.string.left_lump_3);
            } else if (lumpName.equals("LL4")) {
                item.setTitle(R.string.left_lump_4);
            } else if (lumpName.equals("LL5")) {
                item.setTitle(R.string.left_lump_5);
            } else if (lumpName.equals("RL1")) {
                item.setTitle(R.string.right_lump_1);
            } else if (lumpName.equals("RL2")) {
                item.setTitle(R.string.right_lump_2);
            } else if (lumpName.equals("RL3")) {
                item.setTitle(R.string.right_lump_3);
            } else if (lumpName.equals("RL4")) {
                item.setTitle(R.string.right_lump_4);
            } else if (lumpName.equals("RL5")) {
                item.setTitle(R.string.right_lump_5);
            }
        } catch (InputMismatchException e) {
            item.setTitle(lumpName);
            System.out.println(e.getMessage());
            System.out.println("Please a valid number 1-5.");
        }

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            // The lump-name item is for display only; selecting it is consumed and does nothing.
            case R.id.pal_lmp_name:
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
