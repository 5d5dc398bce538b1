/*
 * Checks the application-wide pieces: the Realm instance MyApp opens on first use and its delete,
 * which is refused while that instance is open; the defaults and stored values of MyPrefs; and the
 * crash path, from ACRA's toast to the report on disk and the job that sends it. Each test relies
 * on AppTest's teardown to start with no Realm and a fresh ACRA.
 */
package com.dallezo.callerid.callblocker.trueiddialer;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Context;

import com.dallezo.callerid.callblocker.trueiddialer.model.BlockModelRealm;
import com.dallezo.callerid.callblocker.trueiddialer.util.BlockModelRealmFunctions;

import org.acra.ACRA;
import org.acra.ReportField;
import org.acra.annotation.ReportsCrashes;
import org.acra.sender.SenderService;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class MyAppTest extends AppTest {

    /**
     * The manifest's application, which Robolectric has already created for this test; MyPrefs
     * stores its values through it.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void databaseHelpers() {
        // No instance exists before the first getRealmDatabaseInstance call, which opens one and
        // keeps it, so getRealm then returns the same object.
        assertNull(MyApp.getRealm());
        assertNotNull(MyApp.getRealmDatabaseInstance());
        assertEquals(MyApp.getRealmDatabaseInstance(), MyApp.getRealm());
        BlockModelRealm block = new BlockModelRealm();
        block.setName("Frank");
        block.setNumber("5550006");
        // Written to the Realm file, so the block must survive the refused delete below.
        BlockModelRealmFunctions.storeRecord(block);

        // Open: the delete fails with its toast and the block stays.
        MyApp.DeleteRealmDatabaseInstance();
        // deleteRealm refuses while an instance is open; MyApp shows this toast instead of letting
        // the exception out, so the test goes on.
        assertEquals("Cannot delete realm: objects 1", ShadowToast.getTextOfLatestToast());
        assertTrue(BlockModelRealmFunctions.checkExist("5550006"));

        // Closed: the blocks are gone, and the next instance opens empty.
        MyApp.closeRealm();
        // closeRealm closes the instance and forgets it, so the next checkExist opens a new
        // instance on whatever file the delete leaves.
        assertNull(MyApp.getRealm());
        MyApp.DeleteRealmDatabaseInstance();
        // The new instance finds no file after the delete, so it reads neither this number nor any
        // record.
        assertFalse(BlockModelRealmFunctions.checkExist("5550006"));
        assertEquals(0, BlockModelRealmFunctions.getAllRecords().size());
    }

    @Test
    public void settingsKeepTheirValuesAndDefaults() {
        // Defaults with nothing stored: all three switches on and position 0.
        assertTrue(MyPrefs.isAllBlock(context));
        assertTrue(MyPrefs.getShowNotification(context));
        assertTrue(MyPrefs.getCallerId(context));
        assertEquals(0, MyPrefs.getCallerIdPosition(context));

        // Each value differs from its default, so the getters must return what was stored rather
        // than the default.
        MyPrefs.setAllBlock(context, false);
        MyPrefs.setShowNotification(context, false);
        MyPrefs.setCallerId(context, false);
        MyPrefs.setCallerIdPosition(context, 2);
        assertFalse(MyPrefs.isAllBlock(context));
        assertFalse(MyPrefs.getShowNotification(context));
        assertFalse(MyPrefs.getCallerId(context));
        assertEquals(2, MyPrefs.getCallerIdPosition(context));
    }

    @Test
    public void crashReportHoldsTheListedFields() throws Exception {
        // Sends the exception down ACRA's configured path: a toast, a stored report and a
        // scheduled send.
        ACRA.getErrorReporter().handleException(new IllegalStateException("crash under test"));
        // ACRA shows its toast from a thread of its own.
        for (int i = 0; i < 50 && ShadowToast.getLatestToast() == null; i++) {
            // At most 50 waits of 100 ms, about 5 seconds, stopping as soon as any toast appears.
            Thread.sleep(100);
        }
        assertEquals(context.getString(R.string.crash_toast_text), ShadowToast.getTextOfLatestToast());
        assertEquals("crash-reports@mail.example", ACRA.getConfig().mailTo());

        // Stored for the sender, which ACRA hands it to through the job scheduler.
        JobInfo sender = context.getSystemService(JobScheduler.class).getAllPendingJobs().get(0);
        // get(0) takes the send job to be the only pending one; with no pending job it throws
        // instead.
        assertEquals(SenderService.class.getName(), sender.getService().getClassName());
        // Exactly one file in ACRA's unapproved folder means the crash was stored once.
        File[] reports = context.getDir("ACRA-unapproved", Context.MODE_PRIVATE).listFiles();
        assertEquals(1, reports.length);
        // The stored report is one JSON object keyed by ReportField names.
        JSONObject report = new JSONObject(new String(Files.readAllBytes(reports[0].toPath()), "UTF-8"));
        assertTrue(report.getString(ReportField.STACK_TRACE.name()).contains("crash under test"));
        // Every listed field, and besides them only the ones ACRA keeps for itself.
        Set<String> expected = new HashSet<>(Arrays.asList("REPORT_ID", "USER_CRASH_DATE", "USER_APP_START_DATE", "IS_SILENT"));
        // The expected keys are the four above plus every field in MyApp's customReportContent, so
        // a field added to the annotation needs no change here.
        for (ReportField field : MyApp.class.getAnnotation(ReportsCrashes.class).customReportContent()) {
            expected.add(field.name());
        }
        Set<String> stored = new HashSet<>();
        for (Iterator<String> keys = report.keys(); keys.hasNext(); ) {
            stored.add(keys.next());
        }
        // Set equality fails both when a listed field is missing and when an unlisted one is
        // stored.
        assertEquals(expected, stored);
    }
}
