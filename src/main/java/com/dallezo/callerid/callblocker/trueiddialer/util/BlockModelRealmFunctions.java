/*
 * Wraps three operations on the one Realm instance MyApp hands out: a lookup by number, a
 * single-record write in its own transaction, and a read of every block.
 */
package com.dallezo.callerid.callblocker.trueiddialer.util;

import com.dallezo.callerid.callblocker.trueiddialer.MyApp;
import com.dallezo.callerid.callblocker.trueiddialer.model.BlockModelRealm;

import io.realm.Realm;
import io.realm.RealmResults;

/**
 * Reads and writes the blocked numbers through the Realm instance that MyApp shares.
 */
public class BlockModelRealmFunctions {

    public static boolean checkExist(String number) {
        // True if any stored block has this exact number, whatever its name; duplicates still give
        // true.
        return MyApp.getRealmDatabaseInstance().where(BlockModelRealm.class)
                .equalTo("number", number).findFirst() != null;
    }

    public static void storeRecord(BlockModelRealm record) {
        Realm realm = MyApp.getRealmDatabaseInstance();
        // copyToRealm is only allowed between begin and commit, and nothing is stored until the
        // commit.
        realm.beginTransaction();
        realm.copyToRealm(record);
        realm.commitTransaction();
    }

    public static RealmResults<BlockModelRealm> getAllRecords() {
        return MyApp.getRealmDatabaseInstance().where(BlockModelRealm.class).findAll();
    }
}
