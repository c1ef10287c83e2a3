/*
 * Reads the named demo data sets from the classpath once, when the class is initialised. On
 * request it replaces the stored locations and vehicles with one of those sets and then refreshes
 * the planner. ServerInfoResource reads the same map to list the demos.
 */
package org.bravotia.vehiclerouting.plugin.rest;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.ws.rs.NotFoundException;
import javax.ws.rs.PUT;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;

import org.bravotia.vehiclerouting.domain.Location;
import org.bravotia.vehiclerouting.domain.Vehicle;
import org.bravotia.vehiclerouting.plugin.persistence.LocationRepository;
import org.bravotia.vehiclerouting.plugin.persistence.VehicleRepository;
import org.bravotia.vehiclerouting.plugin.planner.RoutePlanner;

import com.fasterxml.jackson.databind.ObjectMapper;

@Path("api/demo")
public class DemoResource {

    /**
     * The demo data sets shipped in demo/, by name.
     */
    static final Map<String, DataSet> DEMOS = new LinkedHashMap<>();

    static {
        ObjectMapper objectMapper = new ObjectMapper();
        for (String file : List.of("Brussels.json")) {
            try (InputStream in = DemoResource.class.getClassLoader().getResourceAsStream("demo/" + file)) {
                DataSet demo = objectMapper.readValue(in, DataSet.class);
                // The key is the name inside the JSON, not the file name, so that name is what the
                // URL path must carry; a repeated name replaces the earlier entry.
                DEMOS.put(demo.name(), demo);
            } catch (IOException e) {
                // Throwing here fails class initialisation, so the resource cannot be used at all
                // if a demo cannot be read.
                throw new UncheckedIOException(e);
            }
        }
    }

    private final ClearResource clearResource;
    private final LocationRepository locationRepository;
    private final VehicleRepository vehicleRepository;
    private final RoutePlanner routePlanner;

    // RESTEasy picks a resource class by its public no-argument constructor; the instance it
    // serves with is the bean built by the other one.
    public DemoResource() {
        this(null, null, null, null);
    }

    public DemoResource(ClearResource clearResource, LocationRepository locationRepository, VehicleRepository vehicleRepository,
            RoutePlanner routePlanner) {
        this.clearResource = clearResource;
        this.locationRepository = locationRepository;
        this.vehicleRepository = vehicleRepository;
        this.routePlanner = routePlanner;
    }

    /**
     * Replaces what is stored with the demo's depot, visits and vehicles.
     */
    @PUT
    @Path("{name}")
    public void loadDemo(@PathParam("name") String name) {
        DataSet demo = DEMOS.get(name);
        // An unknown name answers 404 before anything stored is touched.
        if (demo == null) {
            throw new NotFoundException();
        }
        // Clearing first makes the demo replace what is stored rather than add to it; clear also
        // refreshes the planner with empty data.
        clearResource.clear();
        // The depot is stored before any visit.
        locationRepository.createLocation(demo.depot().latitude(), demo.depot().longitude(), demo.depot().description());
        for (Location visit : demo.visits()) {
            locationRepository.createLocation(visit.latitude(), visit.longitude(), visit.description());
        }
        for (Vehicle vehicle : demo.vehicles()) {
            vehicleRepository.createVehicle(vehicle.name(), vehicle.capacity());
        }
        // A second refresh, which picks up the newly stored data.
        routePlanner.refresh();
    }
}
