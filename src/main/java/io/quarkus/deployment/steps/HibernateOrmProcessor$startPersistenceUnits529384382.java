package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.function.Supplier;

/**
 * Bootstraps the session factory of "proxykey63" at start, so that its schema is there before the
 * first request and a failure stops the start. The data source step must run first.
 */
public class HibernateOrmProcessor$startPersistenceUnits529384382 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("HibernateOrmProcessor.startPersistenceUnits");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] args) {
        ((Supplier) context.getValue("proxykey63")).get();
    }

    public Object[] $quarkus$createArray() {
        return new Object[] {  };
    }
}
