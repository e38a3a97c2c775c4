// Stand-in for Minecraft.
package net.minecraft.world.item.crafting;

import java.util.Collection;
import java.util.List;

public class RecipeManager {
	private List<RecipeHolder<?>> recipes = List.of();

	public void replaceRecipes(Collection<RecipeHolder<?>> recipes) {
		this.recipes = List.copyOf(recipes);
	}

	@SuppressWarnings("unchecked")
	public <I extends RecipeInput, T extends Recipe<I>> List<RecipeHolder<T>> getAllRecipesFor(RecipeType<T> type) {
		return recipes.stream()
				.filter(recipe -> recipe.value().getType() == type)
				.map(recipe -> (RecipeHolder<T>) recipe)
				.toList();
	}
}
