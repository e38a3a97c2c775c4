// Stand-in for Minecraft: records what is drawn.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import net.minecraft.network.chat.Component;
import net.minecraft.world.inventory.tooltip.TooltipComponent;
import net.minecraft.world.item.ItemStack;

public class GuiGraphics {
	public final List<String> drawn = new ArrayList<>();

	/**
	 * dropShadow is ignored.
	 */
	public int drawString(Font font, String text, int x, int y, int color, boolean dropShadow) {
		drawn.add(String.format("text \"%s\" at %d,%d colour %06X", text, x, y, color));
		return x + font.width(text);
	}

	public void fill(int minX, int minY, int maxX, int maxY, int color) {
		drawn.add(String.format("fill %d,%d to %d,%d colour %08X", minX, minY, maxX, maxY, color));
	}

	public void renderItem(ItemStack stack, int x, int y) {
		drawn.add(String.format("item %s at %d,%d", stack, x, y));
	}

	/**
	 * Ignores image and mouse position; only the line text is recorded.
	 */
	public void renderTooltip(Font font, List<Component> lines, Optional<TooltipComponent> image, int mouseX, int mouseY) {
		drawn.add("tooltip " + lines.stream().map(Component::getString).toList());
	}
}
