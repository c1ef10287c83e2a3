package org.bravotia.vehiclerouting.plugin.rest;

import javax.ws.rs.GET;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;
import javax.ws.rs.core.Context;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.sse.Sse;
import javax.ws.rs.sse.SseEventSink;

import org.bravotia.vehiclerouting.domain.RoutePlan;
import org.bravotia.vehiclerouting.plugin.planner.RoutePlanner;

@Path("api/events")
public class RouteEventResource {

    private final RoutePlanner routePlanner;

    // RESTEasy picks a resource class by its public no-argument constructor; the instance it
    // serves with is the bean built by the other one.
    public RouteEventResource() {
        this(null);
    }

    public RouteEventResource(RoutePlanner routePlanner) {
        this.routePlanner = routePlanner;
    }

    /**
     * The current plan, then each new one, as server-sent events of JSON.
     */
    @GET
    @Produces(MediaType.SERVER_SENT_EVENTS)
    public void events(@Context SseEventSink eventSink, @Context Sse sse) {
        routePlanner.addListener(plan -> {
            if (eventSink.isClosed()) {
                return false;
            }
            eventSink.send(sse.newEventBuilder().mediaType(MediaType.APPLICATION_JSON_TYPE).data(RoutePlan.class, plan).build());
            return true;
        });
    }
}
