// Stand-in for the channel SDK's pay entry: start only logs; exitSdk asks the player to confirm.
package com.mt.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.util.Log;

import com.mt.pay.callback.ExitCallback;

/**
 * The exit dialog passes each button choice straight to the callback; the stub never ends the
 * activity or process.
 */
public class MtPay {
    private static final String TAG = "MtPay";

    public static void start(Activity activity) {
        Log.d(TAG, "MtPay.start " + activity);
    }

    public static void exitSdk(Activity activity, final ExitCallback callback) {
        Log.d(TAG, "MtPay.exitSdk " + activity);
        new AlertDialog.Builder(activity)
                .setMessage("Exit the game?")
                .setPositiveButton("Exit", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callback.onConfirmExit();
                    }
                })
                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callback.onCancelExit();
                    }
                })
                .show();
    }
}
