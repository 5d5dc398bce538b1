/*
 * Base for the Robolectric tests. It gives subclasses click and looper helpers, and a content
 * provider that serves fixed rows in memory, so the app's contacts and call-log queries read known
 * data. Teardown after each test clears static state, so the next test starts with no open Realm
 * and an uninitialised ACRA.
 */
package com.dallezo.callerid.callblocker.trueiddialer;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import org.acra.ACRA;
import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * Runs each test under MyApp as the manifest names it, and undoes the static state that
 * Robolectric keeps between tests: MyApp's Realm and ACRA's one-time init.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    @After
    public void resetStatics() {
        // MyApp keeps its Realm in a static, so without this the next test would get the previous
        // test's instance back.
        MyApp.closeRealm();
        // Nulling these fields lets ACRA initialise again when the next test's application starts.
        // If a name is not a field of ACRA, setStaticField throws and the teardown fails.
        for (String field : new String[]{"mApplication", "configProxy", "errorReporterSingleton"}) {
            ReflectionHelpers.setStaticField(ACRA.class, field, null);
        }
    }

    /** Clicks as a user does, then lets the main looper run what the click posted. */
    protected static void click(View view) {
        view.performClick();
        idle();
    }

    protected static void idle() {
        // Runs every task already queued on the main looper, such as what a click or a broadcast
        // posted.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The phone's side of a provider (contacts, call log): rows in memory; delete empties them. */
    protected static class DeviceProvider extends ContentProvider {

        /**
         * Column names in the order the row values use; query looks up each requested column's
         * index here.
         */
        private final List<String> columns;
        public final List<Object[]> rows = new ArrayList<>();

        public DeviceProvider(String authority, String[] columns, Object[]... rows) {
            this.columns = Arrays.asList(columns);
            this.rows.addAll(Arrays.asList(rows));
            // Registering with the shadow resolver routes any query on this authority to this
            // provider, with no manifest entry.
            ShadowContentResolver.registerProviderInternal(authority, this);
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Selection, arguments and sort order are ignored, so rows come back in the order they
            // were given. Every requested column must be in columns, or indexOf gives -1 and the
            // row lookup throws.
            MatrixCursor cursor = new MatrixCursor(projection);
            for (Object[] row : rows) {
                Object[] values = new Object[projection.length];
                for (int i = 0; i < projection.length; i++) {
                    values[i] = row[columns.indexOf(projection[i])];
                }
                cursor.addRow(values);
            }
            return cursor;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            // Ignores uri and selection: every row is removed and the old count returned, so a
            // test sees the clear in rows.
            int count = rows.size();
            rows.clear();
            return count;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
