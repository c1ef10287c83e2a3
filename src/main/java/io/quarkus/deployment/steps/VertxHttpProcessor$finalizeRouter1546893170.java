package io.quarkus.deployment.steps;

import io.quarkus.arc.runtime.BeanContainer;
import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.runtime.shutdown.ShutdownRecorder;
import io.quarkus.vertx.core.runtime.VertxCoreRecorder;
import io.quarkus.vertx.http.runtime.VertxHttpRecorder;
import io.quarkus.vertx.http.runtime.filters.GracefulShutdownFilter;
import io.vertx.core.Handler;
import io.vertx.ext.web.Route;
import io.vertx.ext.web.RoutingContext;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.concurrent.Executor;
import java.util.function.Consumer;
import java.util.function.Supplier;

/**
 * Finalizes the router of "proxykey53" with Undertow's handler from "proxykey107" as its default
 * route, then starts the HTTP server on quarkus.http.port and registers the graceful shutdown.
 * UndertowBuildStep.boot must run first.
 */
public class VertxHttpProcessor$finalizeRouter1546893170 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VertxHttpProcessor.finalizeRouter");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] args) {
        try {
            final VertxHttpRecorder recorder = new VertxHttpRecorder(Config.HttpBuildTimeConfig, new RuntimeValue(Config.HttpConfiguration));
            final Handler<RoutingContext> undertowHandler = (Handler<RoutingContext>) context.getValue("proxykey107");
            final Consumer<Route> defaultRoute = route -> route.handler(undertowHandler);
            final Supplier vertx = (Supplier) context.getValue("proxykey47");
            final ShutdownContext shutdownContext = (ShutdownContext) context.getValue("io.quarkus.runtime.ShutdownContext");
            final LaunchMode launchMode = LaunchMode.NORMAL;
            final GracefulShutdownFilter gracefulShutdownFilter = recorder.createGracefulShutdownHandler();
            // No filters and no main router: the HTTP router serves under "/". Undertow reads the
            // request body itself, so no body handler is required.
            recorder.finalizeRouter((BeanContainer) context.getValue("proxykey92"), defaultRoute, new ArrayList(), vertx, Config.LiveReloadConfig,
                    Optional.empty(), (RuntimeValue) context.getValue("proxykey53"), (RuntimeValue) context.getValue("proxykey54"), "/", launchMode,
                    false, null, gracefulShutdownFilter, Config.ShutdownConfig, (Executor) context.getValue("proxykey44"));
            // The graceful shutdown filter is the one shutdown listener.
            List shutdownListeners = new ArrayList(1);
            shutdownListeners.add(gracefulShutdownFilter);
            new ShutdownRecorder(Config.ShutdownConfig).setListeners(shutdownListeners);
            // A socket, no virtual channel, no websocket sub-protocols.
            recorder.startServer(vertx, shutdownContext, launchMode, false, true,
                    new VertxCoreRecorder().calculateEventLoopThreads(Config.VertxConfiguration), new ArrayList(), false);
        } catch (Throwable ex) {
            throw sneakyThrow(ex);
        }
    }

    public Object[] $quarkus$createArray() {
        return new Object[] {  };
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow( Throwable t ) throws T { throw (T)t; }
}
