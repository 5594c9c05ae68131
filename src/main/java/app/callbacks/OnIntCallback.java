/*
 * Callback that receives one int value, with no request code attached.
 */
package app.callbacks;

public interface OnIntCallback {
    void onValue(int value);
}
