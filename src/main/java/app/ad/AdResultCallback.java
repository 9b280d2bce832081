/*
 * Single-method callback reporting whether an ad load succeeded.
 */
package app.ad;

public interface AdResultCallback {
    public void onResult(boolean success);
}
