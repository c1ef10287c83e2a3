/*
 * Installs one detector, the Vert.x one, with BlockingOperationRecorder, so blocking calls can
 * check whether they run on an I/O thread.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.BlockingOperationRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.vertx.core.runtime.VertxCoreRecorder;

import java.util.ArrayList;
import java.util.List;

/**
 * Lets blocking operations tell an I/O thread by the Vert.x detector. Requests fail until this
 * has run.
 */
public class BlockingOperationControlBuildStep$blockingOP583264779 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("BlockingOperationControlBuildStep.blockingOP");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] args) {
        // The list is sized for exactly the one detector added below.
        List detectors = new ArrayList(1);
        detectors.add(new VertxCoreRecorder().detector());
        new BlockingOperationRecorder().control(detectors);
    }

    public Object[] $quarkus$createArray() {
        return new Object[] {  };
    }
}
