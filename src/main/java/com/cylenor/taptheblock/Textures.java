/*
 * Loads every image the game draws into static textures from the internal assets folder: the
 * game's own art under graphics, and a second set under pjw/mainmenu. Most textures get linear
 * filtering so they look smooth when scaled to the screen; a few keep libGDX's default filter.
 * Scenes read the fields directly, so the fields stay null until LoadTextures has run.
 */
package com.cylenor.taptheblock;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture.TextureFilter;

public class Textures {
	/**
	 * The fields are public and static so any scene can draw them without passing references.
	 */
	public static Texture TexCookies;
	public static Texture TexBackground;
	public static Texture TexMenu;
	public static Texture TexElfMenu ;
	public static Texture TexLight;
	public static Texture TexLogo;
	public static Texture TexOnlay;
	public static Texture TexFade;
	public static Texture TexCupWin;
	public static Texture TexWin;
	public static Texture TexElfWin ;
	public static Texture TexCoffeeSmoke;
	public static Texture TexLose;
	public static Texture TexCupLose ;
	public static Texture TexElfLose;
	public static Texture TexClouds ;
	public static Texture TexButtonSound;
	public static Texture TexAnimaLogo;
	public static Texture TexElfRate;
	public static Texture TexHelp;
	public static Texture TexPjwLogo;
	public static Texture TexPjwFb;
	public static Texture TexPjwMore;
	public static Texture TexPjw;
	public static Texture TexPjwTwitter;
	public static Texture TexPjwRate;

	/**
	 * Needs a live GL context, so Elf calls this from create before any scene is built.
	 */
	public static void LoadTextures()
	{
		// Background keeps the default filter, as do Onlay and Fade below, so they use
		// nearest-neighbour sampling instead of linear blending.
		TexBackground = new Texture(Gdx.files.internal("graphics/Background.png"));
		TexElfMenu = new Texture(Gdx.files.internal("graphics/ElfMenu.png"));
		// Linear filtering for both minification and magnification smooths edges when a sprite is
		// drawn larger or smaller than its file.
		TexElfMenu.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		TexMenu = new Texture(Gdx.files.internal("graphics/Menu.png"));
		TexMenu.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		TexLight = new Texture(Gdx.files.internal("graphics/Light.png"));
		TexLight.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		TexLogo = new Texture(Gdx.files.internal("graphics/Logo.png"));
		TexLogo.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		TexOnlay = new Texture(Gdx.files.internal("graphics/Onlay.png"));
		// The pieces are filtered linearly because their drawn size, CookieSize, follows the
		// screen width.
		TexCookies = new Texture(Gdx.files.internal("graphics/Cookies.png"));
		TexCookies.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		TexFade = new Texture(Gdx.files.internal("graphics/Fade.png"));
		TexCupWin = new Texture(Gdx.files.internal("graphics/CupWin.png"));
		TexCupWin.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		TexWin = new Texture(Gdx.files.internal("graphics/Win.png"));
		TexWin.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		TexElfWin = new Texture(Gdx.files.internal("graphics/ElfWin.png"));
		TexElfWin.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		// Files under graphics are named after their fields, apart from TexHelp.
		TexCoffeeSmoke = new Texture(Gdx.files.internal("graphics/CoffeeSmoke.png"));
		TexCoffeeSmoke.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		TexLose = new Texture(Gdx.files.internal("graphics/Lose.png"));
		TexLose.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		TexCupLose = new Texture(Gdx.files.internal("graphics/CupLose.png"));
		TexCupLose.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		TexElfLose  = new Texture(Gdx.files.internal("graphics/ElfLose.png"));
		TexElfLose.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		TexClouds = new Texture(Gdx.files.internal("graphics/Clouds.png"));
		TexClouds.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		TexButtonSound = new Texture(Gdx.files.internal("graphics/ButtonSound.png"));
		TexButtonSound.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		TexAnimaLogo = new Texture(Gdx.files.internal("graphics/AnimaLogo.png"));
		TexAnimaLogo.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		TexElfRate = new Texture(Gdx.files.internal("graphics/ElfRate.png"));
		TexElfRate.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		// TexHelp reads ButtonHelp.png; the field name drops the Button prefix that the file
		// carries.
		TexHelp = new Texture(Gdx.files.internal("graphics/ButtonHelp.png"));
		TexHelp.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		
		// This is the only JPEG, so it has no alpha channel to blend with.
		TexPjwLogo = new Texture(Gdx.files.internal("pjw/mainmenu/ng_logo_p.jpg"));
		TexPjwLogo.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		// The remaining pjw images are PNGs, loaded and filtered like the graphics set.
		TexPjwFb = new Texture(Gdx.files.internal("pjw/mainmenu/obv_fb.png"));
		TexPjwFb.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		TexPjwMore = new Texture(Gdx.files.internal("pjw/mainmenu/obv_more.png"));
		TexPjwMore.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		TexPjw = new Texture(Gdx.files.internal("pjw/mainmenu/obv_pjw.png"));
		TexPjw.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		TexPjwTwitter = new Texture(Gdx.files.internal("pjw/mainmenu/obv_tw.png"));
		TexPjwTwitter.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		TexPjwRate = new Texture(Gdx.files.internal("pjw/mainmenu/rateme.png"));
		TexPjwRate.setFilter(TextureFilter.Linear, TextureFilter.Linear);
	}
	
	
	
	
	
	
}
