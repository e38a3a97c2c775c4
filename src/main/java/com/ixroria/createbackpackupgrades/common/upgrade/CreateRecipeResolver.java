/*
 * Finds Create pressing and mixing recipes for items held by a backpack upgrade and turns the
 * first match into a ProcessingResult. That result lists output items, output fluids, one-count
 * copies of the matched inputs and the fluid drawn. Pressing matches a single stack. Mixing packs
 * item stacks, the basin fluid and a heat level into a BackpackBasinInput and tries automatable
 * mixing recipes first. If none fits, it falls back to shapeless crafting recipes with more than
 * one ingredient. Matching shrinks copies of the input stacks, not the stacks passed in.
 */
package com.ixroria.createbackpackupgrades.common.upgrade;

import com.simibubi.create.AllRecipeTypes;
import com.simibubi.create.content.kinetics.press.PressingRecipe;
import com.simibubi.create.content.processing.basin.BasinRecipe;
import com.simibubi.create.content.processing.burner.BlazeBurnerBlock;
import com.simibubi.create.content.processing.recipe.ProcessingRecipe;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.CraftingRecipe;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.RecipeHolder;
import net.minecraft.world.item.crafting.RecipeInput;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.item.crafting.ShapedRecipe;
import net.minecraft.world.item.crafting.SingleRecipeInput;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.common.extensions.IItemStackExtension;
import net.neoforged.neoforge.fluids.FluidStack;
import net.neoforged.neoforge.fluids.crafting.SizedFluidIngredient;

public class CreateRecipeResolver {

    /**
     * An empty stack returns empty without scanning recipes. Recipes are tried in recipe manager
     * order, only automatable ones count, and the first match wins. The matched-inputs list is
     * empty for pressing.
     */
    public Optional<ProcessingResult> findPressing(Level level, ItemStack input) {
        if (input.isEmpty()) {
            return Optional.empty();
        }

        SingleRecipeInput recipeInput = new SingleRecipeInput(input);

        return level.getRecipeManager()
                .getAllRecipesFor(AllRecipeTypes.PRESSING.<SingleRecipeInput, PressingRecipe>getType())
                .stream()
                .filter(AllRecipeTypes.CAN_BE_AUTOMATED)
                .filter(recipe -> recipe.value().matches(recipeInput, level))
                .findFirst()
                .map(recipe -> fromProcessingRecipe(recipe.value(), recipeInput, level,
                        List.of()));
    }

    /**
     * The first automatable mixing recipe whose heat, items and fluid all fit wins. The crafting
     * fallback inside or() runs only when no mixing recipe matched.
     */
    public Optional<ProcessingResult> findMixing(Level level, List<ItemStack> itemInputs, FluidStack basinFluid,
            BlazeBurnerBlock.HeatLevel heatLevel) {
        List<RecipeHolder<BasinRecipe>> basinRecipes = level.getRecipeManager()
                .getAllRecipesFor(AllRecipeTypes.MIXING.getType());

        BackpackBasinInput basinInput = new BackpackBasinInput(itemInputs, basinFluid, heatLevel);

        return basinRecipes.stream()
                .filter(AllRecipeTypes.CAN_BE_AUTOMATED)
                .map(recipe -> basinMatch(recipe.value(), basinInput).map(match -> new RecipeAndMatch(recipe.value(), match)))
                .flatMap(Optional::stream)
                .findFirst()
                .map(match -> fromProcessingRecipe(match.recipe(), basinInput, level,
                        match.match().usedItems(), match.match().usedFluid()))
                .or(() -> findShapelessCrafting(level, basinInput));
    }

    private <I extends RecipeInput> ProcessingResult fromProcessingRecipe(ProcessingRecipe<I, ?> recipe, I input, Level level,
            List<ItemStack> originalInputs) {
        return fromProcessingRecipe(recipe, input, level, originalInputs, FluidStack.EMPTY);
    }

    private <I extends RecipeInput> ProcessingResult fromProcessingRecipe(ProcessingRecipe<I, ?> recipe, I input, Level level,
            List<ItemStack> originalInputs, FluidStack consumedFluid) {
        // Chance outputs are rolled with the level's random, so repeated calls on the same recipe
        // can give different items.
        List<ItemStack> outputs = new ArrayList<>(recipe.rollResults(level.random));

        // Remaining items left by the recipe are appended after the rolled results, with empty
        // stacks dropped.
        outputs.addAll(recipe.getRemainingItems(input)
                .stream()
                .filter(stack -> !stack.isEmpty())
                .toList());

        List<FluidStack> fluidOutputs = recipe.getFluidResults()
                .stream()
                .filter(stack -> !stack.isEmpty())
                .map(FluidStack::copy)
                .toList();

        // When neither rolling nor remainders produced an item, a copy of the recipe's result item
        // becomes the sole output. The list stays empty only if that result is empty too.
        if (outputs.isEmpty()) {
            ItemStack fallback = recipe.getResultItem(level.registryAccess()).copy();
            if (!fallback.isEmpty()) {
                outputs.add(fallback);
            }
        }

        return new ProcessingResult(outputs, fluidOutputs, originalInputs, consumedFluid);
    }

    /**
     * Shaped recipes and single-ingredient recipes are skipped, as are recipes Create marks to
     * ignore in automation. The remaining recipes are matched on items only, ignoring heat and
     * fluid.
     */
    private Optional<ProcessingResult> findShapelessCrafting(Level level, BackpackBasinInput input) {
        return level.getRecipeManager()
                .getAllRecipesFor(RecipeType.CRAFTING)
                .stream()
                .filter(recipe -> !(recipe.value() instanceof ShapedRecipe))
                .filter(recipe -> recipe.value().getIngredients().size() > 1)
                .filter(recipe -> !AllRecipeTypes.shouldIgnoreInAutomation(recipe))
                .map(recipe -> craftingMatch(recipe.value(), input)
                        .map(match -> new CraftingRecipeAndMatch(recipe.value(), match)))
                .flatMap(Optional::stream)
                .findFirst()
                .map(match -> fromCraftingRecipe(match.recipe(), level, match.match().usedItems()));
    }

    /**
     * Outputs are the copied result item, then the crafting remainder of every matched input that
     * has one. For example, three matched inputs where one has a remainder give two outputs.
     */
    private ProcessingResult fromCraftingRecipe(CraftingRecipe recipe, Level level, List<ItemStack> originalInputs) {
        ItemStack output = recipe.getResultItem(level.registryAccess()).copy();
        List<ItemStack> outputs = new ArrayList<>();

        if (!output.isEmpty()) {
            outputs.add(output);
        }

        originalInputs.stream()
                .filter(IItemStackExtension::hasCraftingRemainingItem)
                .map(IItemStackExtension::getCraftingRemainingItem)
                .filter(stack -> !stack.isEmpty())
                .forEach(outputs::add);

        return new ProcessingResult(outputs, List.of(), originalInputs, FluidStack.EMPTY);
    }

    /**
     * Heat is tested first, so a recipe needing more heat than the given level is rejected before
     * any item scan.
     */
    private Optional<BasinMatch> basinMatch(BasinRecipe recipe, BackpackBasinInput input) {
        if (!recipe.getRequiredHeat().testBlazeBurner(input.heatLevel())) {
            return Optional.empty();
        }

        List<ItemStack> availableItems = input.items()
                .stream()
                .map(ItemStack::copy)
                .collect(ArrayList::new, ArrayList::add, ArrayList::addAll);

        List<ItemStack> usedItems = new ArrayList<>();

        // First-fit scan: each ingredient takes one item from the first non-empty matching copy in
        // list order. For example, ingredients [A, A] against inputs [A x1, A x2] take slot 0,
        // which then empties, and then take slot 1. Any ingredient with no match rejects the
        // recipe.
        for (Ingredient ingredient : recipe.getIngredients()) {
            boolean found = false;

            for (int slot = 0; slot < availableItems.size(); slot++) {
                ItemStack stack = availableItems.get(slot);

                if (!stack.isEmpty() && ingredient.test(stack)) {
                    usedItems.add(stack.copyWithCount(1));
                    stack.shrink(1);
                    found = true;
                    break;
                }
            }

            if (!found) {
                return Optional.empty();
            }
        }

        // Every fluid ingredient draws from the one basin fluid copy; each must match it and fit
        // in what is left. For example, two 250 mB ingredients against 600 mB leave 350 and then
        // 100, and usedFluid ends at 500 mB of the basin fluid. A recipe with no fluid ingredients
        // keeps usedFluid EMPTY.
        FluidStack availableFluid = input.basinFluid().copy();
        FluidStack usedFluid = FluidStack.EMPTY;
        for (SizedFluidIngredient fluidIngredient : recipe.getFluidIngredients()) {
            if (!fluidIngredient.test(availableFluid)
                    || availableFluid.getAmount() < fluidIngredient.amount()) {
                return Optional.empty();
            }

            usedFluid = availableFluid.copyWithAmount(usedFluid.getAmount() + fluidIngredient.amount());
            availableFluid.shrink(fluidIngredient.amount());
        }

        return Optional.of(new BasinMatch(usedItems, usedFluid));
    }

    /**
     * The same first-fit item scan as basinMatch, without heat or fluid checks.
     */
    private Optional<CraftingMatch> craftingMatch(CraftingRecipe recipe, BackpackBasinInput input) {
        List<ItemStack> availableItems = input.items()
                .stream()
                .map(ItemStack::copy)
                .collect(ArrayList::new, ArrayList::add, ArrayList::addAll);

        List<ItemStack> usedItems = new ArrayList<>();

        for (Ingredient ingredient : recipe.getIngredients()) {
            boolean found = false;

            for (int slot = 0; slot < availableItems.size(); slot++) {
                ItemStack stack = availableItems.get(slot);

                if (!stack.isEmpty() && ingredient.test(stack)) {
                    usedItems.add(stack.copyWithCount(1));
                    stack.shrink(1);
                    found = true;
                    break;
                }
            }

            if (!found) {
                return Optional.empty();
            }
        }

        return Optional.of(new CraftingMatch(usedItems));
    }

    /**
     * items and fluids are the outputs. originalInputs holds one-count copies, one per matched
     * ingredient, or is empty for pressing. consumedFluid is the total fluid drawn, or EMPTY.
     */
    public record ProcessingResult(List<ItemStack> items, List<FluidStack> fluids, List<ItemStack> originalInputs,
            FluidStack consumedFluid) {
    }

    /**
     * Private pairs that carry a recipe together with its match through the stream, so the result
     * builder can see both.
     */
    private record RecipeAndMatch(BasinRecipe recipe, BasinMatch match) {
    }

    private record BasinMatch(List<ItemStack> usedItems, FluidStack usedFluid) {
    }

    private record CraftingRecipeAndMatch(CraftingRecipe recipe, CraftingMatch match) {
    }

    private record CraftingMatch(List<ItemStack> usedItems) {
    }
}
