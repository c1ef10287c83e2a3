package io.quarkus.runner;

import io.quarkus.runtime.Quarkus;

/**
 * Starts the application, ApplicationImpl, with signal handling and shutdown.
 */
public class GeneratedMain {

    public static void main(String... args) {
        Quarkus.run(args);
    }
}
