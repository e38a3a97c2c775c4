// Stand-in for Create.
package com.simibubi.create.api.data.datamaps;

public record BlazeBurnerFuel(int burnTime) {
}
