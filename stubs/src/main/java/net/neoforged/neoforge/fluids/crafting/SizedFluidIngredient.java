// Stand-in for NeoForge.
package net.neoforged.neoforge.fluids.crafting;

import net.minecraft.world.level.material.Fluid;
import net.neoforged.neoforge.fluids.FluidStack;

public final class SizedFluidIngredient {
	private final Fluid fluid;
	private final int amount;

	private SizedFluidIngredient(Fluid fluid, int amount) {
		this.fluid = fluid;
		this.amount = amount;
	}

	public static SizedFluidIngredient of(Fluid fluid, int amount) {
		return new SizedFluidIngredient(fluid, amount);
	}

	public boolean test(FluidStack stack) {
		return !stack.isEmpty() && stack.getFluid() == fluid && stack.getAmount() >= amount;
	}

	public int amount() {
		return amount;
	}
}
