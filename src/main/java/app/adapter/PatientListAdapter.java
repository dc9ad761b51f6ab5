/*
 * Shows patient records as list rows and narrows them by name. items is the displayed list and
 * allItems is a copy taken at construction. filter() rebuilds items from that copy and calls
 * notifyDataSetChanged, so getView draws the rows again. Tapping a row, when
 * AppUtils.hasCredentials() is true, resets the shared StateHolder records, fills them from
 * AppSession and opens PatientVistActivity with the row's fields as extras; otherwise a toast asks
 * the user to log in again.
 */
package app.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.model.BreastCancerRecord;
import app.model.ExamRecord;
import app.ralrevan.StateHolder;
import app.support.AppSession;
import app.support.AppUtils;

import common.UrlBuilder;

import com.belnetro.nextgen.breastcancer.app.AddNewActivity.PatientVistActivity;
import com.belnetro.nextgen.breastcancer.app.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Random;

public class PatientListAdapter extends BaseAdapter {

	public ArrayList<BreastCancerRecord> items;
	public Context context;
	public String name;

	// Unfiltered copy of the list, used by filter()
	public ArrayList<BreastCancerRecord> allItems;

	/**
	 * The list must be an ArrayList or the cast throws ClassCastException. items is then that same
	 * object, so filter() also clears and refills the caller's list, while allItems holds its own
	 * copy of the starting entries.
	 */
	public PatientListAdapter(Context context, List<BreastCancerRecord> list) {
		items = (ArrayList<BreastCancerRecord>) list;
		this.context = context;
		allItems = new ArrayList<BreastCancerRecord>();
		allItems.addAll(list);
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		View row = inflater.inflate(R.layout.row, null);
		TextView name = (TextView)row.findViewById(R.id.name);
		TextView age = (TextView) UrlBuilder.applyFontAndFind(context, "Roboto-Light.ttf", name, row, R.id.age);
		TextView tv = (TextView) UrlBuilder.applyFontAndFind(context, "Roboto-Light.ttf", age, row, R.id.tvcircle);
		TextView patientid = (TextView) UrlBuilder.applyFontAndFind(context, "Roboto-Light.ttf", tv, row, R.id.pat_id);
		TextView imgcircle = (TextView) UrlBuilder.applyFontAndFind(context, "Roboto-Light.ttf", patientid, row, R.id.imgcircle);


		LinearLayout patientDetailLayout =  (LinearLayout)row.findViewById(R.id.LinTodayPatient);
		ImageView uploadStatus = (ImageView)row.findViewById(R.id.pat_uploadadopter);

		// Only an isUpload of "0", in any case, shows the stopwatch; any other value, null
		// included, shows the success icon.
		int imageValue = "0".equalsIgnoreCase(items.get(position).isUpload) ? R.drawable.stopwatch : R.drawable.success;
		uploadStatus.setBackgroundResource(imageValue);

		name.setText(items.get(position).name);
		patientid.setText(String.valueOf(items.get(position).id));
		// A new Random on each call gives a fresh colour every time the row is drawn. nextInt(255)
		// yields 0 to 254 per channel, so 12, 200 and 77 become Color.rgb(12, 200, 77).
		Random r = new Random();
		int red = r.nextInt(255);
		int green = r.nextInt(255);
		int blue  = r.nextInt(255);
		int color = Color.rgb(red, green, blue);
		int color2 = Color.rgb(red, green, blue);
		age.setText(items.get(position).age);


		this.name=items.get(position).name;
		// The name must not be empty, since substring(0, 1) throws on an empty string; "jaya"
		// shows "J".
		String firstLetter = this.name.substring(0, 1).toUpperCase();
		tv.setText(firstLetter);
		tv.setText(firstLetter);

		imgcircle.setBackgroundResource(R.drawable.round);
		((GradientDrawable)imgcircle.getBackground()).setColor(color2);

		patientDetailLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				if(AppUtils.hasCredentials()){
				StateHolder.exam=new ExamRecord();
				StateHolder.record.reset();
				StateHolder.record.matCity=AppSession.city;
				StateHolder.record.matState=AppSession.state;
				StateHolder.record.matCountry=AppSession.country;
				
				StateHolder.record.matLocation=AppSession.location;
				StateHolder.record.userId=AppSession.userId;
				StateHolder.record.userName=AppSession.userName;
				StateHolder.record.userMobile=AppSession.userMobile;
				
				StateHolder.record.hospitalId=AppSession.hospitalId;
				StateHolder.record.hospitalName=AppSession.hospitalName;
				StateHolder.record.userRole=AppSession.userRole;
				
				
					// Row values are read from items at tap time, so after a filter() the position
					// indexes the list as it stands at that moment.
					int patientDbId = items.get(position).id;
					String mobile = items.get(position).mobile;
					String dob = items.get(position).dob;
					String randomPatientId = items.get(position).randomPatientId;
					String age = items.get(position).age;
					String name = items.get(position).name;
					String city = items.get(position).matCity;
					String state = items.get(position).matState;
					String country = items.get(position).matCountry;
					String location = items.get(position).matLocation;
					String address = items.get(position).txtAddress;
					Intent intent = new Intent(context, PatientVistActivity.class);
					// With both flags, an existing PatientVistActivity in the task is brought to
					// the front, the activities above it are finished, and it receives this intent
					// through onNewIntent.
					intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
					intent.putExtra("id", patientDbId);
					intent.putExtra("name", name);
					intent.putExtra("mobile",mobile);
					intent.putExtra("age", age);
					intent.putExtra("dob", dob);
					intent.putExtra("patientid", randomPatientId);
					intent.putExtra("mcity",city);
					intent.putExtra("mstate", state);
					intent.putExtra("mcountry",country);
					intent.putExtra("mlocation", location);
					intent.putExtra("maddress", address);
					context.startActivity(intent);
				}else{
					Toast.makeText(context, "Something wrong due to initial credential not found, please login again", Toast.LENGTH_SHORT).show();
				}
				}
		});

		return row;
	}

	// Filters the list by patient name
	public void filter(String charText) {
		// Matching ignores case in the default locale and finds the text anywhere in the name, so
		// "an" keeps "Anita" and "Joan". An empty query restores every entry of allItems.
		charText = charText.toLowerCase(Locale.getDefault());
		items.clear();
		if (charText.length() == 0) {
			items.addAll(allItems);
		}
		else {
			for (BreastCancerRecord model : allItems) {
				if (model.name.toLowerCase(Locale.getDefault()).contains(charText)) {
					items.add(model);
				}
			}
		}
		notifyDataSetChanged();
	}
}
