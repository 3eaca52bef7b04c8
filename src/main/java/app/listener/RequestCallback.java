package app.listener;

/** Told when an action on a payment request has been answered. */
public interface RequestCallback {
    void onSuccess(String colorid, String title, String message);
}
