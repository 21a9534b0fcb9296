/*
 * Loads three bitmap fonts and maps them to size slots. On screens at least 600 pixels wide each
 * slot moves one size up, so SmallFont becomes the medium font and MediumFont the big one.
 */
package com.cylenor.taptheblock;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.BitmapFont;

public final class Fonts {
	
	public static BitmapFont GameFont=null;
	public static BitmapFont BigFont=null;
	public static BitmapFont MediumFont;
	public static BitmapFont SmallFont;
	
	
	public static void InitializeFonts()
	{	SmallFont = new BitmapFont(Gdx.files.internal("fonts/SmallFont.fnt"));
		MediumFont = new BitmapFont(Gdx.files.internal("fonts/MediumFont.fnt"));
		BigFont = new BitmapFont(Gdx.files.internal("fonts/BigFont.fnt"));
		if (Gdx.graphics.getWidth()>=600)
			{
				SmallFont=MediumFont;
				MediumFont=BigFont;
			}
		// GameFont starts at the medium slot until SetScale changes it.
		GameFont=MediumFont;
	}
	
	public static void SetScale(float scale)
	{
		// A scale below 1 picks the smaller font, anything else the medium one.
		if(scale<1) GameFont= SmallFont;
		else GameFont=MediumFont;
	}
	

}
