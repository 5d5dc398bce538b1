/*
 * Sets up process-wide services when the app starts and holds one shared Realm database handle for
 * the rest of the app. onCreate runs first: it stores the application context, starts crash
 * reporting from the @ReportsCrashes settings, initialises Realm and starts the ads SDK.
 * Afterwards callers use the static methods. getRealmDatabaseInstance opens the database lazily,
 * closeRealm releases it, and DeleteRealmDatabaseInstance removes the database file.
 */
package com.dallezo.callerid.callblocker.trueiddialer;

import android.app.Application;
import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.google.android.gms.ads.MobileAds;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import org.acra.ACRA;
import org.acra.ReportField;
import org.acra.ReportingInteractionMode;
import org.acra.annotation.ReportsCrashes;

@ReportsCrashes(mailTo = "crash-reports@mail.example", mode = ReportingInteractionMode.TOAST, resToastText = R.string.crash_toast_text,
        customReportContent = { ReportField.APP_VERSION_CODE, ReportField.APP_VERSION_NAME,ReportField.ANDROID_VERSION,
                ReportField.PHONE_MODEL,ReportField.CUSTOM_DATA,ReportField.STACK_TRACE,ReportField.LOGCAT })
public class MyApp extends Application {


    // Set in onCreate and null before it; it supplies the toast context in
    // DeleteRealmDatabaseInstance.
    private static Context context;
    private static Realm realm;

    public static Realm getRealm() {
        return realm;
    }

        @Override
        public void onCreate() {
            super.onCreate();

            MyApp.context = this;
            // ACRA.init reads the @ReportsCrashes annotation on this class, so the report fields
            // and toast mode are configured there. It runs before the other setup so that crashes
            // during that setup are reported.
            ACRA.init(this);

            // Realm.init must run before any Realm.getInstance call, so getRealmDatabaseInstance
            // depends on onCreate having run.
            Realm.init(this);
            MobileAds.initialize(this,getString(R.string.admob_app_id));
        }


    // Returns a new but equivalent configuration on each call. Because of
    // deleteRealmIfMigrationNeeded, a schema change discards the stored data instead of migrating
    // it.
    public static RealmConfiguration getRealmDatabaseConfiguration()
    {
        return new RealmConfiguration.Builder()
                .name("getapkmarket.realm")
                .deleteRealmIfMigrationNeeded()
                .build();
    }

    // The first call opens the instance and caches it, and later calls get that same object until
    // closeRealm clears it.
    public static Realm getRealmDatabaseInstance()
    {
        if(MyApp.realm == null) {
            MyApp.realm = Realm.getInstance(getRealmDatabaseConfiguration());
        }
        return MyApp.realm;
    }

    // Nulling the field even when it was already null means the next getRealmDatabaseInstance
    // opens a fresh instance.
    public static void closeRealm() {

        if (MyApp.realm != null) {
            MyApp.realm.close();
        }
        MyApp.realm = null;
    }

    public static void DeleteRealmDatabaseInstance() {

        // The count of instances still open for this configuration; it is logged and shown in the
        // failure toast.
        int realm_count = Realm.getGlobalInstanceCount(MyApp.getRealmDatabaseConfiguration());

        Log.e("tag","realm count: "+realm_count);
        // Realm refuses to delete a file while any instance for it is open. In that case the
        // exception is caught and reported with a toast instead of propagating.
        try {
            Realm.deleteRealm(MyApp.getRealmDatabaseConfiguration());

        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(getAppContext(), "Cannot delete realm: objects " + realm_count,
                    Toast.LENGTH_SHORT).show();
        }
    }


    private static Context getAppContext(){
            return MyApp.context;
        }

    }
