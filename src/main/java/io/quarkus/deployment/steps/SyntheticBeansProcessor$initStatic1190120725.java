/*
 * Registers static-init synthetic beans with ArC. deploy_0 gathers seven values already in the
 * StartupContext into a map keyed by bean identifiers and passes it to
 * ArcRecorder.initStaticSupplierBeans. Two of these values, under proxykey77 and proxykey78, are
 * the solver config results of OptaPlannerProcessor.recordAndRegisterBeans, so that step has to
 * run before this one; the rest cover servlet, Hibernate ORM and Agroal beans.
 */
package io.quarkus.deployment.steps;

import io.quarkus.arc.runtime.ArcRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.HashMap;

public class SyntheticBeansProcessor$initStatic1190120725 implements StartupTask {

    public SyntheticBeansProcessor$initStatic1190120725() {
    }

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("SyntheticBeansProcessor.initStatic");

        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] args) {
        ArcRecorder recorder = new ArcRecorder();
        // The entries go into a HashMap, so the order of the puts has no effect; only each
        // key-to-value pairing matters, and each key starts with the bean type its value is
        // registered as.
        HashMap beanMap = new HashMap();

        Object solverManagerConfigValue = context.getValue("proxykey78");
        beanMap.put("org_optaplanner_core_config_solver_SolverManagerConfig_97d170e1550eee4afc0af065b78cda302a97674c", solverManagerConfigValue);
        Object servletContextValue = context.getValue("proxykey58");
        beanMap.put("javax_servlet_ServletContext_97d170e1550eee4afc0af065b78cda302a97674c", servletContextValue);
        Object solverConfigValue = context.getValue("proxykey77");
        beanMap.put("org_optaplanner_core_config_solver_SolverConfig_97d170e1550eee4afc0af065b78cda302a97674c", solverConfigValue);
        Object sessionFactoryValue = context.getValue("proxykey63");
        beanMap.put("org_hibernate_SessionFactory_3cb728d15a0a04006cc75d03f784feb2bba9a5fb", sessionFactoryValue);
        Object jpaConfigSupportValue = context.getValue("proxykey60");
        beanMap.put("io_quarkus_hibernate_orm_runtime_JPAConfigSupport_97d170e1550eee4afc0af065b78cda302a97674c", jpaConfigSupportValue);
        Object sessionValue = context.getValue("proxykey64");
        beanMap.put("org_hibernate_Session_3cb728d15a0a04006cc75d03f784feb2bba9a5fb", sessionValue);
        Object dataSourceSupportValue = context.getValue("proxykey18");
        beanMap.put("io_quarkus_agroal_runtime_DataSourceSupport_97d170e1550eee4afc0af065b78cda302a97674c", dataSourceSupportValue);
        recorder.initStaticSupplierBeans(beanMap);
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }

}
