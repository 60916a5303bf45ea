/*
 * Opens the greenDAO user-info database and carries its data across schema version changes instead
 * of dropping it. BaseApplication creates this helper with the database name "base" and opens a
 * writable database through it.
 */
package com.sysato.common.base;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.github.yuweiguocn.library.greendao.MigrationHelper;
import com.peiqifresh.base.greendao.UserInfoDao;
import com.peiqifresh.base.greendao.UserInfoDaoMaster;

import org.greenrobot.greendao.database.Database;

public class AppDatabaseHelper extends UserInfoDaoMaster.SchemaOpenHelper {

    public AppDatabaseHelper(Context context, String name,
                             SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory);
    }

    /**
     * The open helper calls this when the stored version is older than the schema version.
     * MigrationHelper keeps the rows of UserInfoDao's table while the listener drops and recreates
     * every table.
     */
    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        // Migrates the tables while recreating them through the generated master
        MigrationHelper.migrate(db, new MigrationHelper.ReCreateAllTableListener() {
            @Override
            public void onCreateAllTables(Database db, boolean ifNotExists) {
                // The ifNotExists flag comes from MigrationHelper, so recreating does not fail on
                // a table that already exists.
                UserInfoDaoMaster.createAllTables(db, ifNotExists);
            }

            @Override
            public void onDropAllTables(Database db, boolean ifExists) {
                UserInfoDaoMaster.dropAllTables(db, ifExists);
            }
        }, UserInfoDao.class);
    }
}
