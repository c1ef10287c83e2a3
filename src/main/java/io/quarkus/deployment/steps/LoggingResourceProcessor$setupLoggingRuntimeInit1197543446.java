package io.quarkus.deployment.steps;

import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.runtime.logging.LoggingSetupRecorder;

import java.util.ArrayList;
import java.util.Optional;

/**
 * Sets up logging from quarkus.log; until this has run, log records are held back. Runs first.
 */
public class LoggingResourceProcessor$setupLoggingRuntimeInit1197543446 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("LoggingResourceProcessor.setupLoggingRuntimeInit");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] args) {
        final LoggingSetupRecorder recorder = new LoggingSetupRecorder(new RuntimeValue(Config.ConsoleRuntimeConfig));
        // No web stream, no dev UI handler, no additional handlers or formatters, no banner.
        recorder.initializeLogging(Config.LogConfig, Config.LogBuildTimeConfig, false, new RuntimeValue(Optional.empty()), new ArrayList(),
                new ArrayList(), new ArrayList(), new RuntimeValue(Optional.empty()), LaunchMode.NORMAL);
    }

    public Object[] $quarkus$createArray() {
        return new Object[] {  };
    }
}
