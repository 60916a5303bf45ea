/*
 * Opens the greenDAO mall database and handles schema version changes through the MigrationHelper
 * library.
 */
package com.sysato.mall.base;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.peiqifresh.mall.greendao.DaoMaster;
import com.peiqifresh.mall.greendao.MallBeanDao;
import com.peiqifresh.mall.greendao.SearchHistoryDao;

import org.greenrobot.greendao.database.Database;

public class MallOpenHelper extends DaoMaster.OpenHelper {

    /**
     * The name selects the database file. MallApplication passes "mall" with a null cursor
     * factory.
     */
    public MallOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory);
    }

    /**
     * Passes MigrationHelper callbacks that create or drop every table, together with only MallBeanDao and
     * SearchHistoryDao. Entities not in this list are not passed.
     */
    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        // Runs on any version change and never reads oldVersion or newVersion, so the same
        // migration applies whether the schema moved by one version or by several.
        com.github.yuweiguocn.library.greendao.MigrationHelper.migrate(db, new com.github.yuweiguocn.library.greendao.MigrationHelper.ReCreateAllTableListener() {
            @Override
            public void onCreateAllTables(Database db, boolean ifNotExists) {
                DaoMaster.createAllTables(db, ifNotExists);
            }

            @Override
            public void onDropAllTables(Database db, boolean ifExists) {
                DaoMaster.dropAllTables(db, ifExists);
            }
        }, MallBeanDao.class, SearchHistoryDao.class);
    }
}
