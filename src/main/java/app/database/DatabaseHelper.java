/*
 * Reads location lookup tables, namely all countries, the states of a country and the cities of a
 * state, from an SQLite file opened by path in read-write mode. Each query method calls
 * openDatabase, then walks the cursor from the first row to the last, building one record per row
 * from columns 0 to 3. It then closes the cursor and the database, so the methods can be called in
 * any order and each one reopens the file.
 */
package app.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import app.model.ErrorRecord;
import app.model.ResponseRecord;
import app.model.StatusRecord;

import java.util.ArrayList;
import java.util.List;

public class DatabaseHelper extends SQLiteOpenHelper {

	public Context context;
	public SQLiteDatabase database;

	public DatabaseHelper(Context context) {
		// Database name and schema version 1; onCreate and onUpgrade are empty, so the tables must
		// already exist in the file at this path (RegistrationActivity copies it from the bundled asset).
		super(context, "LocationDatabase", null, 1);
		this.context = context;
	}

	public void openDatabase() {
		String path = context.getDatabasePath("LocationDatabase").getPath();
		// The database is opened only when there is no handle or the handle was closed, so a call
		// on an open handle keeps using it.
		if (database == null || !database.isOpen()) {
			database = SQLiteDatabase.openDatabase(path, null, SQLiteDatabase.OPEN_READWRITE);
		}
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	/**
	 * Closes the database.
	 */
	public void closeDatabase() {
		if (database != null) {
			database.close();
		}
	}

	public List<StatusRecord> getCitiesByState(int stateId) {
		List<StatusRecord> list = new ArrayList<>();
		StatusRecord model;
		openDatabase();
		// The id is placed straight into the SQL, so stateId 7 gives "... where state_id=7". With
		// no matching rows, isAfterLast is true at once and an empty list is returned.
		Cursor cursor = database.rawQuery("Select * from Citydata where state_id="+stateId, null);
		cursor.moveToFirst();
		while (!cursor.isAfterLast()) {
			// Columns are read by position, so the table's first column must hold an integer and
			// the next three the text values in the order the record constructor takes them.
			model = new StatusRecord(cursor.getInt(0), cursor.getString(1), cursor.getString(2), cursor.getString(3));
			list.add(model);
			cursor.moveToNext();
		}
		cursor.close();
		closeDatabase();
		return list;
	}
	public List<ResponseRecord> getAllCountries() {
		List<ResponseRecord> list = new ArrayList<>();
		ResponseRecord model;
		openDatabase();
		// Countries come back in ascending country_id order.
		Cursor cursor = database.rawQuery("Select * from Countrydata order by country_id asc", null);
		cursor.moveToFirst();
		while (!cursor.isAfterLast()) {
			model = new ResponseRecord(cursor.getInt(0), cursor.getString(1), cursor.getString(2), cursor.getString(3));
			list.add(model);
			cursor.moveToNext();
		}
		cursor.close();
		closeDatabase();
		return list;
	}

	public List<ErrorRecord> getStatesByCountry(int countryId) {
		List<ErrorRecord> list = new ArrayList<>();
		ErrorRecord model;
		openDatabase();
		Cursor cursor = database.rawQuery("Select * from Statedata where country_id="+countryId, null);
		cursor.moveToFirst();
		while (!cursor.isAfterLast()) {
			model = new ErrorRecord(cursor.getInt(0), cursor.getString(1), cursor.getString(2), cursor.getString(3));
			list.add(model);
			cursor.moveToNext();
		}
		cursor.close();
		closeDatabase();
		return list;
	}

}
