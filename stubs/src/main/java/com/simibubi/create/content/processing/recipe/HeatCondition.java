// Stand-in for Create.
package com.simibubi.create.content.processing.recipe;

import com.simibubi.create.content.processing.burner.BlazeBurnerBlock.HeatLevel;

public enum HeatCondition {
	NONE, HEATED, SUPERHEATED;

	public boolean testBlazeBurner(HeatLevel level) {
		return switch (this) {
			case SUPERHEATED -> level == HeatLevel.SEETHING;
			case HEATED -> level != HeatLevel.NONE && level != HeatLevel.SMOULDERING;
			case NONE -> true;
		};
	}
}
