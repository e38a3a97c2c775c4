// Stand-in for Minecraft.
package net.minecraft.world.level;

import net.minecraft.core.HolderLookup;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.crafting.RecipeManager;

public class Level {
	private final boolean isClientSide;
	/**
	 * The fixed seed 0 repeats the same sequence on every run, while Minecraft's level creates its
	 * random unseeded.
	 */
	public final RandomSource random = RandomSource.create(0);
	private final RecipeManager recipeManager;
	private long gameTime;

	public Level(boolean isClientSide, RecipeManager recipeManager) {
		this.isClientSide = isClientSide;
		this.recipeManager = recipeManager;
	}

	public boolean isClientSide() {
		return isClientSide;
	}

	public long getGameTime() {
		return gameTime;
	}

	public void tickTime() {
		gameTime++;
	}

	public RecipeManager getRecipeManager() {
		return recipeManager;
	}

	public HolderLookup.Provider registryAccess() {
		return new HolderLookup.Provider() {
		};
	}
}
