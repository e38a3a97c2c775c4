// Stand-in for Create.
package com.simibubi.create;

import java.util.Locale;
import java.util.function.Predicate;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeHolder;
import net.minecraft.world.item.crafting.RecipeInput;
import net.minecraft.world.item.crafting.RecipeType;

public enum AllRecipeTypes {
	PRESSING, MIXING;

	public static final Predicate<RecipeHolder<?>> CAN_BE_AUTOMATED = recipe -> !recipe.id().getPath().endsWith("_manual_only");

	/**
	 * Built with RecipeType.simple and not registered, unlike Create, which registers its recipe
	 * types.
	 */
	private final RecipeType<?> type = RecipeType.simple(ResourceLocation.fromNamespaceAndPath("create", name().toLowerCase(Locale.ROOT)));

	@SuppressWarnings("unchecked")
	public <I extends RecipeInput, R extends Recipe<I>> RecipeType<R> getType() {
		return (RecipeType<R>) type;
	}

	public static boolean shouldIgnoreInAutomation(RecipeHolder<?> recipe) {
		return !CAN_BE_AUTOMATED.test(recipe);
	}
}
