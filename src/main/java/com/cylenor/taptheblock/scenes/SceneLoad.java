/*
 * Shows a loading screen with background, menu image, logo, animated loading text and an overlay.
 * After a fixed number of frames it switches to whatever scene GameSettings.SceneAfterLoad names.
 */
package com.cylenor.taptheblock.scenes;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.cylenor.taptheblock.Fonts;
import com.cylenor.taptheblock.GameSettings;
import com.cylenor.taptheblock.Textures;
import com.cylenor.taptheblock.Vocab;
import com.cylenor.taptheblock.objects.Background;
import com.cylenor.taptheblock.objects.GameObject;
import com.cylenor.taptheblock.objects.Onlay;

public class SceneLoad extends Scene {

	private Background _Background;
	
	private Onlay _Onlay;
	
	private GameObject _ImageLogo;
	private GameObject _ImageMenu;

	private String _TextLoad;
	/**
	 * 300 frames (five seconds at 60 per second) before StartGame runs.
	 */
	private int _Timer = 5*60;
	
	/**
	 * A dot is added every 30 frames; after the third, the text goes back to one dot, so it cycles
	 * through one, two and three dots.
	 */
	private int _TimerPoint = 30;
	private int _NumPoints = 1;
	
	public SceneLoad()
	{
		_TextLoad = Vocab.TextLoading[Vocab.Language] + '.';
		
		_Background = new Background();
		
		_ImageLogo = new GameObject(Textures.TexLogo);
		_ImageLogo.ScaleToWidth(0.75f);
		_ImageLogo.SetPositionScreen(0.5f, 0.25f);
		
		_ImageMenu = new GameObject(Textures.TexMenu);
		_ImageMenu.ScaleToWidth(1.0f);
		_ImageMenu.SetPosition(0, Gdx.graphics.getHeight() - _ImageMenu.GetH());
		
		_Onlay = new Onlay();
	}
	
	@Override
	public void Update()
	{
		_Timer--;
		if (_Timer <= 0)
		{
			StartGame();
		}
		
		_TimerPoint--;
		if (_TimerPoint <= 0)
		{
			_TimerPoint = 30;
			_NumPoints++;
			_TextLoad += '.';
			if (_NumPoints == 4)
			{
				_NumPoints = 1;
				_TextLoad = Vocab.TextLoading[Vocab.Language] + '.';
			}
		}
	}
	
	@Override
	public void Draw(SpriteBatch spr)
	{
		_Background.Draw(spr);
		_ImageMenu.Draw(spr);
		_ImageLogo.Draw(spr);
		
		DrawLoadText(spr);	
		
		// The overlay is drawn last so it covers everything else.
		_Onlay.Draw(spr);
	}

	private void DrawLoadText(SpriteBatch spr) {
		BitmapFont.TextBounds bounds = Fonts.GameFont.getBounds(_TextLoad);
		
		Fonts.GameFont.draw(spr, _TextLoad, Gdx.graphics.getWidth() * 0.5f - bounds.width / 2, Gdx.graphics.getHeight() * 0.35f);
	}

	public void StartGame()
	{
		// SceneAfterLoad decides which scene follows; SceneGame sets it to SCENE_MENU before coming
		// here.
		_Manager.SetScene(GameSettings.SceneAfterLoad);
	}

}
