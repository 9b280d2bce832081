/*
 * Callbacks an ad slot raises toward the screen, each passed the slot's location string.
 */
package app.ad;

public interface AdEventListener {
    public void onShown(String location);

    public void onShowFailed(String location);

    public void onClosed(String location);

    public void onClicked(String location);

}
