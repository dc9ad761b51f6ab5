/*
 * Keeps up to five email addresses in the Emaildata table through BreastCancerDbHelper, and sends
 * chosen ones to an email app. onCreate fills five input fields from the stored rows and wires two
 * buttons. The save button validates the fields, deletes every stored row and inserts each
 * non-empty field again, then finishes on success. The share button reads the rows again, lists
 * them in a dialog with checkboxes, and sends the addresses collected in the static
 * AppUtils.checkedEmails to a mailto intent.
 */
package com.belnetro.nextgen.breastcancer.app.AddNewActivity;

import android.content.DialogInterface;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.CheckableListAdapter;
import app.model.FormValues;
import app.support.AppUtils;
import app.database.BreastCancerDbHelper;

import com.google.android.material.appbar.AppBarLayout;
import com.belnetro.nextgen.breastcancer.app.R;

import java.util.ArrayList;
import java.util.List;

public class SaveEmailActivity extends AppCompatActivity {
    public Toolbar toolbar;
    public EditText email1EditText, email2EditText,email3EditText,email4EditText,email5EditText;
    public Button saveButton;
    /**
     * Set by the save handler to the update or insertion string and appended to every result
     * toast, as in "successfully" + " " + label.
     */
    public String actionLabel;
   public boolean isUpdate = false;
  public List<FormValues> savedEmails;
   /**
    * Built when the activity object is constructed, before onCreate, with the activity as its
    * context.
    */
   public BreastCancerDbHelper emailDb = new BreastCancerDbHelper(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_saveemail);
        this.toolbar = this.findViewById(R.id.toolbar);
        AppBarLayout appBarLayout = (AppBarLayout)this.findViewById(R.id.appbar);
        setSupportActionBar(this.toolbar);
        this.getSupportActionBar().setTitle(null);
        this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        final ScrollView scrollView = (ScrollView) this.findViewById(R.id.scrollView);
        // The scroll view takes focus before its children, and a touch on it requests focus.
        // Touching an empty area therefore pulls focus away from an edit field. Returning false
        // lets the scroll view still handle the touch.
        scrollView.setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS);
        scrollView.setFocusable(true);
        scrollView.setFocusableInTouchMode(true);
        scrollView.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent ev) {
                v.requestFocusFromTouch();
                return false;
            }
        });
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
               SaveEmailActivity.this.finish();
            }
        });
        this.email1EditText = (EditText)this.findViewById(R.id.et_email1);
        this.email2EditText = (EditText)this.findViewById(R.id.et_email2);
        this.email3EditText = (EditText)this.findViewById(R.id.et_email3);
        this.email4EditText = (EditText)this.findViewById(R.id.et_email4);
        this.email5EditText = (EditText)this.findViewById(R.id.et_email5);
        this.saveButton = (Button)this.findViewById(R.id.btnok);
        Button mshareviaGmail=(Button)this.findViewById(R.id.btngmail);
        // Lists the saved addresses to check, then hands the checked ones to an email app.
        mshareviaGmail.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Reads emailDb again instead of using savedEmails, so rows saved after onCreate
                // are listed too. Each record's address is copied into secondValue and thirdValue
                // before the list is handed to the adapter.
                ArrayList<FormValues> emails = new ArrayList<>(emailDb.getEmails());
                for (FormValues email : emails) {
                    email.secondValue = email.thirdValue = email.firstValue;
                }
                // checkedEmails is static and shared, so it is cleared here to keep checks from an
                // earlier dialog out of this one.
                AppUtils.checkedEmails.clear();
                RecyclerView emailList = new RecyclerView(SaveEmailActivity.this);
                emailList.setLayoutManager(new LinearLayoutManager(SaveEmailActivity.this));
                emailList.setAdapter(new CheckableListAdapter(SaveEmailActivity.this, emails));
                new AlertDialog.Builder(SaveEmailActivity.this).setTitle(R.string.scr_share_title).setView(emailList)
                        .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                // If nothing is checked, OK only shows a toast. The dialog still
                                // closes, as AlertDialog buttons dismiss it by default.
                                if (AppUtils.checkedEmails.isEmpty()) {
                                    Toast.makeText(SaveEmailActivity.this, R.string.scr_select_email, Toast.LENGTH_SHORT).show();
                                    return;
                                }
                                // ACTION_SENDTO with a bare mailto: URI limits the choice to email
                                // apps. EXTRA_EMAIL takes the recipients as a String array.
                                Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
                                intent.putExtra(Intent.EXTRA_EMAIL, AppUtils.checkedEmails.toArray(new String[0]));
                                startActivity(intent);
                            }
                        }).setNegativeButton(android.R.string.cancel, null).show();
            }
        });
        this.savedEmails = this.emailDb.getEmails();
        int i = 0;
        // Rows fill the fields in stored order, and rows past index 4 are read but not shown. For
        // example, three stored rows fill fields one to three and leave four and five empty.
        for(int count = this.savedEmails.size(); i < count; ++i) {
                if(i==0)
                    this.email1EditText.setText(((FormValues)this.savedEmails.get(i)).firstValue);
                else if(i==1)
                    this.email2EditText.setText(((FormValues)this.savedEmails.get(i)).firstValue);
                else if(i==2)
                    this.email3EditText.setText(((FormValues)this.savedEmails.get(i)).firstValue);
                else if(i==3)
                    this.email4EditText.setText(((FormValues)this.savedEmails.get(i)).firstValue);
                else if(i==4)
                    this.email5EditText.setText(((FormValues)this.savedEmails.get(i)).firstValue);
        }
        this.saveButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                boolean result;
                // When isUpdate is true, nothing is saved and result stays false, so only the
                // failed toast appears.
                if(isUpdate){
                    actionLabel = getString(R.string.update);
                    result = false;
                }
                else{
                    actionLabel = getString(R.string.insertion);
                    // Validation tests the untrimmed length but validates the trimmed text. A
                    // field of only spaces has a length above zero, trims to "", fails
                    // isValidEmail and is flagged.
                    String email1 = email1EditText.getText().toString().trim();
                    String email2 = email2EditText.getText().toString().trim();
                    String email3 = email3EditText.getText().toString().trim();
                    String email4 = email4EditText.getText().toString().trim();
                    String email5 = email5EditText.getText().toString().trim();

                    // Empty fields are allowed, and only the first invalid field is flagged. If
                    // all five are empty, result becomes true here.
                    if (email1EditText.getText().length() > 0 && !isValidEmail(email1)) {
                        focusView(email1EditText);
                        result=false;
                        email1EditText.setError(getString(R.string.enter_valid_email_address));
                    }else if (email2EditText.getText().length() > 0 && !isValidEmail(email2)) {
                        focusView(email2EditText);
                        result=false;
                        email2EditText.setError(getString(R.string.enter_valid_email_address));
                    }else if (email3EditText.getText().length() > 0 && !isValidEmail(email3)) {
                        focusView(email3EditText);
                        result=false;
                        email3EditText.setError(getString(R.string.enter_valid_email_address));
                    }else if (email4EditText.getText().length() > 0 && !isValidEmail(email4)) {
                        focusView(email4EditText);
                        result=false;
                        email4EditText.setError(getString(R.string.enter_valid_email_address));
                    }else if (email5EditText.getText().length() > 0 && !isValidEmail(email5)) {
                        focusView(email5EditText);
                        result=false;
                        email5EditText.setError(getString(R.string.enter_valid_email_address));
                    }else
                    result=true;
                    // Every stored row is deleted first, so the table afterwards holds exactly the
                    // non-empty fields. If the delete throws, the error is printed and the inserts
                    // still run.
                    if(result){
                        SQLiteDatabase sdb=emailDb.getWritableDatabase();
                        try{
                        sdb.execSQL("delete from Emaildata");
                        }catch (Exception e){
                            System.out.print("##" + e.getMessage());}
                    // result ends true if at least one insert returned a positive row id. For
                    // example, with field one empty and field two saved, it is false after this
                    // line and true after the next. With all fields empty, the table is cleared
                    // but result stays false.
                    result = SaveEmailActivity.this.email1EditText.getText().toString().trim().length() > 0 && SaveEmailActivity.this.emailDb.insertEmail(SaveEmailActivity.this.email1EditText.getText().toString().trim()) > 0L;
                    if(SaveEmailActivity.this.email2EditText.getText().toString().trim().length()>0 &&SaveEmailActivity.this.emailDb.insertEmail(SaveEmailActivity.this.email2EditText.getText().toString().trim())>0L)result=true;
                    if(SaveEmailActivity.this.email3EditText.getText().toString().trim().length()>0 &&SaveEmailActivity.this.emailDb.insertEmail(SaveEmailActivity.this.email3EditText.getText().toString().trim())>0L)result=true;
                    if(SaveEmailActivity.this.email4EditText.getText().toString().trim().length()>0 &&SaveEmailActivity.this.emailDb.insertEmail(SaveEmailActivity.this.email4EditText.getText().toString().trim())>0L)result=true;
                    if(SaveEmailActivity.this.email5EditText.getText().toString().trim().length()>0 &&SaveEmailActivity.this.emailDb.insertEmail(SaveEmailActivity.this.email5EditText.getText().toString().trim())>0L)result=true;
                }else{Toast.makeText(SaveEmailActivity.this, SaveEmailActivity.this.getString(R.string.please_enter_correct_email) + " " + actionLabel, Toast.LENGTH_SHORT).show();result=false;}
                }
                // The screen closes only on success. On failure it stays open with the typed
                // values.
                if(result) {
                    Toast.makeText(SaveEmailActivity.this, SaveEmailActivity.this.getString(R.string.successfully) + " " + actionLabel, Toast.LENGTH_SHORT).show();
                    SaveEmailActivity.this.finish();
                } else {
                    Toast.makeText(SaveEmailActivity.this, SaveEmailActivity.this.getString(R.string.failed) + " " + actionLabel, Toast.LENGTH_SHORT).show();
                }

            }
        });
    }
    public static boolean isValidEmail(String email) {
        return !TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }
    /**
     * The keyboard mode is changed only when the view actually takes focus, and it then stays set
     * on the window.
     */
    public final void focusView(View v) {
        boolean request = v.requestFocus();
        if (request) {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }
}
