// Stand-in for NeoForge.
package net.neoforged.neoforge.fluids;

public final class SimpleFluidContent {
	public static final SimpleFluidContent EMPTY = new SimpleFluidContent(FluidStack.EMPTY);

	private final FluidStack fluidStack;

	private SimpleFluidContent(FluidStack fluidStack) {
		this.fluidStack = fluidStack;
	}

	public static SimpleFluidContent copyOf(FluidStack fluidStack) {
		return fluidStack.isEmpty() ? EMPTY : new SimpleFluidContent(fluidStack.copy());
	}

	public FluidStack copy() {
		return fluidStack.copy();
	}
}
