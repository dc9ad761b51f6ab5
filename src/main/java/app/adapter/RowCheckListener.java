package app.adapter;

import android.widget.CompoundButton;

import app.support.AppUtils;

// Listener class to handle checkbox state changes
public class RowCheckListener implements CompoundButton.OnCheckedChangeListener {

    public final CheckableListAdapter adapter;
    public final int position;

    public RowCheckListener(CheckableListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // An unchecked row is removed from the shared list; a checked one is recorded as selected.
        if (!isChecked) {
            AppUtils.checkedEmails.remove(adapter.items.get(position).secondValue);
        } else {
            // Remembers the most recently checked value and appends it to the shared list.
            adapter.selectedItem = adapter.items.get(position).secondValue;
            AppUtils.checkedEmails.add(adapter.selectedItem);
        }
    }
}
