/*
 * Handles a tap on a OneSignal notification by choosing an activity from the payload's additional
 * data and starting it in a new, cleared task. A non-empty "jock" value is stored in
 * HindiUtils.dailyJock and opens JockActivity. A non-empty "word of day" value is split into Util
 * fields and opens MainActivity. Missing data, empty values, other payloads and exceptions open
 * StartingActivity.
 */
package com.tech.lang.keyboard.hindikeyboard;

import android.content.Intent;
import android.util.Log;

import com.entohi.cview.Util;
import com.onesignal.OSNotificationAction;
import com.onesignal.OSNotificationOpenResult;
import com.onesignal.OneSignal;
import com.vbnc.entothai.MainActivity;

import org.json.JSONObject;

public class MyNotificationOpenedHandler implements OneSignal.NotificationOpenedHandler {
    @Override
    public void notificationOpened(OSNotificationOpenResult result) {
        OSNotificationAction.ActionType actionType = result.action.type;
        JSONObject data = result.notification.payload.additionalData;

        if (data != null) {
            try {
                // optString with a null fallback returns null when the key is absent. A present
                // but empty value therefore reaches the isEmpty check below, and "jock" wins when
                // both keys are present.
                if (data.optString("jock", null) != null) {
                    // Stored before the empty check, so an empty value still overwrites dailyJock.
                    HindiUtils.dailyJock = data.optString("jock", null);
                    if (HindiUtils.dailyJock.isEmpty()){
                        Intent intent = new Intent(MyApplication.getContext(), StartingActivity.class);
                        // The application context is not an activity, so NEW_TASK is needed to
                        // start one from it. CLEAR_TASK then removes the task's existing
                        // activities.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        MyApplication.getContext().startActivity(intent);
                    }else {
                        Intent intent = new Intent(MyApplication.getContext(), JockActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        MyApplication.getContext().startActivity(intent);
                    }
                } else if (data.optString("word of day", null) != null) {
                    String eng_hin_word = data.optString("word of day", null);
                    if (eng_hin_word.isEmpty()){
                        Intent intent = new Intent(MyApplication.getContext(), StartingActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        MyApplication.getContext().startActivity(intent);
                    }else{
                        Intent intent = new Intent(MyApplication.getContext(), MainActivity.class);
                        Util.ebool = true;
                        String[] split_string = eng_hin_word.split("://");
                        Util.eword = split_string[0];
                        Util.nwordHindi = split_string[1];
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        MyApplication.getContext().startActivity(intent);
                    }
                } else {
                    Intent intent = new Intent(MyApplication.getContext(), StartingActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    MyApplication.getContext().startActivity(intent);
                }
            } catch (Exception e) {
                // Every failure in the branches above, such as a missing separator, is logged and
                // falls back to StartingActivity.
                Log.d("error", e.toString());
                Intent intent = new Intent(MyApplication.getContext(), StartingActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                MyApplication.getContext().startActivity(intent);
            }
        } else {
            Intent intent = new Intent(MyApplication.getContext(), StartingActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            MyApplication.getContext().startActivity(intent);
        }


        // Runs after an activity has already been started, and only for taps on an action button.
        if (actionType == OSNotificationAction.ActionType.ActionTaken) {
            Log.e("OneSignalExample", "Button pressed with id: " + result.action.actionID);

            if (!result.action.actionID.equals("ActionOne")) {
                result.action.actionID.equals("ActionTwo");
            }
        }
    }
}
