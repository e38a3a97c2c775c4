// Stand-in for Create's Registrate.
package com.tterrag.registrate.util.entry;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;

public class BlockEntry<T> implements ItemLike {
	/**
	 * Bare Item, no Block; Registrate's entry wraps a registered block.
	 */
	private final Item item = new Item(new Item.Properties());

	public BlockEntry(ResourceLocation id) {
		item.builtInRegistryHolder().bindKey(ResourceKey.create(Registries.ITEM, id));
	}

	@Override
	public Item asItem() {
		return item;
	}

	public ItemStack asStack() {
		return new ItemStack(item);
	}
}
