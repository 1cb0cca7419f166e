package com.go.flet;

import static org.junit.Assert.assertTrue;

import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Shadows;

import java.util.function.BooleanSupplier;

import backend.Backend;

/** Base of the tests that run the app against the backend stand-in of stubs/server. */
public abstract class BackendTest {

    protected Backend backend;

    /** A state file under src/test/resources to load, or null. */
    protected String stateFile() {
        return null;
    }

    @Before
    public void startBackend() throws Exception {
        backend = Backend.start(0, stateFile());
        System.setProperty("flet.api.base", backend.baseUrl());
    }

    @After
    public void stopBackend() {
        System.clearProperty("flet.api.base");
        backend.stop();
    }

    /** Runs the main looper until the condition holds, as the app's HTTP answers arrive. */
    protected static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
