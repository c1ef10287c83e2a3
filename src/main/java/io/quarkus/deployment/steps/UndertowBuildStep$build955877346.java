/*
 * Builds the servlet deployment from fixed sets of static resource paths and directories. It sets
 * up RESTEasy through a filter mapped to the servlet named "default" and through servlet init
 * parameters, and adds a session listener. The bean container read from "proxykey92" is passed to
 * the filter, the listener and the container boot. The booted result is stored under
 * "proxykey105", where the boot task in this package reads it as a DeploymentManager. Each call
 * passes the same launch mode and shutdown context.
 */
package io.quarkus.deployment.steps;

import io.quarkus.arc.runtime.BeanContainer;
import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.undertow.runtime.UndertowDeploymentRecorder;
import io.quarkus.undertow.runtime.UndertowHandlersConfServletExtension;

import java.util.HashSet;
import java.util.Set;

import javax.servlet.DispatcherType;

/**
 * Creates the servlet deployment and stores it under "proxykey100". It then adds a filter, init
 * parameters, an extension and a listener to that deployment, and finally boots the servlet
 * container. Every call after the put works on the deployment read back from "proxykey100", so
 * that put must stay first.
 */
public class UndertowBuildStep$build955877346 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("UndertowBuildStep.build");
        try {
            // deploy_0 declares Exception because of the Class.forName calls. A
            // ClassNotFoundException from them is rethrown here unchanged.
            deploy_0(context, $quarkus$createArray());
        } catch (Exception ex) {
            throw sneakyThrow(ex);
        }
    }

    public void deploy_0(StartupContext context, Object[] args) throws Exception {
        // The supplier is left empty here, whereas the boot task fills it from
        // Config.HttpConfiguration.
        final RuntimeValue httpConfigurationSupplier = new RuntimeValue();
        final UndertowDeploymentRecorder recorder = new UndertowDeploymentRecorder(httpConfigurationSupplier);
        // Resource paths are relative and have no leading slash. A HashSet is used, so the order
        // of the adds does not matter and a repeated path would be stored once.
        Set<String> resources = new HashSet<>();
        resources.add("static/media/overpass-bold-italic.c0b5bb3c.woff");
        resources.add("static/media/pfbg_768@2x.0099dea3.jpg");
        resources.add("static/media/overpass-heavy.196bf61d.ttf");
        resources.add("static/media/pficon.f907e666.ttf");
        resources.add("static/media/fa-solid-900.80c404ff.ttf");
        resources.add("static/media/overpass-semibold-italic.4e4b8fd4.ttf");
        resources.add("service-worker.js");
        resources.add("static/media/overpass-extralight.7a42efd1.ttf");
        resources.add("static/media/overpass-thin.94f49172.woff");
        resources.add("static/media/overpass-italic.6a8cb294.eot");
        resources.add("static/media/overpass-mono-bold.75f6145e.woff");
        resources.add("static/css/main.17673517.chunk.css.map");
        resources.add("static/media/overpass-light-italic.df98f835.ttf");
        resources.add("static/media/background-filter.2a736c5d.svg");
        resources.add("static/media/overpass-bold.d031db25.woff2");
        resources.add("static/media/fa-solid-900.27603739.svg");
        resources.add("static/media/overpass-mono-regular.96c8503e.eot");
        resources.add("static/media/overpass-extrabold-italic.cd4ba352.woff2");
        resources.add("if_big_house-home_2222740.png");
        resources.add("asset-manifest.json");
        resources.add("static/media/RedHatDisplay-Medium.3efbce15.woff");
        resources.add("static/media/overpass-bold-italic.a3014aca.woff2");
        resources.add("static/media/overpass-regular.f3dbad81.ttf");
        resources.add("static/media/RedHatDisplay-Regular.b7abb289.eot");
        resources.add("static/js/2.ef681d23.chunk.js.map");
        resources.add("static/media/RedHatDisplay-Medium.ef579f02.eot");
        resources.add("static/media/overpass-light.f3914c0c.ttf");
        resources.add("static/css/2.89a56f3b.chunk.css");
        resources.add("static/media/RedHatText-Medium.24cf08a2.woff");
        resources.add("static/media/overpass-mono-light.326c58fb.eot");
        resources.add("static/media/overpass-semibold-italic.d91e16a1.woff2");
        resources.add("static/media/RedHatDisplay-Bold.0743d535.eot");
        resources.add("static/media/overpass-extralight-italic.85914371.woff2");
        resources.add("static/media/overpass-thin.964a9d1d.eot");
        resources.add("static/media/overpass-mono-semibold.404c69d4.woff");
        resources.add("static/media/overpass-mono-light.3be32ac5.ttf");
        resources.add("static/media/pfbg_992@2x.1423e11e.jpg");
        resources.add("static/media/pficon.4f40e753.eot");
        resources.add("precache-manifest.a5dce945780fd1ebbfd917575e36ace1.js");
        resources.add("static/media/RedHatText-Regular.1fe9936f.eot");
        resources.add("static/css/2.89a56f3b.chunk.css.map");
        resources.add("static/media/overpass-semibold-italic.73eb8e6d.eot");
        resources.add("static/js/runtime-main.7b1b0640.js.map");
        resources.add("static/media/overpass-heavy.7fe4082d.eot");
        resources.add("static/media/overpass-italic.5f705c0e.ttf");
        resources.add("static/media/overpass-mono-regular.88c46de6.ttf");
        resources.add("static/media/overpass-heavy.33b983b6.woff2");
        resources.add("static/media/pfbg_768.c9839717.jpg");
        resources.add("static/media/overpass-mono-semibold.3eade9d0.ttf");
        resources.add("static/media/overpass-extrabold-italic.83caef4a.woff");
        resources.add("static/media/overpass-extralight.453031be.eot");
        resources.add("static/js/2.ef681d23.chunk.js");
        resources.add("static/media/overpass-regular.02d9e0ef.woff2");
        resources.add("static/media/overpass-mono-bold.433b5c73.eot");
        resources.add("static/media/overpass-heavy-italic.9a846a97.woff");
        resources.add("static/media/fa-solid-900.5dc01cfc.woff2");
        resources.add("static/media/overpass-bold-italic.ad84fcd4.eot");
        resources.add("static/media/overpass-extralight.86fd9ea3.woff");
        resources.add("static/media/overpass-italic.f45ba39e.woff2");
        resources.add("static/media/overpass-extrabold.5174bc0e.ttf");
        resources.add("static/media/pfbg_576@2x.b48e77bc.jpg");
        resources.add("static/media/overpass-light-italic.5b90b726.woff");
        resources.add("static/media/overpass-semibold-italic.e244fb96.woff");
        resources.add("static/media/overpass-thin.69bb205a.ttf");
        resources.add("static/media/overpass-light-italic.6715ec5e.woff2");
        resources.add("static/media/overpass-heavy-italic.fc408a5c.ttf");
        resources.add("static/media/overpass-extrabold.b184d3d7.eot");
        resources.add("static/media/overpass-italic.0010a44b.woff");
        resources.add("static/media/overpass-semibold.5ee7acc2.eot");
        resources.add("static/media/overpass-light.b065f905.eot");
        resources.add("static/media/pficon.7382cd2e.woff2");
        resources.add("static/media/pficon.f45433f4.svg");
        resources.add("static/media/RedHatDisplay-Regular.c3950820.woff");
        resources.add("static/media/overpass-extralight-italic.07d68df8.ttf");
        resources.add("static/media/pficon.efcb4963.woff");
        resources.add("if_big_house-home_2222740_shadow.png");
        resources.add("index.html");
        resources.add("static/media/overpass-light-italic.14564a08.eot");
        resources.add("static/media/overpass-bold-italic.a7525e62.ttf");
        resources.add("static/media/overpass-heavy.42aa590b.woff");
        resources.add("static/media/pfbg_576.85341a9c.jpg");
        resources.add("static/js/main.3ac95e96.chunk.js.map");
        resources.add("static/media/overpass-extrabold-italic.1120bb04.ttf");
        resources.add("static/media/fa-solid-900.2e302fa4.eot");
        resources.add("static/media/overpass-semibold.aabbde80.ttf");
        resources.add("static/media/RedHatText-Regular.4e6142a1.woff");
        resources.add("static/media/overpass-mono-bold.525102cd.ttf");
        resources.add("static/media/overpass-mono-semibold.b430c0bc.eot");
        resources.add("static/media/pfbg_2000.4f598944.jpg");
        resources.add("static/media/overpass-light.c97e1959.woff2");
        resources.add("static/media/RedHatText-Medium.8c35089c.eot");
        resources.add("static/media/RedHatDisplay-Bold.7f65e7c7.woff");
        resources.add("static/media/overpass-thin-italic.16380cc4.woff2");
        resources.add("static/media/overpass-extrabold-italic.0e4f5b12.eot");
        resources.add("static/js/runtime-main.7b1b0640.js");
        resources.add("static/js/main.3ac95e96.chunk.js");
        resources.add("static/media/overpass-extralight.c5791995.woff2");
        resources.add("static/css/main.17673517.chunk.css");
        resources.add("static/media/overpass-mono-regular.cf00f67f.woff");
        resources.add("static/media/fa-solid-900.a8eedaad.woff");
        resources.add("static/media/overpass-extralight-italic.b4ac9dd8.woff");
        resources.add("static/media/overpass-heavy-italic.77a29c6c.woff2");
        resources.add("favicon.ico");
        resources.add("static/media/overpass-extrabold.6e768ba3.woff2");
        resources.add("static/media/overpass-thin.8c022f6d.woff2");
        resources.add("assets/images/optaPlannerLogoDarkBackground200px.png");
        resources.add("static/media/overpass-thin-italic.2ad7b693.ttf");
        resources.add("static/media/overpass-regular.7b93997b.woff");
        resources.add("static/media/overpass-mono-regular.052fe015.woff2");
        resources.add("static/media/pfbg_1200.04bbcd23.jpg");
        resources.add("static/media/overpass-regular.7053cc87.eot");
        resources.add("static/media/overpass-extrabold.1168ce1e.woff");
        resources.add("static/media/overpass-mono-bold.6cb4a77b.woff2");
        resources.add("static/media/overpass-semibold.ec228a39.woff");
        resources.add("static/media/overpass-mono-light.d34d136b.woff2");
        resources.add("static/media/overpass-semibold.ca834120.woff2");
        resources.add("static/media/overpass-thin-italic.a452cd38.eot");
        resources.add("static/media/overpass-light.3875601d.woff");
        resources.add("static/media/overpass-thin-italic.849bc426.woff");
        resources.add("static/media/overpass-bold.1be69fa3.eot");
        resources.add("static/media/overpass-mono-semibold.b199b8f9.woff2");
        resources.add("static/media/overpass-extralight-italic.5a7110dd.eot");
        resources.add("static/js/2.ef681d23.chunk.js.LICENSE.txt");
        resources.add("manifest.json");
        resources.add("static/media/overpass-mono-light.773ec666.woff");
        resources.add("static/media/overpass-bold.03f13d81.ttf");
        resources.add("static/media/overpass-heavy-italic.e171c10c.eot");
        resources.add("static/media/overpass-bold.c6179bc8.woff");
        // The directories are "" for the root plus every folder that holds a listed resource,
        // together with their parents. For example, "assets/images/..." contributes both
        // "assets/images" and "assets".
        Set<String> dirs = new HashSet<>();
        dirs.add("");
        dirs.add("static/js");
        dirs.add("static");
        dirs.add("assets");
        dirs.add("assets/images");
        dirs.add("static/media");
        dirs.add("static/css");
        // NORMAL is fixed here and passed to both createDeployment and bootServletContainer.
        final LaunchMode launchMode = LaunchMode.NORMAL;
        final ShutdownContext shutdownContext = (ShutdownContext) context.getValue("io.quarkus.runtime.ShutdownContext");
        // Alongside the two sets, the call gets the name "test" and the strings "/" and "UTF-8".
        // The null and true arguments are constants, so they are the same on every start.
        context.putValue("proxykey100", recorder.createDeployment("test", resources, dirs, launchMode, shutdownContext, "/", "UTF-8", null, null, true, null));
        // The deployment is read back from the context instead of being kept from the call above.
        // Every later recorder call takes this object.
        final RuntimeValue deployment = (RuntimeValue) context.getValue("proxykey100");
        // The filter class is loaded by name through the thread context class loader and
        // initialized (true). If the class is absent, forName throws and deploy rethrows the
        // exception.
        Class filterClass = Class.forName("io.quarkus.resteasy.runtime.ResteasyFilter", true, Thread.currentThread().getContextClassLoader());
        // A value must already be stored under "proxykey92". This one container is reused for the
        // filter, the listener and bootServletContainer.
        final BeanContainer beanContainer = (BeanContainer) context.getValue("proxykey92");
        // The filter is registered under the name "javax.ws.rs.core.Application", and the three
        // mapping calls below refer to it by that same string. The registration result is kept
        // under "proxykey102".
        context.putValue("proxykey102", recorder.registerFilter(deployment, "javax.ws.rs.core.Application", filterClass, true, beanContainer, null));
        // Each dispatcher type is mapped in its own call: REQUEST, FORWARD and INCLUDE. ERROR and
        // ASYNC are not mapped.
        recorder.addFilterServletNameMapping(deployment, "javax.ws.rs.core.Application", "default", DispatcherType.REQUEST);
        recorder.addFilterServletNameMapping(deployment, "javax.ws.rs.core.Application", "default", DispatcherType.FORWARD);
        recorder.addFilterServletNameMapping(deployment, "javax.ws.rs.core.Application", "default", DispatcherType.INCLUDE);
        recorder.addServletInitParameter(deployment,"resteasy.injector.factory","io.quarkus.resteasy.common.runtime.QuarkusInjectorFactory");
        // This is a single comma-separated string of fully qualified class names with no spaces.
        // Because "resteasy.use.builtin.providers" is "false" below, this explicit list is the
        // provider set handed over.
        recorder.addServletInitParameter(deployment,"resteasy.providers","org.jboss.resteasy.plugins.providers.sse.SseEventProvider,io.quarkus.resteasy.common.runtime.jackson.QuarkusObjectMapperContextResolver,org.jboss.resteasy.plugins.providers.DefaultTextPlain,io.quarkus.resteasy.runtime.vertx.JsonObjectWriter,org.jboss.resteasy.plugins.providers.ReactiveStreamProvider,org.jboss.resteasy.plugins.interceptors.CacheControlFeature,org.jboss.resteasy.plugins.interceptors.ServerContentEncodingAnnotationFeature,org.jboss.resteasy.plugins.providers.CompletionStageProvider,org.jboss.resteasy.plugins.interceptors.ClientContentEncodingAnnotationFeature,io.quarkus.resteasy.runtime.AuthenticationCompletionExceptionMapper,org.jboss.resteasy.plugins.providers.DefaultNumberWriter,org.jboss.resteasy.plugins.providers.jackson.ResteasyJackson2Provider,org.jboss.resteasy.plugins.providers.jackson.UnrecognizedPropertyExceptionHandler,io.quarkus.resteasy.common.runtime.jackson.QuarkusJacksonSerializer,io.quarkus.resteasy.runtime.vertx.JsonArrayReader,io.quarkus.resteasy.runtime.vertx.JsonObjectReader,org.jboss.resteasy.plugins.providers.FileProvider,io.quarkus.resteasy.runtime.ForbiddenExceptionMapper,io.quarkus.resteasy.runtime.CompositeExceptionMapper,org.jboss.resteasy.plugins.interceptors.MessageSanitizerContainerResponseFilter,org.jboss.resteasy.plugins.providers.jackson.PatchMethodFilter,io.quarkus.resteasy.runtime.AuthenticationRedirectExceptionMapper,org.jboss.resteasy.plugins.providers.MultiValuedParamConverterProvider,org.jboss.resteasy.plugins.providers.ByteArrayProvider,org.jboss.resteasy.plugins.providers.DefaultBooleanWriter,org.jboss.resteasy.plugins.providers.StringTextStar,io.quarkus.resteasy.runtime.vertx.JsonArrayWriter,io.quarkus.resteasy.runtime.UnauthorizedExceptionMapper,io.quarkus.resteasy.runtime.AuthenticationFailedExceptionMapper,org.jboss.resteasy.plugins.providers.StreamingOutputProvider,org.jboss.resteasy.plugins.providers.ReaderProvider,org.jboss.resteasy.plugins.providers.sse.SseEventSinkInterceptor,org.jboss.resteasy.plugins.providers.DataSourceProvider,org.jboss.resteasy.plugins.providers.AsyncStreamingOutputProvider,org.jboss.resteasy.plugins.providers.FileRangeWriter,org.jboss.resteasy.plugins.providers.InputStreamProvider");
        // Seven REST resource classes are listed by their fully qualified names, separated by
        // commas.
        recorder.addServletInitParameter(deployment,"resteasy.scanned.resources","org.bravotia.vehiclerouting.plugin.rest.DemoResource,org.bravotia.vehiclerouting.plugin.rest.ServerInfoResource,org.bravotia.vehiclerouting.plugin.rest.DataSetDownloadResource,org.bravotia.vehiclerouting.plugin.rest.VehicleResource,org.bravotia.vehiclerouting.plugin.rest.ClearResource,org.bravotia.vehiclerouting.plugin.rest.RouteEventResource,org.bravotia.vehiclerouting.plugin.rest.LocationResource");
        recorder.addServletInitParameter(deployment,"resteasy.use.builtin.providers","false");
        // The prefix "/" is the same path string passed to createDeployment.
        recorder.addServletInitParameter(deployment,"resteasy.servlet.mapping.prefix","/");
        // The named exception type is listed as one to unwrap.
        recorder.addServletInitParameter(deployment,"resteasy.unwrapped.exceptions","io.quarkus.arc.ArcUndeclaredThrowableException");
        // A new extension instance is created on each run and added to the deployment before the
        // container boots.
        UndertowHandlersConfServletExtension handlersConfExtension = new UndertowHandlersConfServletExtension();
        recorder.addServletExtension(deployment,handlersConfExtension);
        // The listener class is loaded the same way as the filter class, and it is registered with
        // the same bean container.
        Class listenerClass = Class.forName("io.quarkus.undertow.runtime.HttpSessionContext", true, Thread.currentThread().getContextClassLoader());
        recorder.registerListener(deployment, listenerClass, beanContainer);
        // Booting comes last, after every filter, mapping, parameter, extension and listener has
        // been added to the deployment.
        context.putValue("proxykey105", recorder.bootServletContainer(deployment, beanContainer, launchMode, shutdownContext));
    }

    /**
     * The array is always empty, and deploy_0 ignores its args parameter.
     */
    public Object[] $quarkus$createArray() {
        return new Object[] {  };
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow( Throwable t ) throws T { throw (T)t; }
}
