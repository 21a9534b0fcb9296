/*
 * Main menu that switches between three views on one screen: the main choices, the records view
 * and the game-type choice. Update and Draw both switch on _State, so only the current view's
 * buttons take input and are drawn, while the sound, link and banner buttons stay active in every
 * view. Choosing a game type resets the shared GameSettings run values and leaves through the load
 * scene. InitElements must run before InitPjwButtons, because two link buttons are placed relative
 * to the menu image.
 */
package com.cylenor.taptheblock.scenes;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.cylenor.taptheblock.Elf;
import com.cylenor.taptheblock.Fonts;
import com.cylenor.taptheblock.GameSettings;
import com.cylenor.taptheblock.GameSound;
import com.cylenor.taptheblock.Textures;
import com.cylenor.taptheblock.Vocab;
import com.cylenor.taptheblock.objects.Background;
import com.cylenor.taptheblock.objects.Button;
import com.cylenor.taptheblock.objects.ButtonImage;
import com.cylenor.taptheblock.objects.GameObject;
import com.cylenor.taptheblock.objects.Light;
import com.cylenor.taptheblock.objects.Onlay;
import com.cylenor.taptheblock.objects.Sky;

public class SceneMenu extends Scene{
	
	private Background _Bg;
	
	private Button _ButtonStart;
	
	private Button _ButtonArcade;
	private Button _ButtonClassic;
	
	private Button _ButtonBack;
	
	private Button _ButtonRecords;
	
	private Button _ButtonSound;
	
	private Button _ButtonMore;
	private Button _ButtonPjw;
	private Button _ButtonTwitter;
	private Button _ButtonFb;
	private Button _ButtonRate;
	
	private Button _ButtonAd;
	
	private GameObject _ImageLogo;
	private GameObject _ImageMenu;
	
	private Light _Light;
	
	private Onlay _Onlay;
	
	private Sky _Sky;
	
	/**
	 * Number of the banner chosen in InitPjwButtons; the same number builds both the texture path
	 * and the link opened by the banner button, so the two always match.
	 */
	private int _BannerId;
	private Texture _TexBanner;
	
	private int _State;
	private static final int STATE_MENU = 0;
	private static final int STATE_RECORDS = 1;
	private static final int STATE_GAME_TYPE = 2;
	
	public SceneMenu()
	{
		_State = STATE_MENU;
		GameSound.PlayMusic(GameSound.MUSIC_MAIN_THEME);
		InitElements();
		InitButtons();
		InitPjwButtons();		
	}

	@Override
	public void Update()
	{
		_Sky.Update();
		_Light.Update();
		
		UpdateButtons();
	}

	@Override
	public void Draw(SpriteBatch spr) 
	{
		// Painted back to front: background, light and menu art, then sky, logo and overlay, with
		// the buttons and records text last so they sit above everything.
		_Bg.Draw(spr);
		
		_Light.Draw(spr);
		_ImageMenu.Draw(spr);
		
		_Sky.Draw(spr);
		
		_ImageLogo.Draw(spr);
		
		_Onlay.Draw(spr);
		
		DrawButtons(spr);
		
		if(_State == STATE_RECORDS)
		{
			DrawRecords(spr);
		}
	}

	// The banner texture is loaded by each menu, so each menu disposes of it when it is left.
	@Override
	public void Delete()
	{
		_TexBanner.dispose();
	}
	
	private void UpdateButtons()
	{
		// The case is chosen once per frame, so a state change made here only affects input on the
		// next Update; in STATE_MENU, if Start and Records both report a press in one frame,
		// Records wins because it is assigned last.
		switch (_State) 
		{
		case STATE_MENU:
			
			_ButtonStart.Update();
			if(_ButtonStart.IsPressed()) 
			{
				_State = STATE_GAME_TYPE;
			}
			
			_ButtonRecords.Update();
			if(_ButtonRecords.IsPressed()) 
			{
				_State = STATE_RECORDS;
			}
			
			break;
			
		case STATE_RECORDS:
			
			_ButtonBack.Update();
			if(_ButtonBack.IsPressed()) 
			{
				_State = STATE_MENU;
			}
			
			break;
			
		case STATE_GAME_TYPE:
			
			_ButtonArcade.Update();
			if(_ButtonArcade.IsPressed()) 
			{
				StartGame(GameSettings.GAME_TYPE_ARCADE);
			}
			
			_ButtonClassic.Update();
			if(_ButtonClassic.IsPressed()) 
			{
				StartGame(GameSettings.GAME_TYPE_CLASSIC);
			}
			
			_ButtonBack.Update();
			if(_ButtonBack.IsPressed()) 
			{
				_State = STATE_MENU;
			}
			break;
	
		default:
			break;
		}
		
		_ButtonSound.Update();
		if(_ButtonSound.IsPressed())
		{
			GameSound.TurnSound();
		}
		
		_ButtonMore.Update();
		if(_ButtonMore.IsPressed())
		{
			Gdx.net.openURI("http://games.example/android/moregames.html");
		}
		
		_ButtonPjw.Update();
		if(_ButtonPjw.IsPressed())
		{
			Gdx.net.openURI("http://www.games.example/android.html");
		}
		
		_ButtonTwitter.Update();
		if(_ButtonTwitter.IsPressed())
		{
			Gdx.net.openURI("http://www.twitter.com/GameStudio");
		}
		
		_ButtonFb.Update();
		if(_ButtonFb.IsPressed())
		{
			Gdx.net.openURI("http://www.facebook.com/GameStudio");
		}
		
		_ButtonRate.Update();
		if(_ButtonRate.IsPressed())
		{
			Gdx.net.openURI("https://play.google.com/store/apps/details?id=com.example.taptheblock");
		}
		
		_ButtonAd.Update();
		if(_ButtonAd.IsPressed())
		{
			// Uses the same two-digit banner number as the texture path, e.g. _BannerId 7 gives
			// the suffix 07.html and 23 gives 23.html.
			String url = "http://games.example/androidstatic/adv_";
			if(_BannerId < 10)
			{
				url+="0";
			}
			url+=Integer.toString(_BannerId);
			url+=".html";
			
			Gdx.net.openURI(url);
		}
	}
	
	private void DrawButtons(SpriteBatch spr)
	{
		_ButtonMore.Draw(spr);
		_ButtonFb.Draw(spr);
		_ButtonPjw.Draw(spr);
		_ButtonRate.Draw(spr);
		_ButtonTwitter.Draw(spr);
		_ButtonAd.Draw(spr);
		
		switch (_State)
		{
		case STATE_MENU:
			_ButtonStart.Draw(spr);
			_ButtonRecords.Draw(spr);
			break;
			
		case STATE_RECORDS:
			_ButtonBack.Draw(spr);
			break;
			
		case STATE_GAME_TYPE:
			_ButtonArcade.Draw(spr);
			_ButtonClassic.Draw(spr);
			_ButtonBack.Draw(spr);
			break;

		default:
			break;
		}
		
		
		_ButtonSound.Draw(spr);
	}
	
	private void DrawRecords(SpriteBatch spr)
	{
		String text = Vocab.TextRecords[Vocab.Language] + "\n";
		text+=Vocab.TextArcade[Vocab.Language]+" "+Integer.toString(GameSettings.RecordArcade)+"\n";
		text+=Vocab.TextClassic[Vocab.Language]+" "+Integer.toString(GameSettings.RecordClassic);
		
		// The font is shrunk only for this block and set back to 1.0 afterwards, so later text
		// drawn with GameFont keeps its normal size.
		Fonts.SetScale(0.75f);
		
		Fonts.GameFont.drawMultiLine(spr, text, 0.0f, Gdx.graphics.getHeight() * 0.6f, 
				Gdx.graphics.getWidth(), BitmapFont.HAlignment.CENTER);
		
		Fonts.SetScale(1.0f);
	}
	
	/**
	 * GAME_TYPE_CLASSIC starts with the full MAX_TEA_NUM teas; any other value falls back to
	 * GAME_TYPE_ARCADE with no tea.
	 */
	private void StartGame(int gameType)
	{
		// Clears the score, level and record flag left by any earlier run before the game scene
		// reads them.
		GameSettings.SavedScore = 0;
	    GameSettings.LastGameScore = 0;
	    GameSettings.CurrentLevel = 1;
	    GameSettings.RecordPlaced = false;
	    
	    if(gameType == GameSettings.GAME_TYPE_CLASSIC)
	    {
	    	GameSettings.GameType = GameSettings.GAME_TYPE_CLASSIC;
		    GameSettings.CurrentTeaNum = GameSettings.MAX_TEA_NUM;
	    }
	    else
	    {
	    	GameSettings.GameType = GameSettings.GAME_TYPE_ARCADE;
		    GameSettings.CurrentTeaNum = 0;
	    }
	    
	    
		
		// The game scene is reached through the load scene, which reads SceneAfterLoad.
		GameSettings.SceneAfterLoad = Elf.SCENE_GAME;
		_Manager.SetScene(Elf.SCENE_LOAD);
	}
	
	private void InitElements()
	{
		_Bg = new Background();
		
		_ImageLogo = new GameObject(Textures.TexLogo);
		_ImageLogo.ScaleToWidth(0.75f);
		_ImageLogo.SetPositionScreen(0.5f, 0.25f);
		
		_ImageMenu = new GameObject(Textures.TexMenu);
		_ImageMenu.ScaleToWidth(1.0f);
		// Places the menu art flush with the edge at Y = screen height, using its height after
		// ScaleToWidth has scaled it.
		_ImageMenu.SetPosition(0.0f, Gdx.graphics.getHeight() - _ImageMenu.GetH());
		
		_Light = new Light(Gdx.graphics.getWidth() * 0.5f, Gdx.graphics.getHeight() * 0.6f);
		
		_Sky = new Sky();
		
		_Onlay = new Onlay();
	}
	
	private void InitButtons()
	{
		_ButtonStart = new Button(0.5f, 0.42f, Vocab.TextStart[Vocab.Language]);
		_ButtonRecords = new Button(0.5f, 0.57f, Vocab.TextRecords[Vocab.Language]);
		
		_ButtonArcade = new Button(0.5f, 0.42f, Vocab.TextArcade[Vocab.Language]);
		_ButtonClassic = new Button(0.5f, 0.56f, Vocab.TextClassic[Vocab.Language]);
		_ButtonBack = new Button(0.5f, 0.7f, Vocab.TextBack[Vocab.Language]);
		
		_ButtonSound = new ButtonImage(0.1f, 0.92f, Textures.TexButtonSound, 0.13f);
		// Replaces the constructor position: the button sits 0.2 of its own width in from the left
		// and 1.2 of its height back from the edge at Y = screen height, so the gap scales with
		// the button.
		_ButtonSound.SetPosition(_ButtonSound.GetW() * 0.2f, Gdx.graphics.getHeight() - _ButtonSound.GetH() * 1.2f);
	}
	
	private void InitPjwButtons()
	{
		_ButtonMore = new ButtonImage(0.88f, 0.89f, Textures.TexPjwMore, 0.15f);
		
		_ButtonMore.SetPosition(Gdx.graphics.getWidth() - _ButtonMore.GetW() * 1.2f,
				Gdx.graphics.getHeight() - _ButtonMore.GetH() * 1.2f);
		
		_ButtonPjw = new ButtonImage(0.82f, 0.155f, Textures.TexPjw, 0.2f);
		
		_ButtonTwitter = new ButtonImage(0.94f, 0.48f, Textures.TexPjwTwitter, 0.1f);
		// Keeps the X from construction but ties Y to the menu art, at 33% of its height past its
		// Y; the Fb button below uses 43%. This reads _ImageMenu, so InitElements must have run
		// first.
		_ButtonTwitter.SetPosition(_ButtonTwitter.GetX(), _ImageMenu.GetY() + _ImageMenu.GetH() * 0.33f);
		
		_ButtonFb = new ButtonImage(0.94f, 0.58f, Textures.TexPjwFb, 0.1f);
		_ButtonFb.SetPosition(_ButtonFb.GetX(), _ImageMenu.GetY() + _ImageMenu.GetH() * 0.43f);
		
		_ButtonRate = new ButtonImage(0.5f, 0.905f, Textures.TexPjwRate, 0.6f);
		
		// pick random banner numbers until one exists in the assets
		while(_TexBanner == null)
		{
			// Math.random() is in [0, 1), so the ceiling of it times 30 gives 1 to 30, with 0 only
			// when random returns exactly 0; e.g. 0.21 gives 6.3, rounded up to 6.
			_BannerId = (int)Math.ceil(Math.random() * 30.0);
			
			// Numbers below 10 get a leading zero, so 6 looks up pjw/adv/adv_06.png.
			String path = "pjw/adv/adv_";
			if(_BannerId < 10)
			{
				path+="0";
			}
			path+=Integer.toString(_BannerId);
			path+=".png";
			
			// A number with no matching internal file is skipped and another is drawn; the texture
			// is created only once a file exists, and Delete disposes of it.
			if(Gdx.files.internal(path).exists())
			{
				_TexBanner = new Texture(Gdx.files.internal(path));
			}
		}
		
		_ButtonAd = new ButtonImage(0.11f, 0.4f, _TexBanner, 0.2f);
	}
}
