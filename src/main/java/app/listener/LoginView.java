package app.listener;

/** Receives the statuscode and status text of a server reply. */
public interface LoginView {
    void showStatus(String status, String message);
}
