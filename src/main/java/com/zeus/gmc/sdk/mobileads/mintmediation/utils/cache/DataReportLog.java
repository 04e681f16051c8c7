/*
 * Keeps load-report records in a local SQLite table so they can be read back and removed in
 * batches. init creates the table through a shared DataBaseHelper, and insertLR turns one JSON
 * report into a row. getCachedLRArr reads up to 100 rows, ordered by timestamp, as JSON objects
 * that carry their row id under "column_id", and deleteCachedLR removes rows by those ids. Every
 * method gets its helper through getDataBaseHelper, so all of them use the same singleton for
 * "GMCMediation.db" at version 1. Call init before inserting, and pass deleteCachedLR objects
 * holding integer "column_id" values, such as those getCachedLRArr returns.
 */
package com.zeus.gmc.sdk.mobileads.mintmediation.utils.cache;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.zeus.gmc.sdk.mobileads.mintmediation.utils.MLog;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 缓存加载上报数据处理类
 */
public class DataReportLog {
    private static final String TAG = "DataReportLog";

    // 表名
    public static final String TABLE_REPORT_LOG = "table_report_log";

    // 表字段
    private static final String COLUMN_ID = "_id";
    private static final String COLUMN_PID = "pid";
    private static final String COLUMN_SCENE_ID = "scene_id";
    private static final String COLUMN_LOAD_TYPE = "load_type";
    private static final String COLUMN_MEDIATION_ID = "mediation_id";
    private static final String COLUMN_INSTANCE_ID = "instance_id";
    private static final String COLUMN_ABT = "abt";
    private static final String COLUMN_REPORT_TYPE = "report_type";
    /**
     * The column is declared as text, so "timestamp asc" compares strings; 13-digit values like
     * "1605586938913" still sort in numeric order, but values of different lengths would not.
     */
    private static final String COLUMN_TIME = "timestamp";
    private static final String COLUMN_VERSION = "version";
    private static final String COLUMN_BID = "bid";

    // 每次查询读取的最大记录数
    private static final int REPORT_LOG_SIZE = 100;

    /**
     * 加载上报日志数据库建表语句
     * _ID 数据库自带 ID
     * PID 广告位
     * SCENE_ID 场景 ID
     * LOAD_TYPE 加载行为
     * MEDIATION_ID 计划（平台）ID
     * INSTANCE_ID 属性点 ID
     * ABT 实验组
     * REPORT_TYPE 上报类型
     * TIME_STAMP 时间戳
     * UP_TIME_STAMP 入库时间戳
     * VERSION SDK 版本
     * BID
     */
    public static final String TABLE_CREATE_SQL = "CREATE TABLE IF NOT EXISTS `"
            + TABLE_REPORT_LOG
            + "` (  "
            + "`" + COLUMN_ID + "` "
            + "INTEGER PRIMARY KEY AUTOINCREMENT,  "
            + "`" + COLUMN_PID + "` "
            + "VARCHAR(10) NOT NULL,  "
            + "`" + COLUMN_SCENE_ID + "` "
            + "VARCHAR(100) NULL,  "
            + "`" + COLUMN_LOAD_TYPE + "` "
            + "VARCHAR(5) NULL,  "
            + "`" + COLUMN_MEDIATION_ID + "` "
            + "TINYINT NULL,  "
            + "`" + COLUMN_INSTANCE_ID + "` "
            + "INT NULL,  "
            + "`" + COLUMN_ABT + "` "
            + "SMALLINT NULL,  "
            + "`" + COLUMN_REPORT_TYPE + "` "
            + "TINYINT NULL,  "
            + "`" + COLUMN_TIME + "` "
            + "VARCHAR(15) NULL,  "
            + "`uptime` "
            + "TIMESTAMP DEFAULT CURRENT_TIMESTAMP,  "
            + "`" + COLUMN_VERSION + "` "
            + "VARCHAR(15) NULL,  "
            + "`" + COLUMN_BID + "` "
            + "VARCHAR(10) NULL);";

    /**
     * 创建加载上报数据保存表
     */
    public static boolean init(Context context) {
        // 创建表（若不存在）
        createTable(context);

        // createTable's result is not passed on, so true comes back even when the helper was null
        // or the statement failed.
        return true;
    }

    /**
     * 创建保存加载上报数据表
     *
     * @param context Context
     * @return boolean
     */
    private static boolean createTable(Context context) {
        DataBaseHelper dataBaseHelper = getDataBaseHelper(context);
        if (dataBaseHelper == null) {
            MLog.e(TAG, "create table failed, dataBaseHelper is null");
            return false;
        }
        // The helper's execSQL result is the outcome; IF NOT EXISTS makes repeated calls leave an
        // existing table and its rows alone.
        return dataBaseHelper.execSQL(TABLE_CREATE_SQL);
    }

    /**
     * 插入单条加载上报数据
     */
    public static boolean insertLR(Context context, JSONObject lr) {
        if (context == null) {
            return false;
        }
        // The application context goes to the singleton helper rather than whatever context the
        // caller holds.
        DataBaseHelper dataBaseHelper = getDataBaseHelper(context.getApplicationContext());
        if (dataBaseHelper == null) {
            return false;
        }
        SQLiteDatabase db = dataBaseHelper.getWritableDatabase();
        // The helper's isRead flag is checked after opening the database; when it is false nothing
        // is written and false is returned.
        if (!dataBaseHelper.isRead()) {
            return false;
        }
        // A null lr throws on the first optInt and ends up in the catch, returning false.
        try {
            ContentValues cv = new ContentValues();
            // optInt gives 0 and optString gives "" for missing keys, so absent fields are stored
            // as 0 or empty text rather than NULL, and pid never breaks its NOT NULL rule. The int
            // pid lands in a VARCHAR column, whose text affinity stores it as text, so 10 is read
            // back as "10".
            cv.put(COLUMN_PID, lr.optInt("pid"));
            cv.put(COLUMN_SCENE_ID, lr.optString("scene"));
            cv.put(COLUMN_LOAD_TYPE, lr.optString("act"));
            cv.put(COLUMN_MEDIATION_ID, lr.optInt("mid"));
            cv.put(COLUMN_INSTANCE_ID, lr.optInt("iid"));
            cv.put(COLUMN_ABT, lr.optInt("abt"));
            cv.put(COLUMN_REPORT_TYPE, lr.optInt("type"));
            cv.put(COLUMN_BID, lr.optString("bid"));
            cv.put(COLUMN_TIME, lr.optString("ts"));
            // Every row gets this fixed version string, which getCachedLRArr returns as "sdkv".
            cv.put(COLUMN_VERSION, "1.0.4.2");
            long columnId = db.insert(TABLE_REPORT_LOG, null, cv);
            // SQLiteDatabase.insert returns -1 on failure; any other value is the new _id.
            if (columnId != -1) {
                MLog.d(TAG, "insertLR success, columnID = " + columnId);
                return true;
            }
            MLog.d(TAG, "insertLR failed, columnID = -1");
        } catch (Exception e) {
            MLog.e(TAG, "insertLR had exception: ", e);
        }
        return false;
    }

    /**
     * 获取数据库中缓存的加载上报数据
     *
     * @param context Context
     * @return JSONArray, [{
     * "pid": "10",
     * "scene": "426",
     * "act": "02",
     * "mid": 2001,
     * "iid": 2021,
     * "abt": 1009,
     * "type": 0,
     * "bid": "324502",
     * "ts": "1605586938913",
     * "column_id": 131,
     * "sdkv": "1.0.4.2"
     * }...]
     */
    public static JSONArray getCachedLRArr(Context context) {
        // Every failure path returns this array, so callers get an empty array, never null.
        JSONArray lrCacheArr = new JSONArray();

        // 获取缓存加载上报数据
        DataBaseHelper dataBaseHelper = getDataBaseHelper(context);
        if (dataBaseHelper == null) {
            return lrCacheArr;
        }

        // columns==null，效果和select * from tableName一样。
        String[] columns =
                new String[] {
                        COLUMN_ID,
                        COLUMN_TIME,
                        COLUMN_PID,
                        COLUMN_SCENE_ID,
                        COLUMN_LOAD_TYPE,
                        COLUMN_MEDIATION_ID,
                        COLUMN_INSTANCE_ID,
                        COLUMN_ABT,
                        COLUMN_REPORT_TYPE,
                        COLUMN_BID,
                        COLUMN_VERSION
                };
        Cursor cursor = null;
        try {
            SQLiteDatabase db = dataBaseHelper.getWritableDatabase();
            if (!dataBaseHelper.isRead()) {
                return lrCacheArr;
            }
            // The limit is appended to the orderBy argument, producing "ORDER BY timestamp asc
            // limit 100", so one call returns at most 100 rows; later rows come back only after
            // earlier ones are deleted.
            cursor =
                    db.query(
                            TABLE_REPORT_LOG,
                            columns,
                            // 不设 where 条件
                            null,
                            null,
                            // 不分组
                            null,
                            null,
                            // 按时间戳升序，最多读取 REPORT_LOG_SIZE 条
                            "timestamp asc limit " + REPORT_LOG_SIZE);
            // An empty table returns early; the finally block still closes the cursor.
            if (cursor.getCount() <= 0) {
                return lrCacheArr;
            }
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                int columnId = cursor.getInt(cursor.getColumnIndex(COLUMN_ID));
                int mediationId = cursor.getInt(cursor.getColumnIndex(COLUMN_MEDIATION_ID));
                int instanceId = cursor.getInt(cursor.getColumnIndex(COLUMN_INSTANCE_ID));
                int abt = cursor.getInt(cursor.getColumnIndex(COLUMN_ABT));
                int reportType = cursor.getInt(cursor.getColumnIndex(COLUMN_REPORT_TYPE));
                String timestamp = cursor.getString(cursor.getColumnIndex(COLUMN_TIME));
                String pid = cursor.getString(cursor.getColumnIndex(COLUMN_PID));
                String sceneId = cursor.getString(cursor.getColumnIndex(COLUMN_SCENE_ID));
                String loadType = cursor.getString(cursor.getColumnIndex(COLUMN_LOAD_TYPE));
                String bid = cursor.getString(cursor.getColumnIndex(COLUMN_BID));
                String version = cursor.getString(cursor.getColumnIndex(COLUMN_VERSION));

                JSONObject lrJO = new JSONObject();
                lrJO.put("pid", pid);
                lrJO.put("scene", sceneId);
                lrJO.put("act", loadType);
                lrJO.put("mid", mediationId);
                lrJO.put("iid", instanceId);
                lrJO.put("abt", abt);
                lrJO.put("type", reportType);
                lrJO.put("bid", bid);
                lrJO.put("ts", timestamp);
                // The row id is added so deleteCachedLR can remove exactly the rows returned here.
                lrJO.put("column_id", columnId);
                lrJO.put("sdkv", version);

                lrCacheArr.put(lrJO);
                cursor.moveToNext();
            }
        } catch (Exception e) {
            // If an exception occurs partway through the loop, the rows already added stay in the
            // returned array.
            MLog.e(TAG, "getCachedLRArr had exception: ", e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return lrCacheArr;
    }

    /**
     * 删除已上报的缓存加载上报数据
     *
     * @param context Context
     * @param cacheLRArr cacheLRArr
     */
    public static boolean deleteCachedLR(Context context, JSONArray cacheLRArr) {
        // A null or empty array returns false without opening the database, and this check also
        // guarantees that the closing parenthesis below is written.
        if (cacheLRArr == null || cacheLRArr.length() == 0) {
            return false;
        }

        DataBaseHelper dataBaseHelper = getDataBaseHelper(context.getApplicationContext());
        if (dataBaseHelper == null) {
            return false;
        }
        SQLiteDatabase db = dataBaseHelper.getWritableDatabase();
        if (!dataBaseHelper.isRead()) {
            return false;
        }
        try {
            // For objects with column_id 3, 7 and 9 the loop builds "_id in (3,7,9)", and the
            // statement becomes "DELETE FROM table_report_log WHERE _id in (3,7,9)".
            StringBuilder idBuilder = new StringBuilder();
            idBuilder.append(COLUMN_ID).append(" in (");
            for (int i = 0; i < cacheLRArr.length(); i++) {
                // getJSONObject and getInt throw if an element is not an object or lacks an
                // integer "column_id"; because execSQL runs only after the whole clause is built,
                // such input deletes nothing and returns false.
                JSONObject jsonObject = cacheLRArr.getJSONObject(i);
                idBuilder.append(jsonObject.getInt("column_id"));
                if (i == (cacheLRArr.length() - 1)) {
                    idBuilder.append(")");
                } else {
                    idBuilder.append(",");
                }
            }

            db.execSQL("DELETE FROM " + TABLE_REPORT_LOG + " WHERE " + idBuilder.toString());

            // True means the statement ran, not that rows matched; ids no longer in the table are
            // simply not deleted.
            return true;
        } catch (Exception e) {
            MLog.e(TAG, "deleteCachedLR had exception: ", e);
        }

        return false;
    }

    /**
     * Each call asks for the same database name and version, so every method here works through
     * one shared helper.
     */
    private static DataBaseHelper getDataBaseHelper(Context context) {
        return DataBaseHelper.getSingleton(context, "GMCMediation.db", 1);
    }
}
