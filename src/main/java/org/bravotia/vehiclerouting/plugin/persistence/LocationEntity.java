/*
 * JPA row for one stored location with a generated id. The repository turns it into the domain
 * record through the package-private getters, and never changes it after it is persisted.
 */
package org.bravotia.vehiclerouting.plugin.persistence;

import java.math.BigDecimal;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;

/**
 * A stored location: the first one is the depot, the others are visits.
 */
@Entity
public class LocationEntity {

    @Id
    @GeneratedValue
    private long id;

    /**
     * Precision 8 with scale 5 keeps five decimal places and at most three integer digits, e.g.
     * 123.45678. That covers the full range of latitude and longitude.
     */
    @Column(precision = 8, scale = 5)
    private BigDecimal latitude;

    @Column(precision = 8, scale = 5)
    private BigDecimal longitude;

    private String description;

    protected LocationEntity() {
    }

    public LocationEntity(long id, BigDecimal latitude, BigDecimal longitude, String description) {
        this.id = id;
        this.latitude = latitude;
        this.longitude = longitude;
        this.description = description;
    }

    long getId() {
        return id;
    }

    BigDecimal getLatitude() {
        return latitude;
    }

    BigDecimal getLongitude() {
        return longitude;
    }

    String getDescription() {
        return description;
    }
}
