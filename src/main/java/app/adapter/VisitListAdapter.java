/*
 * Turns each ExamRecord into one visit row showing its date, visit number, left and right
 * examination findings and imaging summaries, and opens EnteryDataExaminationDetailActivity for
 * that visit's case when the row is tapped. getView inflates a fresh row and looks up every text
 * view in a chain. It then fills each view from the record at position: a missing side finding
 * shows "-" and a missing summary field shows "N/A". The row's values are read from items each
 * time a row is drawn or tapped.
 */
package app.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.model.ExamRecord;
import app.support.AppUtils;

import common.UrlBuilder;

import com.belnetro.nextgen.breastcancer.app.AddNewActivity.EnteryDataExaminationDetailActivity;
import com.belnetro.nextgen.breastcancer.app.R;

import java.util.ArrayList;
import java.util.List;

public class VisitListAdapter extends BaseAdapter {

	public ArrayList<ExamRecord> items;
	public Context context;
	public ArrayList<ExamRecord> allItems;

	/**
	 * The list must be an ArrayList or the cast throws ClassCastException. items is that same
	 * object, so changes the caller makes to it show up in getCount and getView.
	 */
	public VisitListAdapter(Context context, List<ExamRecord> list) {
		items = (ArrayList<ExamRecord>) list;
		this.context = context;
		allItems = new ArrayList<>();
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
		// The row is inflated with no parent on every call and convertView is ignored, so each
		// drawn row starts from the layout's defaults before the text below is set.
		View row = inflater.inflate(R.layout.patient_visit_row_one, null);
		TextView patient_visitno = (TextView) row.findViewById(R.id.textvisitno);
		// Each lookup receives the view found just before it, the row and the next id. Its result
		// is cast to the widget type used for that id, so giving an id of another widget type
		// throws ClassCastException.
		TextView vistdate = (TextView) UrlBuilder.applyFontAndFind(context, "Roboto-Light.ttf", patient_visitno, row, R.id.textvisitdatesee);
		// visit_left, visit_right, visit_nipple and the other section headings found in this chain
		// get no text in this method, so they keep what the layout gives them.
		TextView visit_left= (TextView) UrlBuilder.applyFontAndFind(context, "Roboto-Light.ttf", vistdate, row, R.id.visit_left);
		TextView visit_right = (TextView) UrlBuilder.applyFontAndFind(context, "Roboto-Light.ttf", visit_left, row, R.id.visit_right);
		TextView visit_nipple = (TextView) UrlBuilder.applyFontAndFind(context, "Roboto-Light.ttf", visit_right, row, R.id.visit_nipple);
		TextView visit_nipple_left= (TextView) UrlBuilder.applyFontAndFind(context, "Roboto-Light.ttf", visit_nipple, row, R.id.visit_nipple_left);
		TextView visit_nipple_right = (TextView) UrlBuilder.applyFontAndFind(context, "Roboto-Light.ttf", visit_nipple_left, row, R.id.visit_nipple_right);
		TextView visit_skinoverbreast = (TextView) UrlBuilder.applyFontAndFind(context, "Roboto-Light.ttf", visit_nipple_right, row, R.id.visit_skinoverbreast);
		TextView visit_skinoverbreast_left= (TextView) UrlBuilder.applyFontAndFind(context, "Roboto-Light.ttf", visit_skinoverbreast, row, R.id.visit_skinoverbreast_left);
		TextView visit_skinoverbreast_right = (TextView) UrlBuilder.applyFontAndFind(context, "Roboto-Light.ttf", visit_skinoverbreast_left, row, R.id.visit_skinoverbreast_right);
		TextView visit_consistency = (TextView) UrlBuilder.applyFontAndFind(context, "Roboto-Light.ttf", visit_skinoverbreast_right, row, R.id.visit_consistency);
		TextView visit_consistency_left= (TextView) UrlBuilder.applyFontAndFind(context, "Roboto-Light.ttf", visit_consistency, row, R.id.visit_consistency_left);
		TextView visit_consistency_right = (TextView) UrlBuilder.applyFontAndFind(context, "Roboto-Light.ttf", visit_consistency_left, row, R.id.visit_consistency_right);
		TextView visit_axillarylyphnode = (TextView) UrlBuilder.applyFontAndFind(context, "Roboto-Light.ttf", visit_consistency_right, row, R.id.visit_auxllarylyphnode);
		TextView visit_axillarylyphnode_left= (TextView) UrlBuilder.applyFontAndFind(context, "Roboto-Light.ttf", visit_axillarylyphnode, row, R.id.visit_auxllarylyphnode_left);
		TextView visit_axillarylyphnode_right = (TextView) UrlBuilder.applyFontAndFind(context, "Roboto-Light.ttf", visit_axillarylyphnode_left, row, R.id.visit_auxllarylyphnode_right);
		TextView visit_finding = (TextView) UrlBuilder.applyFontAndFind(context, "Roboto-Light.ttf", visit_axillarylyphnode_right, row, R.id.visit_finding);
		TextView visit_finding_left= (TextView) UrlBuilder.applyFontAndFind(context, "Roboto-Light.ttf", visit_finding, row, R.id.visit_finding_left);
		TextView visit_finding_right = (TextView) UrlBuilder.applyFontAndFind(context, "Roboto-Light.ttf", visit_finding_left, row, R.id.visit_finding_right);
		TextView txt_breast_size = (TextView) UrlBuilder.applyFontAndFind(context, "Roboto-Light.ttf", visit_finding_right, row, R.id.txt_breast_size);
		TextView txt_relation_ship_to_palpable = (TextView) UrlBuilder.applyFontAndFind(context, "Roboto-Light.ttf", txt_breast_size, row, R.id.txt_relation_ship_to_palpable);
		TextView txt_usg_breast = (TextView) UrlBuilder.applyFontAndFind(context, "Roboto-Light.ttf", txt_relation_ship_to_palpable, row, R.id.txt_usg_breast);
		TextView txt_mammogram = (TextView) UrlBuilder.applyFontAndFind(context, "Roboto-Light.ttf", txt_usg_breast, row, R.id.txt_mammogram);
		TextView visit_size = (TextView) UrlBuilder.applyFontAndFind(context, "Roboto-Light.ttf", txt_mammogram, row, R.id.visit_size);
		TextView visit_size_left= (TextView) UrlBuilder.applyFontAndFind(context, "Roboto-Light.ttf", visit_size, row, R.id.visit_size_left);
		TextView visit_size_right= (TextView) UrlBuilder.applyFontAndFind(context, "Roboto-Light.ttf", visit_size_left, row, R.id.visit_size_right);
		// This row-wide layout is the tap target set up at the end of the method.
		LinearLayout patientDetailLayout =  (LinearLayout) UrlBuilder.applyFontAndFind(context, "Roboto-Light.ttf", visit_size_right, row, R.id.LinTodayPatient);
		// The date and visit number are shown as stored, with no placeholder for missing values.
		vistdate.setText(items.get(position).createdDate);
		patient_visitno.setText(items.get(position).visitNumber);

		// A value counts as missing when it is Java null or the text "null" in any case, such as
		// "NULL", and the cell then shows "-". The same test is repeated for each side of nipple,
		// skin over breast, consistency, axillary lymph node and finding.
		if(items.get(position).nippleLeft !=null && !items.get(position).nippleLeft.equalsIgnoreCase("null")){
			visit_nipple_left.setText(items.get(position).nippleLeft);
		}
		else{visit_nipple_left.setText("-");}

		if(items.get(position).nippleRight!=null && !items.get(position).nippleRight.equalsIgnoreCase("null")){
			visit_nipple_right.setText(items.get(position).nippleRight);
		}
		else{visit_nipple_right.setText("-");}


		if(items.get(position).skinOverBreastLeft!=null && !items.get(position).skinOverBreastLeft.equalsIgnoreCase("null")){
			visit_skinoverbreast_left.setText(items.get(position).skinOverBreastLeft);
		}
		else{visit_skinoverbreast_left.setText("-");}


		if(items.get(position).skinOverBreastRight!=null && !items.get(position).skinOverBreastRight.equalsIgnoreCase("null")){
			visit_skinoverbreast_right.setText(items.get(position).skinOverBreastRight);
		}else{visit_skinoverbreast_right.setText("-");}


		if(items.get(position).consistencyLeft!=null && !items.get(position).consistencyLeft.equalsIgnoreCase("null")){
			visit_consistency_left.setText(items.get(position).consistencyLeft);
		}
		else{visit_consistency_left.setText("-");}


		if(items.get(position).consistencyRight!=null && !items.get(position).consistencyRight.equalsIgnoreCase("null")){
			visit_consistency_right.setText(items.get(position).consistencyRight);
		}else{visit_consistency_right.setText("-");}


		if(items.get(position).axillaryLymphNodeLeft!=null && !items.get(position).axillaryLymphNodeLeft.equalsIgnoreCase("null")){
			visit_axillarylyphnode_left.setText(items.get(position).axillaryLymphNodeLeft);
		}else{visit_axillarylyphnode_left.setText("-");}


		if(items.get(position).axillaryLymphNodeRight!=null && !items.get(position).axillaryLymphNodeRight.equalsIgnoreCase("null")){
			visit_axillarylyphnode_right.setText(items.get(position).axillaryLymphNodeRight);
		}else{visit_axillarylyphnode_right.setText("-");}


		if(items.get(position).findingLeft!=null && !items.get(position).findingLeft.equalsIgnoreCase("null")){
			visit_finding_left.setText(items.get(position).findingLeft);
		}else{visit_finding_left.setText("-");}


		if(items.get(position).findingRight!=null && !items.get(position).findingRight.equalsIgnoreCase("null")){
			visit_finding_right.setText(items.get(position).findingRight);
		}else{visit_finding_right.setText("-");}


		// The size is shown only when both the length and the width on that side pass the missing
		// test, joined by "*": length "3" and width "2" give "3*2". If either is missing the cell
		// shows "-", so a lone length or width never appears.
		if(items.get(position).leftSizeLength!=null && !items.get(position).leftSizeLength.equalsIgnoreCase("null") && items.get(position).leftSizeWidth!=null && !items.get(position).leftSizeWidth.equalsIgnoreCase("null")){
			visit_size_left.setText(items.get(position).leftSizeLength+"*"+ items.get(position).leftSizeWidth);
		}else{visit_size_left.setText("-");}


		if(items.get(position).rightSizeLength!=null && !items.get(position).rightSizeLength.equalsIgnoreCase("null") && items.get(position).rightSizeWidth!=null && !items.get(position).rightSizeWidth.equalsIgnoreCase("null")){
			visit_size_right.setText(items.get(position).rightSizeLength+"*"+ items.get(position).rightSizeWidth);
		}else{visit_size_right.setText("-");}

		// These four summary values use the same missing test but fall back to "N/A" rather than
		// "-". Each string is chosen first, and all four are set together below.
		String str_txt_breast_size=items.get(position).breastSize;
		if(items.get(position).breastSize==null || items.get(position).breastSize.equalsIgnoreCase("null")){
			str_txt_breast_size="N/A";
		}

		String str_txt_relation_ship_to_palpable=items.get(position).relationToPalpable;
		if(items.get(position).relationToPalpable==null || items.get(position).relationToPalpable.equalsIgnoreCase("null")){
			str_txt_relation_ship_to_palpable="N/A";
		}

		String str_txt_usg_breast=items.get(position).usgBreast;
		if(items.get(position).usgBreast==null || items.get(position).usgBreast.equalsIgnoreCase("null")){
			str_txt_usg_breast="N/A";
		}

		String str_txt_mammogram=items.get(position).mammogram;
		if(items.get(position).mammogram==null || items.get(position).mammogram.equalsIgnoreCase("null")){
			str_txt_mammogram="N/A";
		}

		txt_breast_size.setText(str_txt_breast_size);
		txt_relation_ship_to_palpable.setText(str_txt_relation_ship_to_palpable);
		txt_usg_breast.setText(str_txt_usg_breast);
		txt_mammogram.setText(str_txt_mammogram);

		patientDetailLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// caseId is stored as text and parsed here, so a non-numeric value throws on click.
				int caseId = Integer.parseInt(items.get(position).caseId);
				Intent intent = new Intent(context, EnteryDataExaminationDetailActivity.class);
				// This static flag is set before startActivity, so it is already true when the
				// detail screen is launched. Nothing in this class sets it back to false.
				AppUtils.openedFromVisitList = true;
				// caseId travels as an int extra under the key "fk_db_id".
				intent.putExtra("fk_db_id", caseId);
				context.startActivity(intent);
			}
		});

		return row;
	}
}
