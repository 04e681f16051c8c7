// Stand-in for the MintAds mediation SDK (com.zeus.gmc.sdk.mobileads.mintmediation), which no served package has.
package com.zeus.gmc.sdk.mobileads.mintmediation.utils.cache;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DataBaseHelper extends SQLiteOpenHelper {
    private static DataBaseHelper instance;
    private volatile boolean read;

    private DataBaseHelper(Context context, String name, int version) {
        super(context, name, null, version);
    }

    public static synchronized DataBaseHelper getSingleton(Context context, String name, int version) {
        if (instance == null && context != null) {
            instance = new DataBaseHelper(context.getApplicationContext(), name, version);
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    @Override
    public SQLiteDatabase getWritableDatabase() {
        SQLiteDatabase db = super.getWritableDatabase();
        read = db != null && db.isOpen();
        return db;
    }

    public boolean isRead() {
        return read;
    }

    public boolean execSQL(String sql) {
        try {
            getWritableDatabase().execSQL(sql);
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
