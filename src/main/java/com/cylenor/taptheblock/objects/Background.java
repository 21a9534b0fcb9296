/*
 * Full-screen background image placed at the top-left corner with the screen's size.
 */
package com.cylenor.taptheblock.objects;

import com.cylenor.taptheblock.Textures;

public class Background extends GameObject {
	
	public Background() {
		SetTexture(Textures.TexBackground);
		SetPosition(0, 0);
		SetSizeOfScreen();
	}

}
