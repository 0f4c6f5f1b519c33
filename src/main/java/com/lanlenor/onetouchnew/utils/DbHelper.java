/*
 * Stores a list of package entries in one SQLite table and reads them back. The framework's
 * SQLiteOpenHelper calls onCreate when the database file is first made and onUpgrade when
 * DATABASE_VERSION rises; onUpgrade drops and rebuilds the table, so its rows are lost.
 * insertPackages replaces the whole table by calling clearRecords first and then inserting one row
 * per PackgeBean, so the stored set is the last list written. getPackages reads every row back
 * into new PackgeBean objects.
 */
package com.lanlenor.onetouchnew.utils;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.lanlenor.onetouchnew.bean.PackgeBean;

import java.util.ArrayList;
import java.util.List;

public class DbHelper extends SQLiteOpenHelper {
    /**
     * Raising this number makes the framework call onUpgrade on databases already created at the
     * older version.
     */
    private static final int DATABASE_VERSION = 1;
    private static final String DATABASE_NAME = "package";
    private static final String TABLE_LABELS = "tbl_package";
    private static final String KEY_PACKAGE = "package";
    private static final String KEY_APP_NAME = "app_name";
    private static final String KEY_ID = "id";

    public DbHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        System.out.println("==Update : DbHelper");
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // SQLite fills id itself, so callers supply only the package and app name columns.
        String CREATE_CATEGORIES_TABLE = "CREATE TABLE " + TABLE_LABELS + "("
                + KEY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT," + KEY_PACKAGE
                + " TEXT," + KEY_APP_NAME + " TEXT" + ")";

        db.execSQL(CREATE_CATEGORIES_TABLE);
        System.out.println("==Update : onCreate");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        System.out.println("==Update : DbHelper1");
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_LABELS);
        onCreate(db);
    }

    public void insertPackages(List<PackgeBean> packList) {
        // Because the table is cleared first, passing an empty list leaves the table empty rather
        // than unchanged.
        clearRecords();
        SQLiteDatabase db = this.getWritableDatabase();
        System.out.println("==Update : insertUrl");
        for (int i = 0; i < packList.size(); i++) {
            ContentValues values = new ContentValues();
            values.put(KEY_PACKAGE, packList.get(i).PACKGE);
            values.put(KEY_APP_NAME, packList.get(i).AppName);
            db.insert(TABLE_LABELS, null, values);
        }
        db.close();
    }

    public void clearRecords() {
        SQLiteDatabase db = this.getWritableDatabase();
        String del = "DELETE FROM " + TABLE_LABELS;
        db.execSQL(del);
        db.close();
    }

    public ArrayList<PackgeBean> getPackages() {
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cur1 = db.rawQuery("select * from " + TABLE_LABELS, null);
        // The cursor must sit on the first row before the loop, because each pass reads the
        // current row and only then advances.
        cur1.moveToFirst();
        ArrayList<PackgeBean> packagelist = new ArrayList<PackgeBean>();
        // The loop runs getCount times, so an empty table gives an empty list; for example, three
        // rows give three beans in query order.
        for (int i = 0; i < cur1.getCount(); i++) {
            PackgeBean packges = new PackgeBean();
            packges.PACKGE = cur1.getString(cur1.getColumnIndex(KEY_PACKAGE));
            packges.AppName = cur1.getString(cur1.getColumnIndex(KEY_APP_NAME));
            packagelist.add(packges);
            cur1.moveToNext();
        }
        cur1.close();
        db.close();
        return packagelist;
    }
}
