// Stand-in for Create.
package com.simibubi.create.content.processing.recipe;

import com.simibubi.create.AllRecipeTypes;

import java.util.List;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.NonNullList;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeInput;
import net.minecraft.world.item.crafting.RecipeType;
import net.neoforged.neoforge.fluids.FluidStack;
import net.neoforged.neoforge.fluids.crafting.SizedFluidIngredient;

public abstract class ProcessingRecipe<I extends RecipeInput, P extends ProcessingRecipeParams> implements Recipe<I> {
	private final AllRecipeTypes typeInfo;
	protected final P params;

	protected ProcessingRecipe(AllRecipeTypes typeInfo, P params) {
		this.typeInfo = typeInfo;
		this.params = params;
	}

	@Override
	public RecipeType<?> getType() {
		return typeInfo.getType();
	}

	@Override
	public NonNullList<Ingredient> getIngredients() {
		return params.ingredients;
	}

	public NonNullList<SizedFluidIngredient> getFluidIngredients() {
		return params.fluidIngredients;
	}

	public NonNullList<FluidStack> getFluidResults() {
		return params.fluidResults;
	}

	public HeatCondition getRequiredHeat() {
		return params.requiredHeat;
	}

	public List<ItemStack> rollResults(RandomSource random) {
		// Stream.toList makes this list unmodifiable; Create returns a mutable ArrayList of the
		// rolled stacks.
		return params.results.stream().map(output -> output.rollOutput(random)).filter(stack -> !stack.isEmpty()).toList();
	}

	@Override
	public ItemStack getResultItem(HolderLookup.Provider registries) {
		return params.results.isEmpty() ? ItemStack.EMPTY : params.results.get(0).getStack();
	}
}
