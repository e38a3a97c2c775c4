// Stand-in for Create.
package com.simibubi.create.api.registry;

import com.simibubi.create.api.data.datamaps.BlazeBurnerFuel;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.neoforged.neoforge.registries.datamaps.DataMapType;

public class CreateDataMaps {
	/**
	 * These carry only an id and no codec, unlike NeoForge's DataMapType.
	 */
	public static final DataMapType<Item, BlazeBurnerFuel> REGULAR_BLAZE_BURNER_FUELS = new DataMapType<>(ResourceLocation.fromNamespaceAndPath("create", "regular_blaze_burner_fuels"));
	public static final DataMapType<Item, BlazeBurnerFuel> SUPERHEATED_BLAZE_BURNER_FUELS = new DataMapType<>(ResourceLocation.fromNamespaceAndPath("create", "superheated_blaze_burner_fuels"));
}
