/*
 * Stores, under "proxykey58", the servlet context supplier from a new UndertowDeploymentRecorder
 * built with an empty RuntimeValue. deploy has no try block because deploy_0 declares no checked
 * exceptions.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.undertow.runtime.UndertowDeploymentRecorder;

public class UndertowBuildStep$servletContextBean1962634234 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("UndertowBuildStep.servletContextBean");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] args) {
        final RuntimeValue httpConfigurationSupplier = new RuntimeValue();
        context.putValue("proxykey58", new UndertowDeploymentRecorder(httpConfigurationSupplier).servletContextSupplier());
    }

    public Object[] $quarkus$createArray() {
        return new Object[] {  };
    }
}
