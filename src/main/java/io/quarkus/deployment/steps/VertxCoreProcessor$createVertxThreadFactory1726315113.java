package io.quarkus.deployment.steps;

import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.vertx.core.runtime.VertxCoreRecorder;

/**
 * Stores the Vert.x thread factory under "proxykey38" and the execution context handler under
 * "proxykey19"; ThreadPoolSetup.createExecutor reads both, so this step must run first.
 */
public class VertxCoreProcessor$createVertxThreadFactory1726315113 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VertxCoreProcessor.createVertxThreadFactory");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] args) {
        final VertxCoreRecorder recorder = new VertxCoreRecorder();
        context.putValue("proxykey38", recorder.createThreadFactory(LaunchMode.NORMAL));
        context.putValue("proxykey19", recorder.executionContextHandler());
    }

    public Object[] $quarkus$createArray() {
        return new Object[] {  };
    }
}
