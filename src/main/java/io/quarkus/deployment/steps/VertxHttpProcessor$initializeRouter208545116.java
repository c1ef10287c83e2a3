/*
 * Must run after the step that stores the Vert.x supplier under "proxykey47" and before
 * finalizeRouter, which reads both values stored here.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.vertx.http.runtime.VertxHttpRecorder;

import java.util.function.Supplier;

/**
 * Creates the HTTP router on the Vert.x instance from "proxykey47" and stores it under
 * "proxykey53", and its Mutiny wrapper under "proxykey54".
 */
public class VertxHttpProcessor$initializeRouter208545116 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VertxHttpProcessor.initializeRouter");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] args) {
        final VertxHttpRecorder recorder = new VertxHttpRecorder(Config.HttpBuildTimeConfig, new RuntimeValue(Config.HttpConfiguration));
        context.putValue("proxykey53", recorder.initializeRouter((Supplier) context.getValue("proxykey47")));
        // The Mutiny router wraps the value just stored under "proxykey53", so the line above must
        // run first.
        context.putValue("proxykey54", recorder.createMutinyRouter((RuntimeValue) context.getValue("proxykey53")));
    }

    public Object[] $quarkus$createArray() {
        return new Object[] {  };
    }
}
