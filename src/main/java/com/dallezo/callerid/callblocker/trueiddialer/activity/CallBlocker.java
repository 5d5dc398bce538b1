/*
 * Screen for managing blocked callers, built around a ViewPager whose pages come from
 * BlockerPagerAdapter. The selected page decides which header action is visible: page 0 shows add
 * and the other pages show delete, and currentPage records the choice. Adding goes either through
 * the Contacts screen, whose result returns via onActivityResult, or through a manual entry
 * dialog. Both paths reach blockNumber, which rejects duplicates, stores the entry with
 * BlockModelRealmFunctions and calls refreshScreen. A "refresh" broadcast also triggers
 * refreshScreen, and the back key shows a rating dialog instead of leaving directly.
 */
package com.dallezo.callerid.callblocker.trueiddialer.activity;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.CallLog;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.dallezo.callerid.callblocker.trueiddialer.R;
import com.dallezo.callerid.callblocker.trueiddialer.adapter.BlockerPagerAdapter;
import com.dallezo.callerid.callblocker.trueiddialer.model.BlockModelRealm;
import com.dallezo.callerid.callblocker.trueiddialer.util.BlockModelRealmFunctions;
import com.dallezo.callerid.callblocker.trueiddialer.util.Constants;

public class CallBlocker extends AppCompatActivity {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.titleBar)
    RelativeLayout titleBar;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.add)
    ImageView add;
    @BindView(R.id.delete)
    ImageView delete;

    BlockerPagerAdapter adapter;
    /**
     * Index of the selected page, starting at 0 for the initial page. The click guards and
     * refreshScreen both read it.
     */
    int currentPage;

    /**
     * Replaced with a new builder on every back press.
     */
    AlertDialog.Builder builder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_call_blocker);
        ButterKnife.bind(this);

        // setStatusBarColor exists only from API 21, so older devices keep the default status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(getResources().getColor(R.color.blue));
        }
        DrawableCompat.setTint(back.getDrawable(), ContextCompat.getColor(CallBlocker.this, R.color.white));

        adapter = new BlockerPagerAdapter(CallBlocker.this, getSupportFragmentManager());
        viewpager.setAdapter(adapter);

        // The listener keeps currentPage and the add and delete visibility in step with the swipe
        // position.
        viewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                currentPage = position;
                // Only page 0 allows adding. Every other page swaps add for delete.
                if (position == 0) {
                    add.setVisibility(View.VISIBLE);
                    delete.setVisibility(View.GONE);
                } else {
                    add.setVisibility(View.GONE);
                    delete.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Any broadcast with the "refresh" action rebuilds the pager. The receiver is unregistered
        // in onDestroy, and the two calls must stay paired because unregistering a receiver that
        // was never registered throws.
        registerReceiver(myReceiver, new IntentFilter("refresh"));

        AdView adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    /**
     * The broadcast itself carries no data. The pages reload their contents when the adapter is
     * replaced.
     */
    private BroadcastReceiver myReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            Log.e("tag", "onReceive");
            refreshScreen();
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();

        unregisterReceiver(myReceiver);
    }

    /**
     * Replacing the adapter rebuilds every page so they reload stored blocks; the pager then goes
     * back to currentPage, so the page agrees with the buttons.
     */
    private void refreshScreen() {

        adapter = new BlockerPagerAdapter(CallBlocker.this, getSupportFragmentManager());
        viewpager.setAdapter(adapter);
        // Passing false jumps to the page without a scroll animation after the adapter swap.
        viewpager.setCurrentItem(currentPage, false);
    }

    @OnClick({R.id.back, R.id.add, R.id.delete})
    public void onViewClicked(View view) {

        Constants.clickEffect(view);
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.add:
                // The guards repeat the visibility rule, so each action runs only on the page it
                // belongs to.
                if (currentPage == 0) {
                    showDialog(new String[]{"From contacts", "Manually"});
                }
                break;
            case R.id.delete:
                if (currentPage == 1) {
                    showAlert(CallBlocker.this);
                }
                break;
        }
    }

    private void showDialog(String[] items) {

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(CallBlocker.this);
        alertDialogBuilder.setTitle("Add to blacklist");
        // Passing -1 preselects no item. Tapping either choice closes the list at once and starts
        // that path.
        alertDialogBuilder.setSingleChoiceItems(items, -1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int pos) {
                dialog.dismiss();
                if (pos == 0) {
                    // Request code 1 routes the picked contact back to onActivityResult, which
                    // expects "name" and "mobile" extras.
                    Intent intent = new Intent(CallBlocker.this, Contacts.class);
                    intent.putExtra("from", "CallBlocker");
                    startActivityForResult(intent, 1);
                } else {
                    showCustomDialog();
                }
            }
        });
        alertDialogBuilder.create();
        alertDialogBuilder.show();
    }

    @Override
    protected void onActivityResult(int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request codes 0 and 1 are handled the same way, by reading the extras and passing them
        // to blockNumber.
        if (requestCode == 0) {
            if (resultCode == RESULT_OK) {
                String name = data.getStringExtra("name");
                String mobile = data.getStringExtra("mobile");
                Log.e("tag", "name: " + name);
                Log.e("tag", "mobile: " + mobile);
                blockNumber(name, mobile);
            }
        } else if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                String name = data.getStringExtra("name");
                String mobile = data.getStringExtra("mobile");
                Log.e("tag", "name: " + name);
                Log.e("tag", "mobile: " + mobile);
                blockNumber(name, mobile);
            }
        }
    }

    private void blockNumber(String name, String number) {
        // Duplicates are detected by number only. For example, adding 555-0100 under a new name
        // when it is already blocked just shows the toast and changes nothing.
        if (BlockModelRealmFunctions.checkExist(number)) {
            Toast.makeText(this, "Already exists!", Toast.LENGTH_SHORT).show();
            return;
        }
        BlockModelRealm blockModelRealm = new BlockModelRealm();
        blockModelRealm.setName(name);
        blockModelRealm.setNumber(number);
        BlockModelRealmFunctions.storeRecord(blockModelRealm);

        // Rebuilds the pages so the new entry appears.
        refreshScreen();
    }

    /**
     * Asks for confirmation before deleteAllCallLogs runs.
     */
    private void showAlert(Context context) {
        new AlertDialog.Builder(context).setTitle("Clear All")
                .setMessage("Are you sure to clear all call logs?")
                .setPositiveButton(android.R.string.yes,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                deleteAllCallLogs();
                            }
                        })
                .setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).show();
    }

    private void deleteAllCallLogs() {
        // Null selection arguments match every row, so all entries in the device call log are
        // removed. The refresh afterwards reloads the pages.
        getContentResolver().delete(CallLog.Calls.CONTENT_URI, null, null);
        refreshScreen();
    }

    public void showCustomDialog() {

        final Dialog dialog = new Dialog(CallBlocker.this);
        // The window feature must be requested before setContentView, or the platform throws.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.custom_dialog);
        dialog.show();

        final EditText name = dialog.findViewById(R.id.name);
        final EditText mobile = dialog.findViewById(R.id.mobile);
        Button done = dialog.findViewById(R.id.done);

        done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // An empty field leaves the dialog open with nothing saved. The text is not
                // trimmed, so a lone space counts as filled.
                if (name.getText().toString().isEmpty()) {
                    return;
                }

                if (mobile.getText().toString().isEmpty()) {
                    return;
                }

                blockNumber(name.getText().toString(), mobile.getText().toString());

                // The dialog closes only after blockNumber has run.
                dialog.dismiss();
            }
        });
    }

    @Override
    public void onBackPressed() {

        // Chooses the builder constructor by API level. The older branch passes an explicit theme
        // argument.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB) {
            builder = new AlertDialog.Builder(CallBlocker.this);

        } else {
            builder = new AlertDialog.Builder(CallBlocker.this, -3);
        }
        builder.setTitle("Rate App");
        builder.setMessage("If You Enjoy, Please Give Us Five Stars On Play Store!");
        // Opens the store page but leaves this screen open.
        builder.setNegativeButton("RATE US", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.dallezo.callerid.callblocker.trueiddialer"));
                startActivity(intent);
                Toast.makeText(CallBlocker.this, "Thank you for your Rating", Toast.LENGTH_SHORT).show();
            }
        });
        builder.setPositiveButton("Back", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // super.onBackPressed is never called, so this button is the only way the back key
                // closes the screen.
                finish();
            }
        });
        builder.show();
    }
}
