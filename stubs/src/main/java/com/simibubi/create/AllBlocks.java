// Stand-in for Create.
package com.simibubi.create;

import com.simibubi.create.content.processing.burner.BlazeBurnerBlock;
import com.tterrag.registrate.util.entry.BlockEntry;

import net.minecraft.resources.ResourceLocation;

public class AllBlocks {
	public static final BlockEntry<BlazeBurnerBlock> BLAZE_BURNER = new BlockEntry<>(ResourceLocation.fromNamespaceAndPath("create", "blaze_burner"));
}
