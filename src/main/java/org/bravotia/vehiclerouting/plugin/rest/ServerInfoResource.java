package org.bravotia.vehiclerouting.plugin.rest;

import java.util.List;
import java.util.Map;

import javax.ws.rs.GET;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;
import javax.ws.rs.core.MediaType;

@Path("api/serverInfo")
public class ServerInfoResource {

    /**
     * The demo data sets that can be loaded, with their number of visits.
     */
    @GET
    @Produces(MediaType.APPLICATION_JSON)
    public Map<String, List<Map<String, Object>>> serverInfo() {
        return Map.of("demos", DemoResource.DEMOS.values().stream()
                .map(demo -> Map.<String, Object>of("name", demo.name(), "visits", demo.visits().size()))
                .toList());
    }
}
