// Stand-in for Create.
package com.simibubi.create.content.kinetics.press;

import com.simibubi.create.AllRecipeTypes;
import com.simibubi.create.content.processing.recipe.ProcessingRecipe;
import com.simibubi.create.content.processing.recipe.ProcessingRecipeParams;

import net.minecraft.world.item.crafting.SingleRecipeInput;
import net.minecraft.world.level.Level;

public class PressingRecipe extends ProcessingRecipe<SingleRecipeInput, ProcessingRecipeParams> {
	public PressingRecipe(ProcessingRecipeParams params) {
		super(AllRecipeTypes.PRESSING, params);
	}

	public boolean matches(SingleRecipeInput input, Level level) {
		return !input.item().isEmpty() && getIngredients().get(0).test(input.item());
	}
}
