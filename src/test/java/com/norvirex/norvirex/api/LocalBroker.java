package com.norvirex.norvirex.api;

import io.moquette.broker.Server;

import java.io.IOException;
import java.util.Properties;

/**
 * The MQTT broker of tests and runs: Moquette, embedded, on 127.0.0.1 at a free port, in memory.
 * One per JVM, started on first use.
 */
public final class LocalBroker {

    private static Server server;

    private LocalBroker() {
    }

    /** Starts the broker if it is not running and returns its URL, e.g. tcp://127.0.0.1:40123. */
    public static synchronized String url() throws IOException {
        if (server == null) {
            Properties config = new Properties();
            config.setProperty("host", "127.0.0.1");
            config.setProperty("port", "0");
            config.setProperty("persistence_enabled", "false");
            config.setProperty("telemetry_enabled", "false");
            config.setProperty("allow_anonymous", "true");
            Server broker = new Server();
            broker.startServer(config);
            Runtime.getRuntime().addShutdownHook(new Thread(broker::stopServer));
            server = broker;
        }
        return "tcp://127.0.0.1:" + server.getPort();
    }
}
