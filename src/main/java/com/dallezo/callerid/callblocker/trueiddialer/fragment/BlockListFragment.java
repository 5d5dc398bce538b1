/*
 * Builds page 0 by turning every stored block into a map with the keys "name" and "number", which
 * SimpleAdapter binds to the two text lines of a stock list item. Subclasses change only where
 * rows come from, by overriding loadRows.
 */
package com.dallezo.callerid.callblocker.trueiddialer.fragment;

import android.os.Bundle;
import android.support.v4.app.ListFragment;
import android.widget.SimpleAdapter;

import com.dallezo.callerid.callblocker.trueiddialer.model.BlockModelRealm;
import com.dallezo.callerid.callblocker.trueiddialer.util.BlockModelRealmFunctions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Page 0: the stored blocks, name over number. The rows are loaded each time the view is built.
 */
public class BlockListFragment extends ListFragment {

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        List<Map<String, String>> rows = new ArrayList<>();
        loadRows(rows);
        // The keys given here must be the ones row writes, or the text views stay empty.
        setListAdapter(new SimpleAdapter(getActivity(), rows, android.R.layout.simple_list_item_2,
                new String[]{"name", "number"}, new int[]{android.R.id.text1, android.R.id.text2}));
    }

    protected void loadRows(List<Map<String, String>> rows) {
        for (BlockModelRealm block : BlockModelRealmFunctions.getAllRecords()) {
            rows.add(row(block.getName(), block.getNumber()));
        }
    }

    /**
     * Package-visible and static so a subclass's loadRows builds rows of the same shape.
     */
    static Map<String, String> row(String name, String number) {
        Map<String, String> row = new HashMap<>();
        row.put("name", name);
        row.put("number", number);
        return row;
    }
}
