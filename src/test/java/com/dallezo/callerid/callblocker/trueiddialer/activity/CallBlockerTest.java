/*
 * Drives the main screen the way a user does. Each test starts the manifest's launcher activity
 * over a fake contacts provider and a fake call-log provider, then covers the first screen,
 * blocking by hand and from contacts, the refresh broadcast, clearing the call log, the leave
 * dialogs and the back icon. Pages are found through the tags the view pager gives its fragments,
 * and dialogs through the latest one Robolectric recorded. Looper idling after each step lets
 * queued work run before anything is read.
 */
package com.dallezo.callerid.callblocker.trueiddialer.activity;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.CallLog;
import android.provider.ContactsContract;
import android.support.v4.app.ListFragment;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.dallezo.callerid.callblocker.trueiddialer.AppTest;
import com.dallezo.callerid.callblocker.trueiddialer.MyApp;
import com.dallezo.callerid.callblocker.trueiddialer.R;
import com.dallezo.callerid.callblocker.trueiddialer.model.BlockModelRealm;
import com.dallezo.callerid.callblocker.trueiddialer.util.BlockModelRealmFunctions;

import org.acra.ACRA;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class CallBlockerTest extends AppTest {

    /**
     * Set up again before each test; a test sees provider changes in their rows lists.
     */
    DeviceProvider contacts;
    DeviceProvider calls;
    CallBlocker activity;

    @Before
    public void startApp() throws Exception {
        // These are the real column names: Phone.DISPLAY_NAME is display_name and Phone.NUMBER is
        // data1, so the Contacts query finds both.
        contacts = new DeviceProvider(ContactsContract.AUTHORITY,
                new String[]{"_id", "display_name", "data1"},
                new Object[]{1, "Alice", "5550001"}, new Object[]{2, "Bob", "5550002"});
        // name, number and date are the names behind CallLog.Calls.CACHED_NAME, NUMBER and DATE.
        // The provider returns rows as listed, which matches newest first here (date 2 before 1).
        // The second call has no cached name, so its row shows 5550004 on both lines.
        calls = new DeviceProvider(CallLog.AUTHORITY, new String[]{"name", "number", "date"},
                new Object[]{"Carol", "5550003", 2L}, new Object[]{null, "5550004", 1L});

        // As Android starts it: the manifest's launcher activity, under the manifest's application.
        Application app = RuntimeEnvironment.getApplication();
        // The intent names the activity the manifest marks as launcher; the cast to CallBlocker
        // fails setup if that is another class.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // setup runs create, start, resume and makes the activity visible, so the pager has built
        // its pages and loaded their lists.
        activity = (CallBlocker) Robolectric.buildActivity(launcher, launch).setup().get();
    }

    private ListAdapter page(int index) {
        // FragmentPagerAdapter tags each page as android:switcher:<pager id>:<position>. A page
        // not yet created gives null, and getListAdapter then throws.
        ListFragment fragment = (ListFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.viewpager + ":" + index);
        return fragment.getListAdapter();
    }

    private void chooseAdd(int item) {
        // The click must start a view animation at once; the choice dialog is read only after idle
        // has run what the click queued.
        activity.add.performClick();
        assertNotNull(activity.add.getAnimation());
        idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, item, item);
        // Item 0 picks from contacts and item 1 opens the by-hand dialog, as the tests below use
        // them.
        idle();
    }

    @Test
    public void start() {
        // MyApp's start has initialised ACRA, and the first MobileAds log shows the app id was
        // taken from the admob_app_id resource.
        assertTrue(RuntimeEnvironment.getApplication() instanceof MyApp);
        assertTrue(ACRA.isInitialised());
        assertEquals("initialized for " + activity.getString(R.string.admob_app_id),
                ShadowLog.getLogsForTag("MobileAds").get(0).msg);
        // The banner gets a background only when loadAd runs, so a background shows an ad was
        // requested.
        assertNotNull(activity.findViewById(R.id.adView).getBackground());
        assertNotNull(activity.back.getDrawable());
        assertEquals(View.VISIBLE, activity.add.getVisibility());
        // On page 0 delete is hidden. Page 0 is empty because nothing is stored yet, and page 1
        // holds the two fake calls.
        assertEquals(View.GONE, activity.delete.getVisibility());
        assertEquals(2, activity.viewpager.getAdapter().getCount());
        assertEquals(0, page(0).getCount());
        assertEquals(2, page(1).getCount());
    }

    @Test
    public void blockByHand() {
        chooseAdd(1);
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText name = dialog.findViewById(R.id.name);
        EditText mobile = dialog.findViewById(R.id.mobile);

        // An empty field: Done leaves the dialog open and stores nothing.
        name.setText("Dan");
        click(dialog.findViewById(R.id.done));
        assertTrue(dialog.isShowing());

        mobile.setText("5550009");
        click(dialog.findViewById(R.id.done));
        assertFalse(dialog.isShowing());
        // Page 0 now holds the stored block, read back under the "number" key that row writes.
        assertEquals(1, page(0).getCount());
        assertEquals("5550009", ((Map<?, ?>) page(0).getItem(0)).get("number"));

        // The same number again: refused, still one row.
        chooseAdd(1);
        dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.name)).setText("Other");
        ((EditText) dialog.findViewById(R.id.mobile)).setText("5550009");
        click(dialog.findViewById(R.id.done));
        // The duplicate check looks at the number only, so a different name does not make a new
        // block.
        assertEquals("Already exists!", ShadowToast.getTextOfLatestToast());
        assertEquals(1, page(0).getCount());

        // Closing and reopening the app keeps the block.
        MyApp.closeRealm();
        // After closeRealm the block exists only in the Realm file, so one row in a new activity
        // shows it was read back from storage.
        activity = Robolectric.buildActivity(CallBlocker.class).setup().get();
        assertEquals(1, page(0).getCount());
    }

    @Test
    public void refreshBroadcastReloadsPages() {
        BlockModelRealm block = new BlockModelRealm();
        block.setName("Eve");
        block.setNumber("5550005");
        BlockModelRealmFunctions.storeRecord(block);
        // Stored behind the activity's back, so page 0 keeps its old count until something reloads
        // it.
        assertEquals(0, page(0).getCount());

        // Arriving on page 1: the pager stays there, with its buttons.
        activity.viewpager.setCurrentItem(1);
        idle();
        // The broadcast is delivered through the main looper, so the idle that follows is what
        // runs the activity's receiver.
        activity.sendBroadcast(new Intent("refresh"));
        idle();
        assertEquals(1, page(0).getCount());
        // The reload leaves the pager on page 1, where add stays hidden.
        assertEquals(1, activity.viewpager.getCurrentItem());
        assertEquals(View.GONE, activity.add.getVisibility());
    }

    @Test
    public void blockContact() {
        chooseAdd(0);
        // Choosing contacts must start Contacts for a result, not as a plain start.
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Contacts.class.getName(), pick.getComponent().getClassName());

        // Back from the contacts stores nothing.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_CANCELED, null);
        // A cancelled result with no data adds no block.
        assertEquals(0, page(0).getCount());

        // Started from the same intent the app sent, so the test picker reads the fake contacts in
        // their listed order.
        Contacts picker = Robolectric.buildActivity(Contacts.class, pick).setup().get();
        ListView list = (ListView) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(2, list.getAdapter().getCount());
        // Position 1 is the second contact, 5550002; Contacts reads only the position, not the
        // view or the id.
        list.performItemClick(null, 1, 2);
        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());

        // The picker's result goes back to CallBlocker the way Android would deliver it once the
        // picker finishes.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        idle();
        assertEquals(1, page(0).getCount());
        // The stored number is the one the picker returned in its "mobile" extra.
        assertTrue(BlockModelRealmFunctions.checkExist("5550002"));
    }

    @Test
    public void clearCallLog() {
        activity.viewpager.setCurrentItem(1);
        idle();
        // Page 1 swaps the buttons: add hidden, delete shown.
        assertEquals(View.GONE, activity.add.getVisibility());
        assertEquals(View.VISIBLE, activity.delete.getVisibility());

        // No keeps the call log.
        click(activity.delete);
        // The negative button leaves the provider's rows untouched.
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE));
        assertEquals(2, calls.rows.size());

        click(activity.delete);
        // The positive button calls the provider's delete, which empties every row.
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals(0, calls.rows.size());
        assertEquals(1, activity.viewpager.getCurrentItem());
        assertEquals(View.VISIBLE, activity.delete.getVisibility());
        // Page 1 was reloaded after the delete, and the activity stays on page 1 with delete still
        // shown.
        assertEquals(0, page(1).getCount());
    }

    @Test
    public void leave() {
        // The first back press shows a dialog instead of leaving.
        activity.onBackPressed();
        AlertDialog rate = (AlertDialog) ShadowDialog.getLatestDialog();
        // Its negative button opens a view intent whose link ends in id=<this package> and shows a
        // thanks toast, while the activity stays open.
        click(rate.getButton(DialogInterface.BUTTON_NEGATIVE));
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertTrue(store.getDataString().endsWith("id=" + activity.getPackageName()));
        assertEquals("Thank you for your Rating", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        // This time the positive button finishes the activity.
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backIconFinishes() {
        // The back icon finishes the activity at once, with no dialog.
        click(activity.back);
        assertTrue(activity.isFinishing());
    }
}
