/*
 * Holds a blocked caller's name and number as plain fields. BlockModelRealmFunctions queries the
 * field by its name "number", so renaming it breaks the lookup.
 */
package com.dallezo.callerid.callblocker.trueiddialer.model;

import io.realm.RealmObject;

/**
 * One blocked caller as Realm stores it.
 */
public class BlockModelRealm extends RealmObject {

    private String name;
    private String number;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }
}
