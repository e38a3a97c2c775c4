// Stand-in for Minecraft.
package net.minecraft.world.item.crafting;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.NonNullList;
import net.minecraft.world.item.ItemStack;

public class ShapelessRecipe implements CraftingRecipe {
	private final ItemStack result;
	private final NonNullList<Ingredient> ingredients;

	/**
	 * Unlike Minecraft's constructor, this takes no group or crafting book category.
	 */
	public ShapelessRecipe(ItemStack result, NonNullList<Ingredient> ingredients) {
		this.result = result;
		this.ingredients = ingredients;
	}

	@Override
	public ItemStack getResultItem(HolderLookup.Provider registries) {
		return result;
	}

	@Override
	public NonNullList<Ingredient> getIngredients() {
		return ingredients;
	}
}
