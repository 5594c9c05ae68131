/*
 * Callback that receives a request code together with a string result.
 */
package app.callbacks;

public interface OnResultCallback {
    void onResult(int requestCode, String result);
}
