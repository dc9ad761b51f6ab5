package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.model.FormValues;
import app.support.AppUtils;

import com.belnetro.nextgen.breastcancer.app.R;

import java.util.ArrayList;

public class CheckableListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public ArrayList<FormValues> items;
    public boolean isChecked = false;
    public String selectedItem;


    // Constructor or initialization method for your adapter
    public CheckableListAdapter(Context context, ArrayList<FormValues> list) {
        items = list;
        // The shared selection list starts empty once per adapter, so rebinding a row on a scroll
        // keeps the selections made so far.
        AppUtils.checkedEmails = new ArrayList<>();
        AppUtils.checkedEmails.clear();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_txtdata, parent, false);
        return new CheckableViewHolder(view);
    }



    public class CheckableViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView;
        public CheckBox checkBox;

        public CheckableViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tvdata);
            checkBox = itemView.findViewById(R.id.checkBox2);
        }
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CheckableViewHolder viewHolder = (CheckableViewHolder) holder;
        try {
            viewHolder.nameView.setText(items.get(position).thirdValue);
            // isChecked is one adapter-wide flag. Each bind overwrites it with the checkbox state
            // of the row just bound.
            if (viewHolder.checkBox.isChecked()) {
                isChecked = true;
            } else {
                isChecked = false;
            }
            // Setting the listener again on a recycled holder
            // replaces the old row's listener, so checkbox changes are reported for the current
            // position.
            viewHolder.checkBox.setOnCheckedChangeListener(new RowCheckListener(this,
                    position));
        } catch (Exception exception) {

        }

    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
