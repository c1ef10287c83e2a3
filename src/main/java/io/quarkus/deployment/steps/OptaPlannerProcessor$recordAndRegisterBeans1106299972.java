/*
 * Builds the OptaPlanner solver setup for the vehicle routing model at startup and publishes it
 * through the shared StartupContext. deploy names the step and hands off to deploy_0. deploy_0
 * first stores nine member accessors and one solution cloner under proxykey66 to proxykey75. It
 * then assembles a SolverConfig with the solution class, constraint provider, two entity classes
 * and a construction heuristic followed by late-acceptance local search, reads the stored objects
 * back into name-keyed maps and passes everything to OptaPlannerRecorder. The results under
 * proxykey77 and proxykey78 are read by SyntheticBeansProcessor.initStatic, so this step must run
 * before it.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.ArrayList;
import java.util.HashMap;

import org.optaplanner.core.api.domain.common.DomainAccessType;
import org.optaplanner.core.config.constructionheuristic.ConstructionHeuristicPhaseConfig;
import org.optaplanner.core.config.constructionheuristic.ConstructionHeuristicType;
import org.optaplanner.core.config.heuristic.selector.move.composite.UnionMoveSelectorConfig;
import org.optaplanner.core.config.heuristic.selector.move.generic.ChangeMoveSelectorConfig;
import org.optaplanner.core.config.heuristic.selector.move.generic.SwapMoveSelectorConfig;
import org.optaplanner.core.config.heuristic.selector.move.generic.chained.SubChainChangeMoveSelectorConfig;
import org.optaplanner.core.config.heuristic.selector.move.generic.chained.SubChainSwapMoveSelectorConfig;
import org.optaplanner.core.config.localsearch.LocalSearchPhaseConfig;
import org.optaplanner.core.config.localsearch.decider.acceptor.LocalSearchAcceptorConfig;
import org.optaplanner.core.config.localsearch.decider.forager.LocalSearchForagerConfig;
import org.optaplanner.core.config.score.director.ScoreDirectorFactoryConfig;
import org.optaplanner.core.config.solver.SolverConfig;
import org.optaplanner.core.config.solver.SolverManagerConfig;
import org.optaplanner.quarkus.OptaPlannerRecorder;
import org.bravotia.vehiclerouting.plugin.planner.domain.PlanningVehicle$OptaPlanner$MemberAccessor$Field$id;
import org.bravotia.vehiclerouting.plugin.planner.domain.PlanningVisit$OptaPlanner$MemberAccessor$Field$id;
import org.bravotia.vehiclerouting.plugin.planner.domain.PlanningVisit$OptaPlanner$MemberAccessor$Field$previousStandstill;
import org.bravotia.vehiclerouting.plugin.planner.domain.PlanningVisit$OptaPlanner$MemberAccessor$Field$vehicle;
import org.bravotia.vehiclerouting.plugin.planner.domain.Standstill$OptaPlanner$MemberAccessor$Method$nextVisit;
import org.bravotia.vehiclerouting.plugin.planner.domain.VehicleRoutingSolution$OptaPlanner$MemberAccessor$Field$depotList;
import org.bravotia.vehiclerouting.plugin.planner.domain.VehicleRoutingSolution$OptaPlanner$MemberAccessor$Field$score;
import org.bravotia.vehiclerouting.plugin.planner.domain.VehicleRoutingSolution$OptaPlanner$MemberAccessor$Field$vehicleList;
import org.bravotia.vehiclerouting.plugin.planner.domain.VehicleRoutingSolution$OptaPlanner$MemberAccessor$Field$visitList;
import org.bravotia.vehiclerouting.plugin.planner.domain.VehicleRoutingSolution$OptaPlanner$SolutionCloner;

/**
 * Holds no state of its own; everything it produces goes through the StartupContext, and each
 * deploy call creates fresh recorder, accessor and config objects.
 */
public class OptaPlannerProcessor$recordAndRegisterBeans1106299972 implements StartupTask {

    public OptaPlannerProcessor$recordAndRegisterBeans1106299972() {
    }

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("OptaPlannerProcessor.recordAndRegisterBeans");

        // $quarkus$createArray returns an empty array, so deploy_0 works only from the context.
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] args) {
        // Any failure in the body, including ClassNotFoundException from Class.forName, is caught
        // and rethrown unchanged through rethrow$, so callers see the original exception type even
        // though deploy declares none.
        try {
            OptaPlannerRecorder recorder = new OptaPlannerRecorder();

            // Each accessor is wrapped in a RuntimeValue and stored under its own key, and the
            // same keys are read back into memberAccessorMap further down. These puts must
            // therefore stay before those reads, and each key must match its pair below.
            VehicleRoutingSolution$OptaPlanner$MemberAccessor$Field$visitList visitListAccessor = new VehicleRoutingSolution$OptaPlanner$MemberAccessor$Field$visitList();
            context.putValue("proxykey66", new RuntimeValue(visitListAccessor));
            PlanningVisit$OptaPlanner$MemberAccessor$Field$previousStandstill previousStandstillAccessor = new PlanningVisit$OptaPlanner$MemberAccessor$Field$previousStandstill();
            context.putValue("proxykey67", new RuntimeValue(previousStandstillAccessor));
            PlanningVisit$OptaPlanner$MemberAccessor$Field$id visitIdAccessor = new PlanningVisit$OptaPlanner$MemberAccessor$Field$id();
            context.putValue("proxykey68", new RuntimeValue(visitIdAccessor));
            VehicleRoutingSolution$OptaPlanner$MemberAccessor$Field$vehicleList vehicleListAccessor = new VehicleRoutingSolution$OptaPlanner$MemberAccessor$Field$vehicleList();
            context.putValue("proxykey69", new RuntimeValue(vehicleListAccessor));
            VehicleRoutingSolution$OptaPlanner$MemberAccessor$Field$score scoreAccessor = new VehicleRoutingSolution$OptaPlanner$MemberAccessor$Field$score();
            context.putValue("proxykey70", new RuntimeValue(scoreAccessor));
            PlanningVehicle$OptaPlanner$MemberAccessor$Field$id vehicleIdAccessor = new PlanningVehicle$OptaPlanner$MemberAccessor$Field$id();
            context.putValue("proxykey71", new RuntimeValue(vehicleIdAccessor));
            Standstill$OptaPlanner$MemberAccessor$Method$nextVisit nextVisitAccessor = new Standstill$OptaPlanner$MemberAccessor$Method$nextVisit();
            context.putValue("proxykey72", new RuntimeValue(nextVisitAccessor));
            PlanningVisit$OptaPlanner$MemberAccessor$Field$vehicle vehicleAccessor = new PlanningVisit$OptaPlanner$MemberAccessor$Field$vehicle();
            context.putValue("proxykey73", new RuntimeValue(vehicleAccessor));
            VehicleRoutingSolution$OptaPlanner$MemberAccessor$Field$depotList depotListAccessor = new VehicleRoutingSolution$OptaPlanner$MemberAccessor$Field$depotList();
            context.putValue("proxykey74", new RuntimeValue(depotListAccessor));
            // The solution cloner follows the same put-then-read pattern and ends up as the only
            // entry of solutionClonerMap.
            VehicleRoutingSolution$OptaPlanner$SolutionCloner solutionCloner = new VehicleRoutingSolution$OptaPlanner$SolutionCloner();
            context.putValue("proxykey75", new RuntimeValue(solutionCloner));

            SolverConfig solverConfig = new SolverConfig();

            // Classes are loaded by name through the current thread's context class loader and
            // initialized at once (the true argument); a missing class aborts the whole step
            // through the catch below.
            solverConfig.setSolutionClass(Class.forName("org.bravotia.vehiclerouting.plugin.planner.domain.VehicleRoutingSolution", true, Thread.currentThread().getContextClassLoader()));
            // In daemon mode the solver does not return when its termination is reached; it keeps
            // waiting for problem changes until it is terminated early.
            solverConfig.setDaemon(true);
            // GIZMO access makes the solver use prebuilt accessor and cloner objects instead of
            // reflection, which is why the two maps handed to solverConfigSupplier are built
            // below.
            solverConfig.setDomainAccessType(DomainAccessType.GIZMO);

            ScoreDirectorFactoryConfig scoreDirectorFactoryConfig = new ScoreDirectorFactoryConfig();

            // ONLY_DOWN declares that initializing more planning variables can only keep or lower
            // the score, which OptaPlanner can use to cut short move evaluation during
            // construction.
            scoreDirectorFactoryConfig.setInitializingScoreTrend("ONLY_DOWN");
            // The raw Class cast is needed because Class.forName returns Class<?> while the setter
            // expects a ConstraintProvider subtype.
            scoreDirectorFactoryConfig.setConstraintProviderClass((Class) Class.forName("org.bravotia.vehiclerouting.plugin.planner.VehicleRoutingConstraintProvider", true, Thread.currentThread().getContextClassLoader()));
            solverConfig.setScoreDirectorFactoryConfig(scoreDirectorFactoryConfig);

            ArrayList entityClassList = new ArrayList(2);

            Class standstillClass = Class.forName("org.bravotia.vehiclerouting.plugin.planner.domain.Standstill", true, Thread.currentThread().getContextClassLoader());
            entityClassList.add(standstillClass);
            Class planningVisitClass = Class.forName("org.bravotia.vehiclerouting.plugin.planner.domain.PlanningVisit", true, Thread.currentThread().getContextClassLoader());
            entityClassList.add(planningVisitClass);
            solverConfig.setEntityClassList(entityClassList);

            // Phases run in list order, so the construction heuristic fills in uninitialized
            // variables before local search starts improving the solution.
            ArrayList phaseConfigList = new ArrayList(2);

            ConstructionHeuristicPhaseConfig constructionHeuristicPhaseConfig = new ConstructionHeuristicPhaseConfig();

            // First fit decreasing takes entities from most to least difficult and places each at
            // its best position at that moment, without revisiting earlier placements.
            constructionHeuristicPhaseConfig.setConstructionHeuristicType(ConstructionHeuristicType.FIRST_FIT_DECREASING);
            phaseConfigList.add(constructionHeuristicPhaseConfig);

            LocalSearchPhaseConfig localSearchPhaseConfig = new LocalSearchPhaseConfig();

            // Local search draws each move from the union of the four selectors below, so change,
            // swap, subchain change and subchain swap moves are all candidates at every step.
            UnionMoveSelectorConfig unionMoveSelectorConfig = new UnionMoveSelectorConfig();

            ArrayList moveSelectorConfigList = new ArrayList(4);

            ChangeMoveSelectorConfig changeMoveSelectorConfig = new ChangeMoveSelectorConfig();

            moveSelectorConfigList.add(changeMoveSelectorConfig);
            SwapMoveSelectorConfig swapMoveSelectorConfig = new SwapMoveSelectorConfig();

            moveSelectorConfigList.add(swapMoveSelectorConfig);
            SubChainChangeMoveSelectorConfig subChainChangeMoveSelectorConfig = new SubChainChangeMoveSelectorConfig();

            // Reversing moves are selected too, so a subchain may also be moved with its order
            // reversed; the subchain swap selector below gets the same setting.
            subChainChangeMoveSelectorConfig.setSelectReversingMoveToo(true);
            moveSelectorConfigList.add(subChainChangeMoveSelectorConfig);
            SubChainSwapMoveSelectorConfig subChainSwapMoveSelectorConfig = new SubChainSwapMoveSelectorConfig();

            subChainSwapMoveSelectorConfig.setSelectReversingMoveToo(true);
            moveSelectorConfigList.add(subChainSwapMoveSelectorConfig);
            unionMoveSelectorConfig.setMoveSelectorConfigList(moveSelectorConfigList);
            unionMoveSelectorConfig.setMoveSelectorList(moveSelectorConfigList);
            localSearchPhaseConfig.setMoveSelectorConfig(unionMoveSelectorConfig);

            LocalSearchForagerConfig foragerConfig = new LocalSearchForagerConfig();

            // An accepted count limit of 1 makes each step take the first move the acceptor
            // accepts instead of comparing further candidates.
            foragerConfig.setAcceptedCountLimit(1);
            localSearchPhaseConfig.setForagerConfig(foragerConfig);

            LocalSearchAcceptorConfig acceptorConfig = new LocalSearchAcceptorConfig();

            // Late acceptance of size 200 accepts a move when its score is not worse than the
            // score from 200 steps earlier; a larger size tolerates more temporary worsening.
            acceptorConfig.setLateAcceptanceSize(200);
            localSearchPhaseConfig.setAcceptorConfig(acceptorConfig);
            phaseConfigList.add(localSearchPhaseConfig);
            solverConfig.setPhaseConfigList(phaseConfigList);

            // Keys are fully qualified accessor class names, and the values are the RuntimeValue
            // wrappers stored above, not the bare accessor objects.
            HashMap memberAccessorMap = new HashMap();

            Object visitListValue = context.getValue("proxykey66");
            memberAccessorMap.put("org.bravotia.vehiclerouting.plugin.planner.domain.VehicleRoutingSolution$OptaPlanner$MemberAccessor$Field$visitList", visitListValue);
            Object previousStandstillValue = context.getValue("proxykey67");
            memberAccessorMap.put("org.bravotia.vehiclerouting.plugin.planner.domain.PlanningVisit$OptaPlanner$MemberAccessor$Field$previousStandstill", previousStandstillValue);
            Object visitIdValue = context.getValue("proxykey68");
            memberAccessorMap.put("org.bravotia.vehiclerouting.plugin.planner.domain.PlanningVisit$OptaPlanner$MemberAccessor$Field$id", visitIdValue);
            Object vehicleListValue = context.getValue("proxykey69");
            memberAccessorMap.put("org.bravotia.vehiclerouting.plugin.planner.domain.VehicleRoutingSolution$OptaPlanner$MemberAccessor$Field$vehicleList", vehicleListValue);
            Object scoreValue = context.getValue("proxykey70");
            memberAccessorMap.put("org.bravotia.vehiclerouting.plugin.planner.domain.VehicleRoutingSolution$OptaPlanner$MemberAccessor$Field$score", scoreValue);
            Object vehicleIdValue = context.getValue("proxykey71");
            memberAccessorMap.put("org.bravotia.vehiclerouting.plugin.planner.domain.PlanningVehicle$OptaPlanner$MemberAccessor$Field$id", vehicleIdValue);
            Object nextVisitValue = context.getValue("proxykey72");
            memberAccessorMap.put("org.bravotia.vehiclerouting.plugin.planner.domain.Standstill$OptaPlanner$MemberAccessor$Method$nextVisit", nextVisitValue);
            Object vehicleValue = context.getValue("proxykey73");
            memberAccessorMap.put("org.bravotia.vehiclerouting.plugin.planner.domain.PlanningVisit$OptaPlanner$MemberAccessor$Field$vehicle", vehicleValue);
            Object depotListValue = context.getValue("proxykey74");
            memberAccessorMap.put("org.bravotia.vehiclerouting.plugin.planner.domain.VehicleRoutingSolution$OptaPlanner$MemberAccessor$Field$depotList", depotListValue);

            HashMap solutionClonerMap = new HashMap();

            Object solutionClonerValue = context.getValue("proxykey75");
            solutionClonerMap.put("org.bravotia.vehiclerouting.plugin.planner.domain.VehicleRoutingSolution$OptaPlanner$SolutionCloner", solutionClonerValue);

            // The result combines the config with both maps; initStatic registers the value under
            // proxykey77 as the SolverConfig bean.
            context.putValue("proxykey77", recorder.solverConfigSupplier(solverConfig, memberAccessorMap, solutionClonerMap));

            // A SolverManagerConfig with every setting left at its default; initStatic registers
            // the value under proxykey78 as the SolverManagerConfig bean.
            context.putValue("proxykey78", recorder.solverManagerConfig(new SolverManagerConfig()));

        } catch (Throwable $ex) {
            // rethrow$ never returns normally; the throw only tells the compiler that this path
            // ends.
            throw rethrow$($ex);
        }
    }

    public Object[] $quarkus$createArray() {
        // Returns a new zero-length array on each call.
        return new Object[0];
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so it never fails and the original throwable,
        // checked or not, propagates as is.
        throw (T) thrown;
    }

}
