// Stand-in for GreenDaoUpgradeHelper's MigrationHelper: on a schema upgrade, copies each listed DAO's table
// aside, lets the listener drop and recreate all tables, then carries the rows back over the columns the old
// and new tables share (new NOT NULL columns without a default get 0 or '').
package com.github.yuweiguocn.library.greendao;

import android.database.Cursor;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class MigrationHelper {
    private MigrationHelper() {
    }

    @SafeVarargs
    public static void migrate(Database db, ReCreateAllTableListener listener, Class<? extends AbstractDao<?, ?>>... daoClasses) {
        List<String> saved = new ArrayList<>();
        for (Class<? extends AbstractDao<?, ?>> daoClass : daoClasses) {
            String table = new DaoConfig(db, daoClass).tablename;
            if (!tableExists(db, table)) continue;
            db.execSQL("DROP TABLE IF EXISTS \"" + table + "_TEMP\"");
            // The library makes this copy with CREATE TEMPORARY TABLE; here it is an ordinary
            // table in the database until the drop after the restore.
            db.execSQL("CREATE TABLE \"" + table + "_TEMP\" AS SELECT * FROM \"" + table + "\"");
            saved.add(table);
        }
        listener.onDropAllTables(db, true);
        listener.onCreateAllTables(db, false);
        for (String table : saved) {
            Map<String, String[]> oldColumns = columns(db, table + "_TEMP");
            List<String> into = new ArrayList<>(), from = new ArrayList<>();
            for (Map.Entry<String, String[]> column : columns(db, table).entrySet()) {
                String[] info = column.getValue();
                // For new NOT NULL columns the library selects the quoted default, or '' if none;
                // this stub skips defaulted ones and gives numeric types 0.
                if (oldColumns.containsKey(column.getKey())) from.add("\"" + column.getKey() + "\"");
                else if ("1".equals(info[1]) && info[2] == null) from.add(info[0].toUpperCase().matches(".*(INT|REAL|FLOA|DOUB).*") ? "0" : "''");
                else continue;
                into.add("\"" + column.getKey() + "\"");
            }
            if (!into.isEmpty()) {
                db.execSQL("INSERT INTO \"" + table + "\" (" + String.join(",", into) + ") SELECT " + String.join(",", from) + " FROM \"" + table + "_TEMP\"");
            }
            db.execSQL("DROP TABLE \"" + table + "_TEMP\"");
        }
    }

    private static boolean tableExists(Database db, String table) {
        try (Cursor c = db.rawQuery("SELECT COUNT(*) FROM sqlite_master WHERE type = 'table' AND name = ?", new String[]{table})) {
            return c.moveToFirst() && c.getInt(0) > 0;
        }
    }

    /** Column name -> {type, notnull ("1"/"0"), default value}. */
    private static Map<String, String[]> columns(Database db, String table) {
        Map<String, String[]> columns = new LinkedHashMap<>();
        try (Cursor c = db.rawQuery("PRAGMA table_info(\"" + table + "\")", null)) {
            while (c.moveToNext()) {
                columns.put(c.getString(c.getColumnIndex("name")), new String[]{c.getString(c.getColumnIndex("type")),
                        c.getString(c.getColumnIndex("notnull")), c.getString(c.getColumnIndex("dflt_value"))});
            }
        }
        return columns;
    }

    public interface ReCreateAllTableListener {
        void onCreateAllTables(Database db, boolean ifNotExists);

        void onDropAllTables(Database db, boolean ifExists);
    }
}
