/*
 * Runs one level of a tap-to-collect grid game. Each frame, Update advances the hint timer,
 * animates grid and falling cookies, updates tooltips and tea icons, and checks for a win or loss
 * before it reads touches. A tap flood-fills the same-type group around the touched cell into
 * _CookiesList and scores it. The group then leaves the grid, the rest fall down and shift right,
 * arcade mode refills the empty cells, and classic mode ends the level once no group of two
 * remains. Level targets come from GameSettings.CurrentLevel and GameType, and score, level and
 * tea count are written back to GameSettings before the win or lose scene is shown.
 */
package com.cylenor.taptheblock.scenes;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.cylenor.taptheblock.Elf;
import com.cylenor.taptheblock.Fonts;
import com.cylenor.taptheblock.GameSettings;
import com.cylenor.taptheblock.GameSound;
import com.cylenor.taptheblock.Vocab;
import com.cylenor.taptheblock.objects.Background;
import com.cylenor.taptheblock.objects.Button;
import com.cylenor.taptheblock.objects.Cookie;
import com.cylenor.taptheblock.objects.Tea;
import com.cylenor.taptheblock.objects.Tooltip;

import java.util.ArrayList;

public class SceneGame extends Scene {

	/**
	 * Times count frames at 60 per second: arcade gets 10800 frames (180 s) on level 1, loses 1800
	 * frames (30 s) per level and never drops below 1800.
	 */
	private static final int TIME_DEFAULT = 60*3*60;
	/**
	 * The arcade target is 50000 plus 15000 for each level after the first, so level 3 needs
	 * 80000.
	 */
	private static final int SCORE_NEEDED_DEFAULT = 50000;
	private static final int SCORE_NEEDED_INCREMENT_PER_LEVEL = 15000;
	private static final int TIME_DECREMENT_PER_LEVEL = 30*60;
	private static final int TIME_MINIMUM = 30*60;
	
	/**
	 * Classic allows 10 leftover cookies on level 1 and one fewer per level, but never fewer than
	 * 0.
	 */
	private static final int NUM_CAN_LEAVE_DECREMENT_PER_LEVEL = 1;
	private static final int NUM_CAN_LEAVE_DEFAULT = 10;
	private static final int NUM_CAN_LEAVE_MINIMUM = 0;
	
	/**
	 * Frames without a successful tap (360, six seconds) before a hint is searched for.
	 */
	private static final int TURN_TIMER = 60*6;
	
	private static final int RESULT_WIN = 1;
	private static final int RESULT_LOSE = 2;
	
	private Background _Background;
	
	private Button _ButtonBack;
	private Button _ButtonHelp;
	
	/**
	 * Indexed [column][row], and null marks an empty cell; row numbers grow downwards on screen,
	 * which is why FallCookies moves cookies to larger j.
	 */
	private Cookie _Cookies[][];
	/**
	 * Scratch list that GetCookiesAt fills with the group matching _CurrentCookie; ClickAtCookie
	 * and HavePossibleMoves both clear and reuse it.
	 */
	private ArrayList<Cookie> _CookiesList = new ArrayList<Cookie>();
	/**
	 * Cookies already taken out of the grid, kept only to animate and draw until they pass the
	 * bottom of the screen.
	 */
	private ArrayList<Cookie> _FallingCookies = new ArrayList<Cookie>();
	private Cookie _CurrentCookie;
	
	private ArrayList<Tooltip> _Tooltips = new ArrayList<Tooltip>();
	
	/**
	 * True in arcade mode, where emptied cells are refilled after each collection; classic mode
	 * sets it false so the board empties.
	 */
	private boolean _NeedToGenerate = true;
	private boolean _GameEnded = false;
	/**
	 * Holds RESULT_WIN or RESULT_LOSE once _GameEnded is set, and 0 before that.
	 */
	private int _Result = 0;
	
	private int _Score = 0;
	private int _Time;
	
	private int _ScoreNeeded;
	private int _NumCanLeave;
	
	private ArrayList<Tea> _TeaList = new ArrayList<Tea>();
	
	/**
	 * Counts down only while no hint is shown; every successful tap resets it.
	 */
	private int _NoTurnTimer = TURN_TIMER;
	private Cookie _HintCookie = null;
	
	public SceneGame()
	{
		// Starts the level from the score stored by an earlier classic win.
		_Score += GameSettings.SavedScore;
		
		InitBackground();
		InitLevelConditions();
		GenerateCookies();
	}
	
	/**
	 * Input is handled last, so a tap acts on positions already updated this frame and on a game
	 * that UpdateConditions has not just ended.
	 */
	@Override
	public void Update()
	{
		UpdateHint();
		UpdateCookies();
		UpdateGui();
		UpdateConditions();
		UpdateControls();
	}

	/**
	 * After TURN_TIMER frames it searches and restarts the count, so when no pair exists it
	 * searches again every 360 frames.
	 */
	private void UpdateHint() {
		if (_HintCookie == null)
		{
			_NoTurnTimer--;
			if (_NoTurnTimer <= 0)
			{
				FindHintCookie();
				_NoTurnTimer = TURN_TIMER;
			}
		}
	}
	
	/**
	 * Scans row by row and, for the first cookie with a same-type neighbour (checked left, right,
	 * up, then down), marks that neighbour as the hint; if no pair exists, _HintCookie stays null.
	 */
	private void FindHintCookie()
    {
		for (int j = 0; j < GameSettings.GRID_HEIGHT; j++)
		{
			for (int i = 0; i < GameSettings.GRID_WIDTH; i++)
			{
				if (_Cookies[i][j] != null)
				{
					if (i > 0)
					{
						if (_Cookies[i - 1][j] != null && _Cookies[i - 1][j].GetType() == _Cookies[i][j].GetType())
						{
							_HintCookie = _Cookies[i - 1][j];
							_HintCookie.SetHint(true);
							return;
						}
					}
					if (i < GameSettings.GRID_WIDTH - 1)
					{
						if (_Cookies[i + 1][j] != null && _Cookies[i + 1][j].GetType() == _Cookies[i][j].GetType())
						{
							_HintCookie = _Cookies[i + 1][j];
							_HintCookie.SetHint(true);
							return;
						}
					}
					if (j > 0)
					{
						if (_Cookies[i][j - 1] != null && _Cookies[i][j - 1].GetType() == _Cookies[i][j].GetType())
						{
							_HintCookie = _Cookies[i][j - 1];
							_HintCookie.SetHint(true);
							return;
						}
					}
					if (j < GameSettings.GRID_HEIGHT - 1)
					{
						if (_Cookies[i][j + 1] != null && _Cookies[i][j + 1].GetType() == _Cookies[i][j].GetType())
						{
							_HintCookie = _Cookies[i][j + 1];
							_HintCookie.SetHint(true);
							return;
						}
					}
					
				}
			}
		}
    }
	
	@Override
	public void Draw(SpriteBatch spr)
	{
		_Background.Draw(spr);
		DrawCookies(spr);
		DrawGui(spr);
	}

	private void DrawGui(SpriteBatch spr)
	{
		_ButtonBack.Draw(spr);
		_ButtonHelp.Draw(spr);
		
		// The score is right-aligned at 98% of the screen width by subtracting its text width from
		// the x position.
		Fonts.GameFont.draw(spr, Integer.toString(_Score), Gdx.graphics.getWidth() * 0.98f - Fonts.GameFont.getBounds(Integer.toString(_Score)).width, Gdx.graphics.getHeight() * 0.15f);
		String text = Vocab.TextLevel[Vocab.Language] + " " + Integer.toString(GameSettings.CurrentLevel);
		// The level label is right-aligned at 95% of the width, at the screen height minus the
		// back button's y.
		Fonts.GameFont.draw(spr, text, Gdx.graphics.getWidth() * 0.95f - Fonts.GameFont.getBounds(text).width, Gdx.graphics.getHeight() - _ButtonBack.GetY());
		
		if (GameSettings.GameType == GameSettings.GAME_TYPE_ARCADE)
		{
			// _Time is in frames, so dividing by 60 shows whole seconds, rounded down.
			Fonts.GameFont.draw(spr, Integer.toString(_Time/60), Gdx.graphics.getWidth() * 0.15f - Fonts.GameFont.getBounds(Integer.toString(_Time/60)).width / 2, Gdx.graphics.getHeight() * 0.15f);
		}
		
		for (int i = 0; i < _Tooltips.size(); i++)
		{
			_Tooltips.get(i).Draw(spr);
		}
		
		for (int i = 0; i < _TeaList.size(); i++)
		{
			_TeaList.get(i).Draw(spr);
		}
	}

	private void DrawCookies(SpriteBatch spr)
	{
		for (int j = 0; j < GameSettings.GRID_HEIGHT; j++)
		{
			for (int i = 0; i < GameSettings.GRID_WIDTH; i++)
			{
				if (_Cookies[i][j] != null)
				{
					_Cookies[i][j].Draw(spr);
				}
			}
		}
		
		for (int i = 0; i < _FallingCookies.size(); i++)
		{
			_FallingCookies.get(i).Draw(spr);
		}
		
		// The hint cookie, already drawn in the grid, is drawn again last so it appears above the
		// falling cookies.
		if (_HintCookie != null)
		{
			_HintCookie.Draw(spr);
		}
	}

	private void UpdateControls()
	{
		_ButtonBack.Update();
		if (_ButtonBack.IsPressed())
		{
			CloseGame();
		}
		_ButtonHelp.Update();
		if (_ButtonHelp.IsPressed())
		{
			// The level tooltip is added only when no tooltip is showing, so repeated presses do
			// not stack it.
			if (_Tooltips.size() == 0)
			{
				ShowLevelTooltip();
			}
		}
		
		// Touches are ignored while any grid cookie is still moving, so a group is never picked
		// from positions that are about to change; a finger held down clicks only once.
		if (!IsCookiesMoving())
		{
			if (!_GameEnded)
			{
				if (Gdx.input.justTouched())
				{
					ClickAtCookie();
				}
			}
		}
	}
	
	/**
	 * Leaves through the loading scene, which reads SceneAfterLoad to move on to the menu.
	 */
	private void CloseGame() {
		GameSettings.SceneAfterLoad = Elf.SCENE_MENU;
    	_Manager.SetScene(Elf.SCENE_LOAD);
	}
	
	/**
	 * Order matters: the score is added while the group is still in place, since the tooltip uses
	 * its positions. Marked cells are then cleared before FallCookies and MoveRightCookies compact
	 * the grid, the refill runs on the compacted grid, and EndTurn judges the final layout.
	 */
	private void CollectCookies() {
		GameSound.PlaySound(GameSound.SOUND_CLICK);
		
		AddScore(_CookiesList.size());
		
		for (int i = 0; i < _CookiesList.size(); i++)
		{
			_CookiesList.get(i).SetToDelete(true);
		}
		
		RemoveCookies();
		FallCookies();
		MoveRightCookies();
		
		if (_NeedToGenerate)
		{
			GenerateEmptyCookies();
		}
		
		EndTurn();
	}

	/**
	 * Fills every null cell with a new cookie that starts above the screen.
	 */
	private void GenerateEmptyCookies() {
		for (int j = 0; j < GameSettings.GRID_HEIGHT; j++)
		{
			for (int i = 0; i < GameSettings.GRID_WIDTH; i++)
			{
				if (_Cookies[i][j] == null)
				{
					GenerateCookieAt(i, j);
				}
			}
		}
	}
	
	/**
	 * Only classic mode ends on moves: with no group of two left, the level is won if at most
	 * _NumCanLeave cookies remain, so on level 4 (limit 7) 7 left wins and 8 loses.
	 */
	private void EndTurn()
	{
		if (GameSettings.GameType == GameSettings.GAME_TYPE_CLASSIC)
		{
			if (!HavePossibleMoves())
			{
				_GameEnded = true;
				
				if (GetNumOfCookies() <= _NumCanLeave)
				{
					// Unlike an arcade win, which sets SavedScore to 0, a classic win keeps the
					// running total.
					GameSettings.SavedScore = _Score;
					
					GameSettings.LastGameScore = GameSettings.SavedScore;
					GameSettings.CurrentLevel++;
					if (GameSettings.GameType == GameSettings.GAME_TYPE_CLASSIC)
					{
						// Classic wins give one tea back, up to MAX_TEA_NUM.
						if (GameSettings.CurrentTeaNum < GameSettings.MAX_TEA_NUM)
						{
							GameSettings.CurrentTeaNum++;
						}
					}
					
					_Result = RESULT_WIN;
				}
				else
				{
					_Result = RESULT_LOSE;
				}
			}
		}
	}
	
	private int GetNumOfCookies() {
		int num = 0;
		for (int j = 0; j < GameSettings.GRID_HEIGHT; j++)
		{
			for (int i = 0; i < GameSettings.GRID_WIDTH; i++)
			{
				if (_Cookies[i][j] != null)
				{
					num++;
				}
			}
		}
		return num;
	}

	/**
	 * Overwrites _CurrentCookie and _CookiesList while it tests each cell, so it runs only after
	 * the tapped group has been used, as in EndTurn.
	 */
	private boolean HavePossibleMoves() {
		for (int j = 0; j < GameSettings.GRID_HEIGHT; j++)
		{
			for (int i = 0; i < GameSettings.GRID_WIDTH; i++)
			{
				if (_Cookies[i][j] != null)
				{
					_CurrentCookie = _Cookies[i][j];			
					_CookiesList.clear();
					GetCookiesAt(i, j);
					if (_CookiesList.size() > 1)
					{
						return true;
					}
				}
			}
		}
		return false;
	}

	/**
	 * Packs columns to the right: each pass finds the leftmost non-empty column and shifts any
	 * column whose right neighbour is wholly empty one step right, repeating until a pass moves
	 * nothing. With three columns [A, empty, B], the first pass moves A to column 1 and the next
	 * finds nothing to move, giving [empty, A, B].
	 */
	private void MoveRightCookies() {
		boolean canExit = false;
		while (!canExit)
		{
			canExit = true;
			
			int firstCol = -1;
			for (int i = 0; i < GameSettings.GRID_WIDTH; i++)
			{
				boolean haveCookies = false;
				for (int j = 0; j < GameSettings.GRID_HEIGHT; j++)
				{
					if (_Cookies[i][j] != null)
					{
						haveCookies = true;
					}
				}
				if (haveCookies)
				{
					firstCol = i;
					break;
				}
			}
			// An empty board has nothing to shift.
			if (firstCol == -1)
			{
				break;
			}
			
			for (int i = firstCol; i < GameSettings.GRID_WIDTH - 1; i++)
			{
				boolean isNextColEmpty = true;
				for (int j = 0; j < GameSettings.GRID_HEIGHT; j++)
				{
					if (_Cookies[i + 1][j] != null)
					{
						isNextColEmpty = false;
					}
				}
				if (isNextColEmpty)
				{
					canExit = false;
					// A column moves as a whole and each cookie keeps its row, so the layout
					// FallCookies produced stays intact.
					for (int j = 0; j < GameSettings.GRID_HEIGHT; j++)
					{
						if (_Cookies[i][j] != null)
						{
							_Cookies[i + 1][j] = _Cookies[i][j];
							_Cookies[i][j] = null;
							_Cookies[i + 1][j].SetGridPosition(i + 1, j);
						}
					}
				}
			}
		}
	}

	/**
	 * Repeats full sweeps, each moving any cookie one row down into an empty cell below it, until
	 * a sweep moves nothing; a cookie with k gaps below it needs up to k sweeps.
	 */
	private void FallCookies() {
		boolean canExit = false;
		while (!canExit)
		{
			canExit = true;
			for (int j = 0; j < GameSettings.GRID_HEIGHT - 1; j++)
			{
				for (int i = 0; i < GameSettings.GRID_WIDTH; i++)
				{
					if (_Cookies[i][j] != null && _Cookies[i][j+1] == null)
					{
						_Cookies[i][j+1] = _Cookies[i][j];
						_Cookies[i][j] = null;
						_Cookies[i][j+1].SetGridPosition(i, j+1);
						canExit = false;
					}
				}
			}
		}
	}

	/**
	 * Marked cells are emptied here, and their cookies start falling and move to _FallingCookies,
	 * which keeps updating and drawing them.
	 */
	private void RemoveCookies() {
		for (int j = 0; j < GameSettings.GRID_HEIGHT; j++)
		{
			for (int i = 0; i < GameSettings.GRID_WIDTH; i++)
			{
				if (_Cookies[i][j] != null && _Cookies[i][j].IsToDelete())
				{
					_Cookies[i][j].Fall();
					_FallingCookies.add(_Cookies[i][j]);
					_Cookies[i][j] = null;
				}
			}
		}
	}

	private void AddScore(int cookieNum) {
		// The score grows with the square of the group size: 2 cookies give 400, 5 give 2500, and
		// a single cookie removed with tea gives 100.
		int scoreToAdd = 100 * cookieNum * cookieNum;
		_Score += scoreToAdd;
		
		int tx = 0;
		int ty = 0;
		// The tooltip sits at the group's average centre x and average y; the divisions below need
		// a non-empty list.
		for (int i = 0; i < _CookiesList.size(); i++)
		{
			tx = (int)(_CookiesList.get(i).GetX() + GameSettings.CookieSize/2 + tx);
			ty = (int)(_CookiesList.get(i).GetY() + ty);
		}
		tx /= _CookiesList.size();
		ty /= _CookiesList.size();
		
		AddTooltip(Integer.toString(scoreToAdd), tx, ty, false);
		CheckRecords();
	}
	
	private void AddTooltip(String text, int posX, int posY,  boolean isLong)
	{
		_Tooltips.add(new Tooltip(text, posX, posY,  isLong));
	}
	
	/**
	 * Compares the score with the stored record for the current mode and saves when it is beaten;
	 * the new-record tooltip appears only while GameSettings.RecordPlaced is false, and this class
	 * never clears that flag.
	 */
	private void CheckRecords() {
		boolean recordPlaced = false;
		switch(GameSettings.GameType)
		{
		case GameSettings.GAME_TYPE_ARCADE:
			if (_Score > GameSettings.RecordArcade)
			{
				GameSettings.RecordArcade = _Score;
				recordPlaced = true;
			}
			break;
		case GameSettings.GAME_TYPE_CLASSIC:
			if (_Score > GameSettings.RecordClassic)
			{
				GameSettings.RecordClassic = _Score;
				recordPlaced = true;
			}
			break;
		}
		
		if (recordPlaced)
		{
			GameSettings.SaveData();
			if (!GameSettings.RecordPlaced)
			{
				AddTooltip(Vocab.TextNewRecord[Vocab.Language], Gdx.graphics.getWidth() / 2, Gdx.graphics.getHeight() / 2, true);
				GameSettings.RecordPlaced = true;
			}
		}
	}

	/**
	 * A group of two or more is collected. A lone cookie is collected only by spending one tea;
	 * otherwise only RotateAlone runs and the cookie is unmarked. Either kind of collection clears
	 * the hint and restarts its timer.
	 */
	private void ClickAtCookie() {
		_CurrentCookie = GetCookieUnderCursor();
		if (_CurrentCookie != null)
		{			
			_CookiesList.clear();
			GetCookiesAt(_CurrentCookie.GetCol(), _CurrentCookie.GetRow());
			if (_CookiesList.size() > 1)
			{
				if (_HintCookie != null)
				{
					_HintCookie.SetHint(false);
				}
				_NoTurnTimer = TURN_TIMER;
				_HintCookie = null;
				
				CollectCookies();
			}
			else
			{
				if (GameSettings.CurrentTeaNum > 0)
				{
					if (_HintCookie != null)
					{
						_HintCookie.SetHint(false);
					}
					_NoTurnTimer = TURN_TIMER;
					_HintCookie = null;
					
					UseTea();
					CollectCookies();
				}
				else
				{
					_CurrentCookie.RotateAlone();
					_CurrentCookie.SetToDelete(false);
				}	
			}
		}
	}

	private void UseTea() {
		GameSettings.CurrentTeaNum--;
	}

	private Cookie GetCookieUnderCursor() {
		// Uses floor so that points left of or above the grid give negative indices and are
		// rejected: with OffsetX 20 and CookieSize 80, x 185 gives 2.06, column 2, while x 10
		// gives -0.125, floored to -1 instead of truncated to 0.
		int i = (int)Math.floor((Gdx.input.getX() - GameSettings.OffsetX) / (float)GameSettings.CookieSize);
		int j = (int)Math.floor((Gdx.input.getY() - GameSettings.OffsetY) / (float)GameSettings.CookieSize);
		if (i >= 0 && i < GameSettings.GRID_WIDTH)
		{
			if (j >= 0 && j < GameSettings.GRID_HEIGHT)
			{
				return _Cookies[i][j];
			}
		}
		return null;
	}

	/**
	 * Recursive four-way flood fill of cells whose type equals _CurrentCookie's; the caller must
	 * set _CurrentCookie and clear _CookiesList first. Checking the list before adding stops a
	 * cell being visited twice, which is what ends the recursion.
	 */
	private void GetCookiesAt(int i, int j) {
		if (i >= 0 && i < GameSettings.GRID_WIDTH && j >= 0 && j < GameSettings.GRID_HEIGHT)
		{
			if (_Cookies[i][j] != null && !IsCookieInCookiesList(_Cookies[i][j]))
			{
				if (_Cookies[i][j].GetType() == _CurrentCookie.GetType())
				{
					_CookiesList.add(_Cookies[i][j]);
					GetCookiesAt(i - 1, j);
					GetCookiesAt(i + 1, j);
					GetCookiesAt(i, j - 1);
					GetCookiesAt(i, j + 1);
				}
			}
		}
	}

	/**
	 * Compares by reference, with a linear search over the group.
	 */
	private boolean IsCookieInCookiesList(Cookie c) {
		for (int i = 0; i < _CookiesList.size(); i++)
		{
			if (c == _CookiesList.get(i))
			{
				return true;
			}
		}
		return false;
	}

	private void UpdateCookies()
	{
		for (int j = 0; j < GameSettings.GRID_HEIGHT; j++)
		{
			for (int i = 0; i < GameSettings.GRID_WIDTH; i++)
			{
				if (_Cookies[i][j] != null)
				{
					_Cookies[i][j].Update();
				}
			}
		}
		for (int i = 0; i < _FallingCookies.size(); i++)
		{
			_FallingCookies.get(i).Update();
			// y grows downwards, so a falling cookie is dropped once its y passes the screen
			// height.
			if (_FallingCookies.get(i).GetY() > Gdx.graphics.getHeight())
			{
				_FallingCookies.remove(i);
			}
		}
	}

	private void UpdateGui()
	{
		UpdateTooltips();
		if (GameSettings.GameType == GameSettings.GAME_TYPE_CLASSIC)
		{
			UpdateTea();
		}
	}

	private void UpdateTooltips()
	{
		for (int i = 0; i < _Tooltips.size(); i++)
		{
			_Tooltips.get(i).Update();
			if (_Tooltips.get(i).IsToDelete())
			{
				_Tooltips.remove(i);
			}
		}
	}

	/**
	 * Icons at an index at or beyond CurrentTeaNum fade out and are removed once DecreaseAlpha
	 * returns true; with 2 teas left, icon index 2 fades.
	 */
	private void UpdateTea() {
		for (int i = 0; i < _TeaList.size(); i++)
		{
			if (i + 1 > GameSettings.CurrentTeaNum)
			{
				if (_TeaList.get(i).DecreaseAlpha())
				{
					_TeaList.remove(i);
				}
			}
		}
	}

	private void UpdateConditions()
	{
		if (GameSettings.GameType == GameSettings.GAME_TYPE_ARCADE)
		{
			UpdateTimeCondition();
		}
		
		UpdateResultWaiting();
	}
	
	/**
	 * Both checks run in the same frame, and the score check comes second, so reaching the target
	 * on the last frame still ends as a win.
	 */
	private void UpdateTimeCondition() {
		if (!_GameEnded)
		{
			_Time--;
			if (_Time <= 0)
			{
				_GameEnded = true;
				_Result = RESULT_LOSE;
			}
			if (_Score >= _ScoreNeeded)
			{
				_GameEnded = true;
				_Result = RESULT_WIN;
				
				GameSettings.SavedScore = 0;
				
				GameSettings.LastGameScore = _Score;
				GameSettings.CurrentLevel++;
			}
		}
	}

	/**
	 * Waits for the grid to settle before switching, so the last moves finish on screen.
	 */
	private void UpdateResultWaiting() {
		if (_GameEnded)
		{
			if (!IsCookiesMoving())
			{
				switch (_Result)
				{
				case RESULT_WIN:
					_Manager.SetScene(Elf.SCENE_WIN);
					break;
				case RESULT_LOSE:
					_Manager.SetScene(Elf.SCENE_LOSE);
					break;
				}
			}
		}
	}

	/**
	 * Falling cookies are not counted here, only cookies still in the grid.
	 */
	private boolean IsCookiesMoving()
	{
		for (int j = 0; j < GameSettings.GRID_HEIGHT; j++)
		{
			for (int i = 0; i < GameSettings.GRID_WIDTH; i++)
			{
				if (_Cookies[i][j] != null)
				{
					if (!_Cookies[i][j].AtDestination())
					{
						return true;
					}
				}
			}
		}
		return false;
	}
	
	/*
	 *	INITIALISATION
	 */
	
	private void InitBackground()
	{
		_Background = new Background();
		_ButtonBack = new Button(0.2f, 0.075f, Vocab.TextHome[Vocab.Language]);
		// Only x changes, keeping the y the constructor chose.
		_ButtonBack.SetPosition(Gdx.graphics.getWidth() * 0.05f, _ButtonBack.GetY());
		_ButtonHelp = new Button(0.5f, 0.94f, "Hint");
	}
	
	private void ShowLevelTooltip()
	{
		String tooltipText = "";
		switch(GameSettings.GameType)
		{
		case GameSettings.GAME_TYPE_ARCADE:
			// Recomputed from the level rather than read from _Time, so a tooltip opened mid-level
			// shows the level's full time, not the time left.
			int time = Math.max(TIME_MINIMUM, TIME_DEFAULT - (GameSettings.CurrentLevel - 1)*TIME_DECREMENT_PER_LEVEL);
			tooltipText = Vocab.TextCollect[Vocab.Language] + " " + Integer.toString(_ScoreNeeded) + " " + Vocab.TextCrystals[Vocab.Language]
					+ " " + Vocab.TextBy[Vocab.Language] + " " + Integer.toString(time/60) + " " + Vocab.TextSeconds[Vocab.Language] + "!";
			break;
		case GameSettings.GAME_TYPE_CLASSIC:
			tooltipText = Vocab.TextLeaveNoMoreThan[Vocab.Language] + " " + Integer.toString(_NumCanLeave) + " " + Vocab.TextCrystals[Vocab.Language] + "!";
			break;
		}
		AddTooltip(tooltipText, Gdx.graphics.getWidth() / 2, Gdx.graphics.getHeight() / 2, true);
	}
	
	private void InitLevelConditions() {
		
		switch(GameSettings.GameType)
		{
		case GameSettings.GAME_TYPE_ARCADE:
			_NeedToGenerate = true;
			_ScoreNeeded = SCORE_NEEDED_DEFAULT + (GameSettings.CurrentLevel - 1)*SCORE_NEEDED_INCREMENT_PER_LEVEL;
			// Level 3 gets 10800 - 2*1800 = 7200 frames (120 s); from level 7 the formula falls
			// below 1800 and the minimum applies.
			_Time = TIME_DEFAULT - (GameSettings.CurrentLevel - 1)*TIME_DECREMENT_PER_LEVEL;
			if (_Time < TIME_MINIMUM)
			{
				_Time = TIME_MINIMUM;
			}
			break;
		case GameSettings.GAME_TYPE_CLASSIC:
			_NeedToGenerate = false;
			// Level 4 allows 10 - 3 = 7 leftovers, and level 11 and later allow 0.
			_NumCanLeave = NUM_CAN_LEAVE_DEFAULT - (GameSettings.CurrentLevel - 1)*NUM_CAN_LEAVE_DECREMENT_PER_LEVEL;
			if (_NumCanLeave < NUM_CAN_LEAVE_MINIMUM)
			{
				_NumCanLeave = NUM_CAN_LEAVE_MINIMUM;
			}
			InitTea();
			break;
		}
		
		// The goal is shown at the start of every level.
		ShowLevelTooltip();
	}

	/**
	 * Adds one icon per tea currently held, passing each its index.
	 */
	private void InitTea() {
		for (int i = 0; i < GameSettings.CurrentTeaNum; i++)
		{
			_TeaList.add(new Tea(i));
		}
	}

	/*
	 * GENERATE COOKIES
	 */
	
	private void GenerateCookies()
	{
		// Every cell is filled, so the board starts full.
		_Cookies = new Cookie[GameSettings.GRID_WIDTH][GameSettings.GRID_HEIGHT];
		for (int i = 0; i < GameSettings.GRID_WIDTH; i++)
		{
			for (int j = 0; j < GameSettings.GRID_HEIGHT; j++)
			{
				GenerateCookieAt(i, j);
			}
		}
	}

	private void GenerateCookieAt(int i, int j) {
		Cookie c = new Cookie();
		c.SetGridPosition(i, j);
		// Each new cookie starts in its column's x at a random y from -5 up to -1 cookie sizes,
		// above the top edge, so Update can bring it down to the cell set by SetGridPosition.
		c.SetPosition(GameSettings.OffsetX + GameSettings.CookieSize*i, (float) (-GameSettings.CookieSize*5 + Math.random()*GameSettings.CookieSize*4));
		_Cookies[i][j] = c;
	}

	
}
