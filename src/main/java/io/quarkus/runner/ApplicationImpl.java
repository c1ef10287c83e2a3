/*
 * Two phases share one StartupContext. The static block deploys the static-init steps once, when
 * the class loads. doStart then deploys the runtime steps, which can read values those steps
 * stored. doStop closes the context after the run.
 */
package io.quarkus.runner;

import io.quarkus.deployment.steps.AgroalProcessor$generateDataSourceBeans1202410753;
import io.quarkus.deployment.steps.AgroalProcessor$generateDataSourceSupportBean1526707035;
import io.quarkus.deployment.steps.ArcProcessor$initializeContainer647015011;
import io.quarkus.deployment.steps.BlockingOperationControlBuildStep$blockingOP583264779;
import io.quarkus.deployment.steps.HibernateOrmProcessor$build1341156762;
import io.quarkus.deployment.steps.HibernateOrmProcessor$startPersistenceUnits529384382;
import io.quarkus.deployment.steps.HttpSecurityProcessor$setupAuthenticationMechanisms1766469909;
import io.quarkus.deployment.steps.LoggingResourceProcessor$setupLoggingRuntimeInit1197543446;
import io.quarkus.deployment.steps.OptaPlannerProcessor$recordAndRegisterBeans1106299972;
import io.quarkus.deployment.steps.SmallRyeContextPropagationProcessor$build1300494616;
import io.quarkus.deployment.steps.SmallRyeContextPropagationProcessor$buildStatic1324020204;
import io.quarkus.deployment.steps.SyntheticBeansProcessor$initRuntime975230615;
import io.quarkus.deployment.steps.SyntheticBeansProcessor$initStatic1190120725;
import io.quarkus.deployment.steps.ThreadPoolSetup$createExecutor2117483448;
import io.quarkus.deployment.steps.UndertowBuildStep$boot761526869;
import io.quarkus.deployment.steps.UndertowBuildStep$build955877346;
import io.quarkus.deployment.steps.UndertowBuildStep$servletContextBean1962634234;
import io.quarkus.deployment.steps.VertxCoreProcessor$build1776260624;
import io.quarkus.deployment.steps.VertxCoreProcessor$createVertxThreadFactory1726315113;
import io.quarkus.deployment.steps.VertxHttpProcessor$finalizeRouter1546893170;
import io.quarkus.deployment.steps.VertxHttpProcessor$initializeRouter208545116;
import io.quarkus.bootstrap.runner.Timing;
import io.quarkus.runtime.Application;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;

/**
 * The application: deploys the static-init steps when the class loads and the runtime steps when
 * it starts, in the order in which each step's values are written before they are read.
 */
public class ApplicationImpl extends Application {

    /**
     * Holds the values steps exchange by key, such as "proxykey63" stored at static init and used
     * at runtime.
     */
    static final StartupContext STARTUP_CONTEXT;

    static {
        // Config must be initialized before any step, since the steps read its static fields.
        Timing.staticInitStarted(false);
        Config.ensureInitialized();
        STARTUP_CONTEXT = new StartupContext();
        // The Arc container step runs first and stores "proxykey92". The Agroal support and
        // Hibernate steps must precede SyntheticBeansProcessor.initStatic, which reads
        // "proxykey18", "proxykey60", "proxykey63" and "proxykey64".
        deploy(new ArcProcessor$initializeContainer647015011(),
                new SmallRyeContextPropagationProcessor$buildStatic1324020204(),
                new OptaPlannerProcessor$recordAndRegisterBeans1106299972(),
                new UndertowBuildStep$servletContextBean1962634234(),
                new AgroalProcessor$generateDataSourceSupportBean1526707035(),
                new HibernateOrmProcessor$build1341156762(),
                new SyntheticBeansProcessor$initStatic1190120725(),
                new UndertowBuildStep$build955877346());
    }

    public ApplicationImpl() {
        super(false);
    }

    /**
     * Steps run one after another on the calling thread in argument order. An exception from one
     * step propagates and skips all later ones.
     */
    private static void deploy(StartupTask... steps) {
        for (StartupTask step : steps) {
            step.deploy(STARTUP_CONTEXT);
        }
    }

    @Override
    protected void doStart(String[] args) {
        // The command-line arguments are stored before any runtime step runs.
        STARTUP_CONTEXT.setCommandLineArguments(args);
        // Logging goes first. The thread factory comes before createExecutor, and initializeRouter
        // before finalizeRouter. The data source comes before initRuntime and
        // startPersistenceUnits, and Undertow boot before finalizeRouter, which starts the server
        // last.
        deploy(new LoggingResourceProcessor$setupLoggingRuntimeInit1197543446(),
                new VertxCoreProcessor$createVertxThreadFactory1726315113(),
                new BlockingOperationControlBuildStep$blockingOP583264779(),
                new ThreadPoolSetup$createExecutor2117483448(),
                new SmallRyeContextPropagationProcessor$build1300494616(),
                new VertxCoreProcessor$build1776260624(),
                new VertxHttpProcessor$initializeRouter208545116(),
                new HttpSecurityProcessor$setupAuthenticationMechanisms1766469909(),
                new AgroalProcessor$generateDataSourceBeans1202410753(),
                new SyntheticBeansProcessor$initRuntime975230615(),
                new HibernateOrmProcessor$startPersistenceUnits529384382(),
                new UndertowBuildStep$boot761526869(),
                new VertxHttpProcessor$finalizeRouter1546893170());
        // This is reached only after every runtime step has succeeded.
        Timing.printStartupTime(getName(), "1.0-SNAPSHOT", "2.7.0.Final",
                "agroal, cdi, hibernate-orm, jdbc-h2, optaplanner, resteasy, resteasy-jackson, servlet, smallrye-context-propagation, vertx",
                "prod", false, false);
    }

    @Override
    protected void doStop() {
        // Closing the shared context runs the registered shutdown tasks, such as the pool close
        // added by the data source step.
        STARTUP_CONTEXT.close();
        Timing.printStopTime(getName(), false);
    }

    @Override
    public String getName() {
        return "vehicle-routing";
    }
}
