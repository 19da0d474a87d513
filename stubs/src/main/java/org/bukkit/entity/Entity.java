// Stand-in for the Bukkit API of a Minecraft server, written from the Punishment plug-in's calls; not Bukkit.
package org.bukkit.entity;

import org.bukkit.Location;

/** Something that stands in the world; a vehicle carries one passenger. */
public class Entity {
    private Location location;
    private Entity vehicle;
    private Entity passenger;

    public Entity(Location location) {
        this.location = location;
    }

    public Location getLocation() {
        return location;
    }

    public void teleport(Location to) {
        location = to.clone();
    }

    public void teleport(Entity to) {
        teleport(to.getLocation());
    }

    public boolean isInsideVehicle() {
        return vehicle != null;
    }

    public Entity getVehicle() {
        return vehicle;
    }

    /** Puts this entity into the vehicle. */
    public void enter(Entity vehicle) {
        vehicle.passenger = this;
        this.vehicle = vehicle;
    }

    /** Puts the passenger out. */
    public void eject() {
        if (passenger != null) {
            passenger.vehicle = null;
            passenger = null;
        }
    }
}
