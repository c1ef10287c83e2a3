/*
 * Registers runtime-initialized synthetic beans with ArC. deploy_0 first turns the RuntimeValues
 * under proxykey53 and proxykey54 into suppliers stored under proxykey85 and proxykey86. It then
 * collects nine context values into a map keyed by bean identifiers and hands that map to
 * ArcRecorder.initRuntimeSupplierBeans. It depends on earlier steps such as
 * SmallRyeContextPropagationProcessor.build, whose managed executor under proxykey49 becomes the
 * SmallRyeManagedExecutor entry.
 */
package io.quarkus.deployment.steps;

import io.quarkus.arc.runtime.ArcRecorder;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.HashMap;

public class SyntheticBeansProcessor$initRuntime975230615 implements StartupTask {

    public SyntheticBeansProcessor$initRuntime975230615() {
    }

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("SyntheticBeansProcessor.initRuntime");

        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] args) {
        ArcRecorder recorder = new ArcRecorder();

        // These two puts must come before the reads of proxykey85 and proxykey86 below, which
        // place the new suppliers in the map as the Router and the Mutiny Router beans.
        context.putValue("proxykey85", recorder.createSupplier((RuntimeValue) context.getValue("proxykey53")));

        context.putValue("proxykey86", recorder.createSupplier((RuntimeValue) context.getValue("proxykey54")));
        // Each key combines the bean type with a suffix. The two EventLoopGroup entries share the
        // same type prefix and differ only in the suffix, so suffixes must be kept exactly as
        // written.
        HashMap beanMap = new HashMap();

        Object eventLoopGroupValue = context.getValue("proxykey51");
        beanMap.put("io_netty_channel_EventLoopGroup_6dfeb892fe74673f0da1d912091f4301b010770d", eventLoopGroupValue);
        Object vertxValue = context.getValue("proxykey47");
        beanMap.put("io_vertx_core_Vertx_97d170e1550eee4afc0af065b78cda302a97674c", vertxValue);
        Object mutinyRouterValue = context.getValue("proxykey86");
        beanMap.put("io_vertx_mutiny_ext_web_Router_97d170e1550eee4afc0af065b78cda302a97674c", mutinyRouterValue);
        Object managedExecutorValue = context.getValue("proxykey49");
        beanMap.put("io_smallrye_context_SmallRyeManagedExecutor_97d170e1550eee4afc0af065b78cda302a97674c", managedExecutorValue);
        Object routerValue = context.getValue("proxykey85");
        beanMap.put("io_vertx_ext_web_Router_97d170e1550eee4afc0af065b78cda302a97674c", routerValue);
        Object basicAuthValue = context.getValue("proxykey26");
        beanMap.put("io_quarkus_vertx_http_runtime_security_BasicAuthenticationMechanism_97d170e1550eee4afc0af065b78cda302a97674c", basicAuthValue);
        // The raw command-line arguments come from a fixed context key rather than a proxykey, and
        // they are registered under an Object-typed key.
        Object commandLineArgsValue = context.getValue("io.quarkus.runtime.StartupContext.raw-command-line-args");
        beanMap.put("java_lang_Object_378331e485730beeab5690cc37406fbaf5d47707", commandLineArgsValue);
        Object otherEventLoopGroupValue = context.getValue("proxykey50");
        beanMap.put("io_netty_channel_EventLoopGroup_680c87c5b8808c6f92499240dd1a2c28387f21e0", otherEventLoopGroupValue);
        Object dataSourceValue = context.getValue("proxykey28");
        beanMap.put("io_agroal_api_AgroalDataSource_3cb728d15a0a04006cc75d03f784feb2bba9a5fb", dataSourceValue);
        recorder.initRuntimeSupplierBeans(beanMap);
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }

}
