/*
 * Adds and removes vehicles and changes a vehicle's capacity over JSON, refreshing the planner
 * after each successful change. Unknown ids answer 404 and leave the planner alone.
 */
package org.bravotia.vehiclerouting.plugin.rest;

import javax.ws.rs.Consumes;
import javax.ws.rs.DELETE;
import javax.ws.rs.NotFoundException;
import javax.ws.rs.POST;
import javax.ws.rs.PUT;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.core.MediaType;

import org.bravotia.vehiclerouting.domain.Vehicle;
import org.bravotia.vehiclerouting.plugin.persistence.VehicleRepository;
import org.bravotia.vehiclerouting.plugin.planner.RoutePlanner;

@Path("api/vehicle")
@Produces(MediaType.APPLICATION_JSON)
@Consumes(MediaType.APPLICATION_JSON)
public class VehicleResource {

    /**
     * Every vehicle added through POST starts with this capacity; PUT {id}/capacity changes it
     * later.
     */
    private static final int DEFAULT_CAPACITY = 10;

    private final VehicleRepository vehicleRepository;
    private final RoutePlanner routePlanner;

    // RESTEasy picks a resource class by its public no-argument constructor; the instance it
    // serves with is the bean built by the other one.
    public VehicleResource() {
        this(null, null);
    }

    public VehicleResource(VehicleRepository vehicleRepository, RoutePlanner routePlanner) {
        this.vehicleRepository = vehicleRepository;
        this.routePlanner = routePlanner;
    }

    @POST
    public Vehicle addVehicle() {
        // The request has no body, so the vehicle is created with a null name.
        Vehicle vehicle = vehicleRepository.createVehicle(null, DEFAULT_CAPACITY);
        routePlanner.refresh();
        return vehicle;
    }

    @DELETE
    @Path("{id}")
    public void removeVehicle(@PathParam("id") long id) {
        if (!vehicleRepository.removeVehicle(id)) {
            throw new NotFoundException();
        }
        routePlanner.refresh();
    }

    @PUT
    @Path("{id}/capacity")
    public void changeCapacity(@PathParam("id") long id, int capacity) {
        if (!vehicleRepository.changeCapacity(id, capacity)) {
            throw new NotFoundException();
        }
        routePlanner.refresh();
    }
}
