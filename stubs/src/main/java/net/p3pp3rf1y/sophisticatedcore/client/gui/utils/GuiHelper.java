// Stand-in for Sophisticated Core.
package net.p3pp3rf1y.sophisticatedcore.client.gui.utils;

import net.minecraft.client.gui.GuiGraphics;

public class GuiHelper {
	public static void renderSlotsBackground(GuiGraphics guiGraphics, int x, int y, int slotWidth, int slotHeight) {
		// Fills one flat colour, while Sophisticated Core draws slot textures.
		guiGraphics.fill(x, y, x + slotWidth * 18, y + slotHeight * 18, 0xFF8B8B8B);
	}
}
