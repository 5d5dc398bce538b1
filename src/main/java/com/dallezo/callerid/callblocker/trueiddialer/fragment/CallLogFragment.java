package com.dallezo.callerid.callblocker.trueiddialer.fragment;

import android.database.Cursor;
import android.provider.CallLog;
import android.text.TextUtils;

import java.util.List;
import java.util.Map;

/**
 * Page 1: the phone's call log, newest first, the cached name (or the number where there is
 * none) over the number.
 */
public class CallLogFragment extends BlockListFragment {

    @Override
    protected void loadRows(List<Map<String, String>> rows) {
        Cursor cursor = getActivity().getContentResolver().query(CallLog.Calls.CONTENT_URI,
                new String[]{CallLog.Calls.CACHED_NAME, CallLog.Calls.NUMBER}, null, null,
                CallLog.Calls.DATE + " DESC");
        // A null cursor leaves the page empty instead of failing.
        if (cursor == null) {
            return;
        }
        while (cursor.moveToNext()) {
            String name = cursor.getString(0);
            String number = cursor.getString(1);
            // A call with no cached name shows its number on both lines.
            rows.add(row(TextUtils.isEmpty(name) ? number : name, number));
        }
        cursor.close();
    }
}
