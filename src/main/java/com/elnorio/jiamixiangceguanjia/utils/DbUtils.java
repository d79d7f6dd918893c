/*
 * Stores albums in one SQLite table and maps rows to and from FolderInfoBean. Every call goes
 * through getDb, which opens a helper bound to the current application instance on first use and
 * returns a writable database. getFolders reads all rows in display order, saveFolder inserts a
 * row and records the new id, and updateApp and deleteApp match rows by that id. Booleans are
 * stored as 1 or 0.
 */
package com.elnorio.jiamixiangceguanjia.utils;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.elnorio.jiamixiangceguanjia.base.BaseApplication;
import com.elnorio.jiamixiangceguanjia.model.entity.FolderInfoBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 相册表的增删改查（SQLite）
 */
public class DbUtils {
    private static final String TABLE = "folder";

    private static Context sContext;
    private static SQLiteOpenHelper sHelper;

    /**
     * Synchronized so that concurrent first calls build only one helper.
     */
    private static synchronized SQLiteDatabase getDb() {
        // 跟随当前Application创建，换了Application（如重新启动）时重建
        if (sContext != BaseApplication.mInstance) {
            if (sHelper != null) {
                // Closing the old helper releases its open database before a new helper opens the
                // same file.
                sHelper.close();
            }
            sContext = BaseApplication.mInstance;
            // Version 1 with this schema; onCreate runs only when the database file is first
            // created.
            sHelper = new SQLiteOpenHelper(sContext, "folder.db", null, 1) {
                @Override
                public void onCreate(SQLiteDatabase db) {
                    db.execSQL("CREATE TABLE " + TABLE + " (id INTEGER PRIMARY KEY AUTOINCREMENT, title TEXT,"
                            + " des TEXT, type INTEGER, folder TEXT, thumb TEXT, use_pwd INTEGER,"
                            + " use_num INTEGER, position INTEGER)");
                }

                @Override
                public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                }
            };
        }
        return sHelper.getWritableDatabase();
    }

    /**
     * 所有保存的相册，按position排序
     */
    public static List<FolderInfoBean> getFolders() {
        List<FolderInfoBean> list = new ArrayList<>();
        // Ordering by position and then id keeps a stable order when positions tie;
        // try-with-resources closes the cursor even if a column lookup throws.
        try (Cursor cursor = getDb().query(TABLE, null, null, null, null, null, "position, id")) {
            while (cursor.moveToNext()) {
                // use_pwd and use_num count as true only when the stored value is 1.
                FolderInfoBean bean = new FolderInfoBean(
                        cursor.getString(cursor.getColumnIndexOrThrow("title")),
                        cursor.getString(cursor.getColumnIndexOrThrow("des")),
                        cursor.getInt(cursor.getColumnIndexOrThrow("type")),
                        cursor.getString(cursor.getColumnIndexOrThrow("folder")),
                        cursor.getInt(cursor.getColumnIndexOrThrow("use_pwd")) == 1,
                        cursor.getString(cursor.getColumnIndexOrThrow("thumb")));
                bean.setId(cursor.getLong(cursor.getColumnIndexOrThrow("id")));
                bean.setUseNum(cursor.getInt(cursor.getColumnIndexOrThrow("use_num")) == 1);
                bean.setPosition(cursor.getInt(cursor.getColumnIndexOrThrow("position")));
                list.add(bean);
            }
        }
        return list;
    }

    /**
     * 新增相册，保存后把生成的id写回bean
     */
    public static void saveFolder(FolderInfoBean bean) {
        ContentValues values = toValues(bean);
        values.put("type", bean.getType());
        values.put("folder", bean.getFolder());
        // insert returns the new row id, or -1 when the insert fails, and that value becomes the
        // bean's id.
        bean.setId(getDb().insert(TABLE, null, values));
    }

    /**
     * 按id更新相册的名称、描述、封面、开关和位置
     */
    public static void updateApp(FolderInfoBean bean) {
        // toValues leaves out type and folder, so an update never changes them; an id that matches
        // no row updates nothing.
        getDb().update(TABLE, toValues(bean), "id = ?", new String[]{String.valueOf(bean.getId())});
    }

    public static void deleteApp(long id) {
        // An id with no matching row is not an error; nothing is deleted.
        getDb().delete(TABLE, "id = ?", new String[]{String.valueOf(id)});
    }

    /**
     * Holds the columns that both insert and update write; saveFolder adds type and folder on top.
     */
    private static ContentValues toValues(FolderInfoBean bean) {
        ContentValues values = new ContentValues();
        values.put("title", bean.getTitle());
        values.put("des", bean.getDes());
        values.put("thumb", bean.getThumb());
        values.put("use_pwd", bean.isUsePwd() ? 1 : 0);
        values.put("use_num", bean.isUseNum() ? 1 : 0);
        values.put("position", bean.getPosition());
        return values;
    }
}
