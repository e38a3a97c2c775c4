package com.ixroria.createbackpackupgrades.common.upgrade;

import com.simibubi.create.content.processing.burner.BlazeBurnerBlock;

import java.util.List;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeInput;
import net.neoforged.neoforge.fluids.FluidStack;

/**
 * The mixing upgrade's input slots, its basin fluid and the burner heat, as one recipe input. Only
 * the items count as recipe slots.
 */
public record BackpackBasinInput(List<ItemStack> items, FluidStack basinFluid, BlazeBurnerBlock.HeatLevel heatLevel)
        implements RecipeInput {

    @Override
    public ItemStack getItem(int index) {
        return items.get(index);
    }

    @Override
    public int size() {
        return items.size();
    }
}
