package io.quarkus.deployment.steps;

import io.quarkus.agroal.runtime.AgroalRecorder;
import io.quarkus.agroal.runtime.DataSourceSupport;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.HashMap;

/**
 * Stores the data source support supplier under "proxykey18", which SyntheticBeansProcessor.initStatic
 * reads.
 */
public class AgroalProcessor$generateDataSourceSupportBean1526707035 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("AgroalProcessor.generateDataSourceSupportBean");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] args) {
        // SSL support on, no metrics, no named data source entries.
        context.putValue("proxykey18", new AgroalRecorder().dataSourceSupportSupplier(new DataSourceSupport(false, false, new HashMap())));
    }

    public Object[] $quarkus$createArray() {
        return new Object[] {  };
    }
}
