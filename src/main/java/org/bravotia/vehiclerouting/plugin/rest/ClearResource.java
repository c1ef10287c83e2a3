package org.bravotia.vehiclerouting.plugin.rest;

import javax.ws.rs.DELETE;
import javax.ws.rs.Path;

import org.bravotia.vehiclerouting.plugin.persistence.LocationRepository;
import org.bravotia.vehiclerouting.plugin.persistence.VehicleRepository;
import org.bravotia.vehiclerouting.plugin.planner.RoutePlanner;

@Path("api/clear")
public class ClearResource {

    private final LocationRepository locationRepository;
    private final VehicleRepository vehicleRepository;
    private final RoutePlanner routePlanner;

    // RESTEasy picks a resource class by its public no-argument constructor; the instance it
    // serves with is the bean built by the other one.
    public ClearResource() {
        this(null, null, null);
    }

    public ClearResource(LocationRepository locationRepository, VehicleRepository vehicleRepository, RoutePlanner routePlanner) {
        this.locationRepository = locationRepository;
        this.vehicleRepository = vehicleRepository;
        this.routePlanner = routePlanner;
    }

    /**
     * Removes all locations, vehicles and distances, and stops planning on them.
     */
    @DELETE
    public void clear() {
        vehicleRepository.removeAll();
        locationRepository.removeAll();
        routePlanner.refresh();
    }
}
