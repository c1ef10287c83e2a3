/*
 * Configures Vert.x at startup. A new recorder gets the generated Vert.x configuration, launch
 * mode NORMAL, the shutdown context, an empty customizer list and the executor stored under
 * "proxykey44". The result is put under "proxykey47", and the recorder's main and boss suppliers
 * go under "proxykey50" and "proxykey51".
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.vertx.core.runtime.VertxCoreRecorder;
import io.quarkus.vertx.core.runtime.config.VertxConfiguration;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;

public class VertxCoreProcessor$build1776260624 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VertxCoreProcessor.build");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] args) {
        final VertxCoreRecorder recorder = new VertxCoreRecorder();
        final VertxConfiguration vertxConfiguration = Config.VertxConfiguration;
        // The list is passed empty, because no customizers are added here.
        List configCustomizers = new ArrayList<>();
        final LaunchMode launchMode = LaunchMode.NORMAL;
        final ShutdownContext shutdownContext = (ShutdownContext) context.getValue("io.quarkus.runtime.ShutdownContext");
        final ExecutorService executor = (ExecutorService) context.getValue("proxykey44");
        // The two supplier calls come after configureVertx and use the same recorder instance.
        // "proxykey44" is the same executor key that the Undertow boot task reads.
        context.putValue("proxykey47", recorder.configureVertx(vertxConfiguration, launchMode, shutdownContext, configCustomizers, executor));
        context.putValue("proxykey50", recorder.mainSupplier());
        context.putValue("proxykey51", recorder.bossSupplier());
    }

    public Object[] $quarkus$createArray() {
        return new Object[] {  };
    }
}
