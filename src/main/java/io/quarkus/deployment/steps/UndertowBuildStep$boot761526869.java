/*
 * Starts the Undertow servlet server at boot. It wraps the generated HTTP configuration in a
 * RuntimeValue for a new recorder, then reads the shutdown context, an executor and the deployment
 * manager from the shared StartupContext. The result of startUndertow is stored under
 * "proxykey107". The manager under "proxykey105" is the value that the build task in this package
 * stores, so that task must have run first.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.undertow.runtime.ServletRuntimeConfig;
import io.quarkus.undertow.runtime.UndertowDeploymentRecorder;
import io.quarkus.vertx.http.runtime.HttpConfiguration;
import io.undertow.servlet.api.DeploymentManager;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;

public class UndertowBuildStep$boot761526869 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("UndertowBuildStep.boot");
        try {
            // The array is empty and deploy_0 never reads it. Any exception from deploy_0 reaches
            // the caller as itself, not wrapped.
            deploy_0(context, $quarkus$createArray());
        } catch (Exception ex) {
            throw sneakyThrow(ex);
        }
    }

    public void deploy_0(StartupContext context, Object[] args) throws Exception {
        final HttpConfiguration httpConfiguration = Config.HttpConfiguration;
        // Unlike the build and servletContextBean tasks, which pass an empty RuntimeValue, this
        // step fills it with the generated HTTP configuration.
        final RuntimeValue<HttpConfiguration> httpConfigurationSupplier = new RuntimeValue<HttpConfiguration>(httpConfiguration);
        final UndertowDeploymentRecorder undertowRecorder = new UndertowDeploymentRecorder(httpConfigurationSupplier);
        // The handler wrapper list is passed to startUndertow empty, because this step adds no
        // wrappers.
        List handlerWrappers = new ArrayList<>();
        final ServletRuntimeConfig servletRuntimeConfig = Config.ServletRuntimeConfig;
        final ShutdownContext shutdownContext = (ShutdownContext) context.getValue("io.quarkus.runtime.ShutdownContext");
        final ExecutorService executor = (ExecutorService) context.getValue("proxykey44");
        final DeploymentManager deploymentManager = (DeploymentManager) context.getValue("proxykey105");
        context.putValue("proxykey107", undertowRecorder.startUndertow(shutdownContext, executor, deploymentManager, handlerWrappers, servletRuntimeConfig));
    }

    public Object[] $quarkus$createArray() {
        return new Object[] {  };
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow( Throwable t ) throws T { throw (T)t; }
}
