/*
 * Queries the contacts provider's phone rows sorted by display name, shows each as a two-line
 * item, and finishes with the tapped row as the activity result. The cursor is kept in a field
 * because the click listener reads the tapped row from it and onDestroy closes it.
 */
package com.dallezo.callerid.callblocker.trueiddialer.activity;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;

/**
 * Lists the phone's contacts that have a number; a tap returns the name and number as the
 * extras "name" and "mobile" with RESULT_OK.
 */
public class Contacts extends AppCompatActivity {

    private Cursor cursor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ListView list = new ListView(this);
        setContentView(list);

        // Phone rows come one per number, so a contact with two numbers is listed twice. The
        // projection order makes index 1 the name and index 2 the number for the listener below,
        // and _ID is there because the cursor adapter needs an _id column.
        cursor = getContentResolver().query(Phone.CONTENT_URI,
                new String[]{Phone._ID, Phone.DISPLAY_NAME, Phone.NUMBER}, null, null,
                Phone.DISPLAY_NAME + " ASC");
        list.setAdapter(new SimpleCursorAdapter(this, android.R.layout.simple_list_item_2, cursor,
                new String[]{Phone.DISPLAY_NAME, Phone.NUMBER},
                new int[]{android.R.id.text1, android.R.id.text2}, 0));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The list shows rows in cursor order with no headers, so position is the cursor
                // row.
                cursor.moveToPosition(position);
                Intent data = new Intent();
                data.putExtra("name", cursor.getString(1));
                data.putExtra("mobile", cursor.getString(2));
                setResult(RESULT_OK, data);
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // query can return null, so only a real cursor is closed.
        if (cursor != null) {
            cursor.close();
        }
    }
}
