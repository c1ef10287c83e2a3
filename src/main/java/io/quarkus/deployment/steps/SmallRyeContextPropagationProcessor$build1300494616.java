/*
 * Sets up context propagation at runtime. It takes the executor that
 * ThreadPoolSetup.createExecutor stored under proxykey44 and the shared ShutdownContext,
 * configures the runtime with both, and stores a managed executor under proxykey49, which
 * SyntheticBeansProcessor.initRuntime registers as the SmallRyeManagedExecutor bean.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.smallrye.context.runtime.SmallRyeContextPropagationRecorder;

import java.util.concurrent.ExecutorService;

public class SmallRyeContextPropagationProcessor$build1300494616 implements StartupTask {

    public SmallRyeContextPropagationProcessor$build1300494616() {
    }

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("SmallRyeContextPropagationProcessor.build");

        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] args) {
        SmallRyeContextPropagationRecorder recorder = new SmallRyeContextPropagationRecorder();

        Object executor = context.getValue("proxykey44");
        Object shutdownContext = context.getValue("io.quarkus.runtime.ShutdownContext");
        // These casts fail with ClassCastException if another type was stored under either key,
        // and with no catch here such a failure leaves deploy directly.
        recorder.configureRuntime((ExecutorService) executor, (ShutdownContext) shutdownContext);

        context.putValue("proxykey49", recorder.initializeManagedExecutor((ExecutorService) executor));
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }

}
