/*
 * Creates, changes, lists and removes vehicles, with each call in its own transaction through
 * LocationRepository's helpers. Removing a vehicle or changing its capacity returns false instead
 * of throwing when no vehicle has the id.
 */
package org.bravotia.vehiclerouting.plugin.persistence;

import static org.bravotia.vehiclerouting.plugin.persistence.LocationRepository.ifStored;
import static org.bravotia.vehiclerouting.plugin.persistence.LocationRepository.inTransaction;

import java.util.List;

import org.bravotia.vehiclerouting.domain.Vehicle;
import org.hibernate.SessionFactory;

/**
 * Stores vehicles.
 */
public class VehicleRepository {

    private final SessionFactory sessionFactory;

    public VehicleRepository(SessionFactory sessionFactory) {
        this.sessionFactory = sessionFactory;
    }

    /**
     * Stores a vehicle; one without a name is named after its id.
     */
    public Vehicle createVehicle(String name, int capacity) {
        // persist gives the entity its generated id, so the fallback name can use it, e.g.
        // "Vehicle 7". The entity stays managed, so the new name is written at commit.
        return inTransaction(sessionFactory, session -> {
            VehicleEntity vehicle = new VehicleEntity(0, name, capacity);
            session.persist(vehicle);
            if (name == null) {
                vehicle.setName("Vehicle " + vehicle.getId());
            }
            return toDomain(vehicle);
        });
    }

    /**
     * False when no vehicle has this id.
     */
    public boolean removeVehicle(long id) {
        // load gives a reference whose missing row only shows up when delete touches it. ifStored
        // turns that failure into false and rolls back.
        return ifStored(sessionFactory, session -> session.delete(session.load(VehicleEntity.class, id)));
    }

    /**
     * False when no vehicle has this id.
     */
    public boolean changeCapacity(long id, int capacity) {
        // The setter on the loaded reference fetches the row, and that fetch fails for an unknown
        // id. A found vehicle's change is written at commit.
        return ifStored(sessionFactory, session -> session.load(VehicleEntity.class, id).setCapacity(capacity));
    }

    public List<Vehicle> vehicles() {
        // Listed by id, mapped to domain records inside the transaction.
        return inTransaction(sessionFactory, session -> session
                .createQuery("from VehicleEntity order by id", VehicleEntity.class)
                .stream().map(VehicleRepository::toDomain).toList());
    }

    public void removeAll() {
        inTransaction(sessionFactory, session -> session.createQuery("delete from VehicleEntity").executeUpdate());
    }

    private static Vehicle toDomain(VehicleEntity vehicle) {
        return new Vehicle(vehicle.getId(), vehicle.getName(), vehicle.getCapacity());
    }
}
