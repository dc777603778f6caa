/*
 * Base class for tests that start on a live stub backend, already logged in as its seed user.
 */
package com.norretor.caika;

import com.norretor.caika.server.StubServer;

import org.junit.After;
import org.junit.Before;

/**
 * A test that starts the stub backend and begins logged in as its seed user, who owns course 101.
 */
public abstract class SeedUserTest {

    /**
     * The seed user's phone number, which tests use as the key into the stub server's state.
     */
    protected static final String SEED = "13800000000";
    protected StubServer server;

    @Before
    public void startBackend() {
        server = AppHost.startServer();
        AppHost.loginAsSeedUser(server);
    }

    @After
    public void stopBackend() {
        server.stop();
    }
}
