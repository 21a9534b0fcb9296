/*
 * Lets the game ask its host to show or hide two ad views.
 */
package com.cylenor.taptheblock;

public interface IActivityRequestHandler {


	 public void SetSmartAdVisibility(boolean shouldshow);
	 public void SetLoadAdVisivility(boolean shouldshow);
}
