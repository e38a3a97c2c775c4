// Stand-in for NeoForge.
package net.neoforged.neoforge.common.extensions;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeType;

public interface IItemStackExtension {
	private ItemStack self() {
		return (ItemStack) this;
	}

	default int getBurnTime(RecipeType<?> recipeType) {
		return self().isEmpty() ? 0 : self().getItem().getBurnTime(self(), recipeType);
	}

	default boolean hasCraftingRemainingItem() {
		return !getCraftingRemainingItem().isEmpty();
	}

	default ItemStack getCraftingRemainingItem() {
		return self().isEmpty() ? ItemStack.EMPTY : self().getItem().getCraftingRemainingItem(self());
	}
}
