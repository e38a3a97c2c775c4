// Stand-in for Create.
package com.simibubi.create.content.processing.burner;

public class BlazeBurnerBlock {
	public enum HeatLevel {
		NONE, SMOULDERING, FADING, KINDLED, SEETHING;

		public boolean isAtLeast(HeatLevel heatLevel) {
			return ordinal() >= heatLevel.ordinal();
		}
	}
}
