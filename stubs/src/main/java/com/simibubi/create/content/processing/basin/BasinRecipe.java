// Stand-in for Create.
package com.simibubi.create.content.processing.basin;

import com.simibubi.create.AllRecipeTypes;
import com.simibubi.create.content.processing.recipe.ProcessingRecipe;
import com.simibubi.create.content.processing.recipe.ProcessingRecipeParams;

import net.minecraft.world.item.crafting.RecipeInput;

/**
 * No matches check is defined here, unlike Create, where basin recipes test items, fluids and
 * heat.
 */
public class BasinRecipe extends ProcessingRecipe<RecipeInput, ProcessingRecipeParams> {
	public BasinRecipe(AllRecipeTypes typeInfo, ProcessingRecipeParams params) {
		super(typeInfo, params);
	}
}
