/*
 * Single-method callback that passes a boolean result when a dialog closes.
 */
package com.lanlenor.onetouchnew.utils;

public interface DialogDismissListener {
    void dialogDismissed(boolean result);
}
