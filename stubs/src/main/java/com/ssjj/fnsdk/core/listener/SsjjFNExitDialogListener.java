// Stand-in for the platform SDK: the player's choice in its exit dialog.
package com.ssjj.fnsdk.core.listener;

public interface SsjjFNExitDialogListener {
    void onExit();

    void onCancel();
}
