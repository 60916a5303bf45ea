/*
 * Opens the greenDAO database and, on a schema version change, hands the upgrade to
 * MigrationHelper, whose callbacks drop and recreate every table through DaoMaster.
 */
package com.sysato.icebox.app;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.github.yuweiguocn.library.greendao.MigrationHelper;
import com.peiqifresh.icebox.greendao.DaoMaster;
import com.peiqifresh.icebox.greendao.ExpiredFoodDao;
import com.peiqifresh.icebox.greendao.FoodClassifyDao;
import com.peiqifresh.icebox.greendao.FoodDao;
import com.peiqifresh.icebox.greendao.GroupApplicationDao;
import com.peiqifresh.icebox.greendao.PreferFoodClassifyDao;
import com.peiqifresh.icebox.greendao.SearchHistoryDao;
import com.peiqifresh.icebox.greendao.ShoppingListDao;
import com.peiqifresh.icebox.greendao.ShoppingListDetailDao;
import com.peiqifresh.icebox.greendao.UserGroupDao;

import org.greenrobot.greendao.database.Database;

public class FridgeOpenHelper extends DaoMaster.OpenHelper {
    public FridgeOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory);
    }

    /**
     * The DAO classes listed here are the tables whose rows MigrationHelper carries across the
     * rebuild; a table left out of the list comes back empty, so any new DAO must be added.
     */
    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        MigrationHelper.migrate(db, new MigrationHelper.ReCreateAllTableListener() {
            @Override
            public void onCreateAllTables(Database db, boolean ifNotExists) {
                DaoMaster.createAllTables(db, ifNotExists);
            }

            @Override
            public void onDropAllTables(Database db, boolean ifExists) {
                DaoMaster.dropAllTables(db, ifExists);
            }
        }, ExpiredFoodDao.class, FoodClassifyDao.class, FoodDao.class, GroupApplicationDao.class, PreferFoodClassifyDao.class,
                SearchHistoryDao.class, ShoppingListDao.class, ShoppingListDetailDao.class, UserGroupDao.class);
    }
}
