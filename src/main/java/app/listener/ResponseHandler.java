package app.listener;

import app.session.AppSession;

/** Takes over a reply that came back SUCCESS. */
public interface ResponseHandler {
    void handleResponse(AppSession session, String response, String requestType, String responseType);
}
