/*
 * The properties are read from MicroProfile Config when the step runs, not when the class loads.
 * If either property is missing, getValue throws and sneakyThrow passes the exception on
 * unchanged, which stops the start.
 */
package io.quarkus.deployment.steps;

import io.agroal.api.AgroalDataSource;
import io.agroal.api.configuration.supplier.AgroalDataSourceConfigurationSupplier;
import io.agroal.api.security.NamePrincipal;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.function.Supplier;

import org.eclipse.microprofile.config.Config;
import org.eclipse.microprofile.config.ConfigProvider;

/**
 * Opens the default data source's pool on quarkus.datasource.jdbc.url and stores its supplier under
 * "proxykey28", which SyntheticBeansProcessor.initRuntime and the session factory read. The pool
 * is closed at shutdown.
 */
public class AgroalProcessor$generateDataSourceBeans1202410753 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        // The step name is set before any work, so the running step is recorded even if the work
        // fails.
        context.setCurrentBuildStepName("AgroalProcessor.generateDataSourceBeans");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] args) {
        try {
            final Config config = ConfigProvider.getConfig();
            // The pool holds at most 20 connections. Only a user name goes into the principal, and
            // no password credential is set.
            final AgroalDataSource dataSource = AgroalDataSource.from(new AgroalDataSourceConfigurationSupplier()
                    .connectionPoolConfiguration(pool -> pool
                            .maxSize(20)
                            .connectionFactoryConfiguration(factory -> factory
                                    .jdbcUrl(config.getValue("quarkus.datasource.jdbc.url", String.class))
                                    .principal(new NamePrincipal(config.getValue("quarkus.datasource.username", String.class))))));
            ((ShutdownContext) context.getValue("io.quarkus.runtime.ShutdownContext")).addShutdownTask(dataSource::close);
            // The lambda captures the one pool built above, so every get returns that same
            // instance.
            context.putValue("proxykey28", (Supplier<AgroalDataSource>) () -> dataSource);
        } catch (Throwable ex) {
            // Any Throwable, checked or not, leaves unwrapped.
            throw sneakyThrow(ex);
        }
    }

    public Object[] $quarkus$createArray() {
        // The array is empty, and deploy_0 does not read its args.
        return new Object[] {  };
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow( Throwable t ) throws T { throw (T)t; }
}
