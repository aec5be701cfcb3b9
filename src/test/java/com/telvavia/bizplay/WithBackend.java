/*
 * Gives each test its own backend replacement in server, started before and stopped after it;
 * JUnit 4 runs superclass @Before methods before a subclass's, so the server is up for their
 * sign-in.
 */
package com.telvavia.bizplay;

import backend.BackendServer;

import org.junit.After;
import org.junit.Before;

/** A test in a new app process with the backend replacement running for it. */
public abstract class WithBackend extends NewProcess {
    protected BackendServer server;

    @Before
    public void startBackend() throws Exception {
        server = BackendServer.start(0);
    }

    @After
    public void stopBackend() {
        server.stop();
    }
}
