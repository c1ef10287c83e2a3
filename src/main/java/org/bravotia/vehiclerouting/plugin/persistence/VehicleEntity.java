/*
 * JPA row for one stored vehicle with a generated id, a name and a capacity in visits. Unlike the
 * location entity it has setters, which the vehicle repository uses to name a vehicle after it is
 * persisted and to change its capacity.
 */
package org.bravotia.vehiclerouting.plugin.persistence;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;

/**
 * A stored vehicle with the number of visits it can take.
 */
@Entity
public class VehicleEntity {

    @Id
    @GeneratedValue
    private long id;

    private String name;

    private int capacity;

    protected VehicleEntity() {
    }

    public VehicleEntity(long id, String name, int capacity) {
        this.id = id;
        this.name = name;
        this.capacity = capacity;
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getCapacity() {
        return capacity;
    }

    public void setCapacity(int capacity) {
        this.capacity = capacity;
    }
}
