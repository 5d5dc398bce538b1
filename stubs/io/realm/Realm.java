/*
 * Stand-in for Realm Java (not served, and its native core cannot load on the JVM). Records are
 * really stored: every object of a configuration lives in that configuration's file, written
 * on each committed transaction, so they outlast the instance and the app.
 */
package io.realm;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Realm {

    static Context context;
    private static final Map<File, Integer> openCounts = new HashMap<>();

    private final File file;
    private List<RealmObject> transaction;
    private boolean closed;

    private Realm(File file) {
        this.file = file;
    }

    public static synchronized void init(Context context) {
        Realm.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized Realm getInstance(RealmConfiguration configuration) {
        // Each call returns a new Realm object, unlike Realm, which on the same thread returns its
        // cached instance and counts references to it.
        openCounts.put(configuration.file, getGlobalInstanceCount(configuration) + 1);
        return new Realm(configuration.file);
    }

    public static synchronized int getGlobalInstanceCount(RealmConfiguration configuration) {
        Integer count = openCounts.get(configuration.file);
        return count == null ? 0 : count;
    }

    public static synchronized boolean deleteRealm(RealmConfiguration configuration) {
        if (getGlobalInstanceCount(configuration) > 0) {
            throw new IllegalStateException("It's not allowed to delete the file associated with an open Realm: "
                    + configuration.file);
        }
        return !configuration.file.exists() || configuration.file.delete();
    }

    public synchronized void close() {
        if (closed) {
            return;
        }
        closed = true;
        synchronized (Realm.class) {
            int count = openCounts.get(file) - 1;
            if (count == 0) {
                openCounts.remove(file);
            } else {
                openCounts.put(file, count);
            }
        }
    }

    public void beginTransaction() {
        checkOpen();
        if (transaction != null) {
            throw new IllegalStateException("A transaction is already in progress");
        }
        transaction = read();
    }

    public <E extends RealmObject> E copyToRealm(E object) {
        if (transaction == null) {
            throw new IllegalStateException("Changing Realm data can only be done from inside a transaction");
        }
        // Returns the very object passed in, unlike Realm, which returns a managed copy.
        transaction.add(object);
        return object;
    }

    public void commitTransaction() {
        if (transaction == null) {
            throw new IllegalStateException("No transaction in progress");
        }
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file))) {
            out.writeObject(new ArrayList<>(transaction));
        } catch (IOException e) {
            throw new IllegalStateException("Cannot write " + file, e);
        } finally {
            transaction = null;
        }
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        checkOpen();
        // The results are a snapshot of the file, unlike Realm's live results, which update after
        // later commits.
        return new RealmQuery<>(clazz, read());
    }

    @SuppressWarnings("unchecked")
    private List<RealmObject> read() {
        if (!file.exists()) {
            return new ArrayList<>();
        }
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
            return (List<RealmObject>) in.readObject();
        } catch (IOException | ClassNotFoundException e) {
            throw new IllegalStateException("Cannot read " + file, e);
        }
    }

    private void checkOpen() {
        if (closed) {
            throw new IllegalStateException("This Realm instance has already been closed");
        }
    }
}
