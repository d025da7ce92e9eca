// Stand-in for the channel SDK's exit callback.
package com.mt.pay.callback;

public interface ExitCallback {
    void onConfirmExit();

    void onCancelExit();
}
