// Stand-in for Create.
package com.simibubi.create.content.processing.recipe;

import net.minecraft.core.NonNullList;
import net.minecraft.world.item.crafting.Ingredient;
import net.neoforged.neoforge.fluids.FluidStack;
import net.neoforged.neoforge.fluids.crafting.SizedFluidIngredient;

public class ProcessingRecipeParams {
	final NonNullList<Ingredient> ingredients = NonNullList.create();
	final NonNullList<SizedFluidIngredient> fluidIngredients = NonNullList.create();
	final NonNullList<ProcessingOutput> results = NonNullList.create();
	final NonNullList<FluidStack> fluidResults = NonNullList.create();
	HeatCondition requiredHeat = HeatCondition.NONE;

	/**
	 * Create fills params through ProcessingRecipeBuilder; these fluent setters exist only in this
	 * stub.
	 */
	public ProcessingRecipeParams require(Ingredient ingredient) {
		ingredients.add(ingredient);
		return this;
	}

	public ProcessingRecipeParams require(SizedFluidIngredient ingredient) {
		fluidIngredients.add(ingredient);
		return this;
	}

	public ProcessingRecipeParams output(ProcessingOutput output) {
		results.add(output);
		return this;
	}

	public ProcessingRecipeParams output(FluidStack output) {
		fluidResults.add(output);
		return this;
	}

	public ProcessingRecipeParams requiresHeat(HeatCondition heat) {
		requiredHeat = heat;
		return this;
	}
}
