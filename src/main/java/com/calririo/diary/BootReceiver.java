/*
 * Re-arms the diary notifications through WomanDiary.resrartNotifications on any broadcast
 * received, without checking the intent's action.
 */
package com.calririo.diary;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class BootReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        WomanDiary.resrartNotifications(context);
    }

}
