package org.bravotia.vehiclerouting.plugin.rest;

import java.util.List;

import javax.ws.rs.GET;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;

import org.bravotia.vehiclerouting.domain.Location;
import org.bravotia.vehiclerouting.plugin.persistence.LocationRepository;
import org.bravotia.vehiclerouting.plugin.persistence.VehicleRepository;

@Path("api/dataset")
public class DataSetDownloadResource {

    private final LocationRepository locationRepository;
    private final VehicleRepository vehicleRepository;

    // RESTEasy picks a resource class by its public no-argument constructor; the instance it
    // serves with is the bean built by the other one.
    public DataSetDownloadResource() {
        this(null, null);
    }

    public DataSetDownloadResource(LocationRepository locationRepository, VehicleRepository vehicleRepository) {
        this.locationRepository = locationRepository;
        this.vehicleRepository = vehicleRepository;
    }

    /**
     * The stored locations and vehicles in the demo data sets' format, as a file to save.
     */
    @GET
    @Path("export")
    @Produces(MediaType.APPLICATION_JSON)
    public Response exportDataSet() {
        List<Location> locations = locationRepository.locations();
        DataSet dataSet = new DataSet("Exported data set", Location.depot(locations), Location.visits(locations), vehicleRepository.vehicles());
        return Response.ok(dataSet).header("Content-Disposition", "attachment; filename=\"vrp_data_set.json\"").build();
    }
}
