// Stand-in for Minecraft.
package net.minecraft.world.item;

import net.minecraft.core.Holder;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.ItemLike;
import net.neoforged.neoforge.registries.datamaps.builtin.FurnaceFuel;
import net.neoforged.neoforge.registries.datamaps.builtin.NeoForgeDataMaps;

public class Item implements ItemLike {
	private final Holder.Reference<Item> builtInRegistryHolder = new Holder.Reference<>();
	private final int maxStackSize;
	private final Item craftingRemainingItem;

	public Item(Properties properties) {
		maxStackSize = properties.maxStackSize;
		craftingRemainingItem = properties.craftingRemainingItem;
	}

	public Holder.Reference<Item> builtInRegistryHolder() {
		return builtInRegistryHolder;
	}

	@Override
	public Item asItem() {
		return this;
	}

	public int getDefaultMaxStackSize() {
		return maxStackSize;
	}

	public ItemStack getCraftingRemainingItem(ItemStack stack) {
		return craftingRemainingItem == null ? ItemStack.EMPTY : new ItemStack(craftingRemainingItem);
	}

	public int getBurnTime(ItemStack stack, RecipeType<?> recipeType) {
		FurnaceFuel fuel = builtInRegistryHolder.getData(NeoForgeDataMaps.FURNACE_FUELS);
		return fuel == null ? 0 : fuel.burnTime();
	}

	@Override
	public String toString() {
		return builtInRegistryHolder.key() == null ? "unregistered" : builtInRegistryHolder.key().location().toString();
	}

	public static class Properties {
		private int maxStackSize = 64;
		private Item craftingRemainingItem;

		public Properties stacksTo(int maxStackSize) {
			this.maxStackSize = maxStackSize;
			return this;
		}

		public Properties craftRemainder(Item craftingRemainingItem) {
			this.craftingRemainingItem = craftingRemainingItem;
			return this;
		}
	}
}
