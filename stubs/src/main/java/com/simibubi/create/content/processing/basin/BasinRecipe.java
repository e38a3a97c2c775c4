// Stand-in for Create.
package com.simibubi.create.content.processing.basin;

import com.simibubi.create.AllRecipeTypes;
import com.simibubi.create.content.processing.recipe.ProcessingRecipeParams;
import com.simibubi.create.content.processing.recipe.StandardProcessingRecipe;

import net.minecraft.world.item.crafting.RecipeInput;

public abstract class BasinRecipe extends StandardProcessingRecipe<RecipeInput> {
	protected BasinRecipe(AllRecipeTypes typeInfo, ProcessingRecipeParams params) {
		super(typeInfo, params);
	}
}
