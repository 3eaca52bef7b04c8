package app;

import org.junit.rules.ExternalResource;

import java.util.ArrayList;

import app.data.Session;
import app.login.ApiClient;
import app.login.LoginService;
import app.network.VolleySingleton;
import backend.StartApp;
import backend.StubServer;

/** Starts the stub server for each test and clears the app's singletons. */
public class AppRule extends ExternalResource {
    public StubServer server;

    @Override
    protected void before() throws Throwable {
        StartApp.setDeviceId("device-1");
        LoginService.instance = null;
        ApiClient.instance = null;
        VolleySingleton.instance = null;
        Session.paymentRequests = new ArrayList<>();
        server = StubServer.start();
    }

    @Override
    protected void after() {
        server.stop();
    }
}
