// Stand-in for Create.
package com.simibubi.create.content.processing.recipe;

import com.simibubi.create.AllRecipeTypes;

import net.minecraft.world.item.crafting.RecipeInput;

public abstract class StandardProcessingRecipe<T extends RecipeInput> extends ProcessingRecipe<T, ProcessingRecipeParams> {
	protected StandardProcessingRecipe(AllRecipeTypes typeInfo, ProcessingRecipeParams params) {
		super(typeInfo, params);
	}
}
