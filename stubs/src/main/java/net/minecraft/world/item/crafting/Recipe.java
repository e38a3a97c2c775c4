// Stand-in for Minecraft.
package net.minecraft.world.item.crafting;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.NonNullList;
import net.minecraft.world.item.ItemStack;

public interface Recipe<T extends RecipeInput> {
	ItemStack getResultItem(HolderLookup.Provider registries);

	RecipeType<?> getType();

	default NonNullList<Ingredient> getIngredients() {
		return NonNullList.create();
	}

	default NonNullList<ItemStack> getRemainingItems(T input) {
		NonNullList<ItemStack> remaining = NonNullList.withSize(input.size(), ItemStack.EMPTY);
		for (int i = 0; i < input.size(); i++) {
			remaining.set(i, input.getItem(i).getCraftingRemainingItem());
		}
		return remaining;
	}
}
