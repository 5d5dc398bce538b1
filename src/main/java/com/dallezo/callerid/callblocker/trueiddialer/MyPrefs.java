/*
 * Reads and writes four user settings in a single private SharedPreferences file, with one key per
 * setter and getter pair. The three boolean settings default to true and the position defaults to
 * 0 until they are first saved.
 */
package com.dallezo.callerid.callblocker.trueiddialer;

import android.content.Context;

public class MyPrefs {


    /**
     * apply() writes to disk in the background, but the getters see the new value immediately.
     */
    public static void setAllBlock(Context context, boolean allBlock) {
        context.getSharedPreferences("com.appsir.studio", Context.MODE_PRIVATE).edit().putBoolean("block_all", allBlock).apply();
    }

    /**
     * The true default means blocking is on until setAllBlock(context, false) is called.
     */
    public static boolean isAllBlock(Context context) {
        return context.getSharedPreferences("com.appsir.studio", Context.MODE_PRIVATE).getBoolean("block_all", true);
    }

    public static void setShowNotification(Context context, boolean isOn) {
        context.getSharedPreferences("com.appsir.studio", Context.MODE_PRIVATE).edit().putBoolean("show_notification", isOn).apply();
    }

    public static boolean getShowNotification(Context context) {
        return context.getSharedPreferences("com.appsir.studio", Context.MODE_PRIVATE).getBoolean("show_notification", true);
    }

    public static void setCallerId(Context context, boolean isOn) {
        context.getSharedPreferences("com.appsir.studio", Context.MODE_PRIVATE).edit().putBoolean("caller_id", isOn).apply();
    }

    public static boolean getCallerId(Context context) {
        return context.getSharedPreferences("com.appsir.studio", Context.MODE_PRIVATE).getBoolean("caller_id", true);
    }

    public static void setCallerIdPosition(Context context, int position){
        context.getSharedPreferences("com.appsir.studio",Context.MODE_PRIVATE).edit().putInt("caller_id_position",position).apply();
    }

    /**
     * Returns 0 when no position has been saved.
     */
    public static int getCallerIdPosition(Context context){
        return context.getSharedPreferences("com.appsir.studio",Context.MODE_PRIVATE).getInt("caller_id_position",0);
    }
}
